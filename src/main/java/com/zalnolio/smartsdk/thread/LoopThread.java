package com.zalnolio.smartsdk.thread;

import com.zalnolio.cchelper.utils.Logger;

import java.io.IOException;

/**
 * 抽象的线程类
 * 
 */
public abstract class LoopThread extends Thread {
	protected volatile boolean stopRequested = false;

	public void requestStop() {
		stopRequested = true;
	}

	public boolean isStopRequested() {
		return stopRequested;
	}

	public abstract void process() throws IOException;

	@Override
	public void run() {
		Logger.d("Thread " + Thread.currentThread().getName() + " start");
		while (true) {
			if (stopRequested) {
				Logger.d(Thread.currentThread().getName() + " stop");
				break;
			}
			try {
				process();
			} catch (IOException e) {
				e.printStackTrace();
				requestStop();
			}
		}
	}
}
