package com.zalnolio.cchelper.looper;

import android.os.Handler;
import android.os.Looper;

import com.zalnolio.cchelper.utils.Logger;

import java.util.concurrent.Executor;

public class LooperExecutor extends Thread implements Executor {
		// Object used to signal that looper thread has started and Handler
		// instance
		// associated with looper thread has been allocated.
		private final Object lock = new Object();
		private Handler handler = null;
		private boolean started = false;
		private long looperThreadId;

		@Override
		public void run() {
			Looper.prepare();
			synchronized (lock) {
				Logger.d("LooperExecutorLooper thread started.");
				handler = new Handler();
				looperThreadId = Thread.currentThread().getId();
				lock.notify();
			}
			Looper.loop();
		}

		// Starts the looper thread and blocks until the Handler bound to it
		// has been created.
		// The routine should be called from other thread.
		public synchronized void startLooper() {
			if (started) {
				return;
			}
			started = true;
			handler = null;
			start();

			// Wait for Hander allocation.
			synchronized (lock) {
				while (handler == null) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						Logger.e("LooperExecutorCan not start looper thread");
						started = false;
					}
				}
			}
		}

		public synchronized void requestStop() {
			if (!started) {
				return;
			}
			started = false;
			handler.post(new Runnable() {
				@Override
				public void run() {
					Looper.myLooper().quit();
					Logger.d("LooperExecutorLooper thread finished.");
				}
			});
		}

		@Override
		public synchronized void execute(Runnable runnable) {
			if (!started) {
				Logger.e(
						"LooperExecutorRunning looper executor without calling requestStart()");
				return;
			}
			if (Thread.currentThread().getId() == looperThreadId) {
				runnable.run();
			} else {
				handler.post(runnable);
			}
		}
	}
