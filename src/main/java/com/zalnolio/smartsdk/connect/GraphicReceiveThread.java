/*
 * A ConnectThread over one SocketConnection that only adds a fixed thread name.
 */
package com.zalnolio.smartsdk.connect;

public class GraphicReceiveThread extends ConnectThread {

	public GraphicReceiveThread(SocketConnection connect) {
		super(connect);
		String threadName = "CCHelperGraphicReceiveThread";
		setName(threadName);
	}
}
