/*
 * Runs posted tasks one at a time, in order, on one background HandlerThread that the first post()
 * starts; destroy() quits it once the tasks already due have run, and a later post() starts a
 * fresh thread.
 */
package com.zalnolio.smartsdk;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 会话工作线程: 发信令 (其中生成 RSA 密钥较耗时) 等工作不在主线程上做
 */
public class SessionWorker {

	private static SessionWorker instance;

	private HandlerThread thread;
	private Handler handler;

	public static synchronized SessionWorker getInstance() {
		if (instance == null) {
			instance = new SessionWorker();
		}
		return instance;
	}

	public synchronized void post(Runnable task) {
		if (handler == null) {
			thread = new HandlerThread("session worker");
			thread.start();
			handler = new Handler(thread.getLooper());
		}
		handler.post(task);
	}

	public synchronized void destroy() {
		if (thread != null) {
			thread.quitSafely();
			thread = null;
			handler = null;
		}
	}
}
