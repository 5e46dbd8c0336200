package com.zalnolio.smartsdk.connect;

import com.zalnolio.smartsdk.thread.LoopThread;

import java.io.IOException;

public class ConnectThread extends LoopThread {

	private SocketConnection handler;

	public ConnectThread(SocketConnection conn) {
		handler = conn;
		this.setDaemon(true);
	}

	@Override
	public void process() throws IOException {
		synchronized(this) {
			if (handler == null)
				return;
			
			handler.receiveCommand();
		}
	}
}
