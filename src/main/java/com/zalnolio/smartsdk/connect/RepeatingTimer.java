package com.zalnolio.smartsdk.connect;

import java.util.Timer;
import java.util.TimerTask;

class RepeatingTimer {

	private Timer timer;
	private TimerTask task ;

	private long period = 0;
	private long initialDelay = 0;

	private TickListener listener;

	public void setListener(TickListener listener) {
		if (this.listener != listener) {
			this.listener = listener;
		}
	}

	public RepeatingTimer(long initialDelay, long period) {
		this.initialDelay = initialDelay;
		this.period = period;
	}

	public void start() {
		cancel();
		timer = new Timer();
		task = new TickTask();
		timer.schedule(task, initialDelay, period);
	}

	public void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	private class TickTask extends TimerTask {

		@Override
		public void run() {
			if (listener != null)
				listener.onTick();
		}

	}

	public interface TickListener {
		public void onTick();
	}
}
