/*
 * Calls a listener repeatedly on a java.util.Timer thread after an initial delay, at a fixed
 * period in milliseconds. start replaces any running timer with a fresh Timer and TickTask, and
 * cancel stops and drops both. The listener is read on every tick, so it can be swapped while the
 * timer runs.
 */
package com.zalnolio.cchelper.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * PeriodicTask
 * Desc: PeriodicTask
 */
public class PeriodicTask {
    private Timer timer;
    private TimerTask task;
    private long period = 0; // 时间间隔
    private long delay = 0; // 开始延时时间
    private TickListener listener;

    public interface TickListener {
        void onTick();
    }

    /**
     * 注册监听
     *
     * @param l
     */
    public void setListener(TickListener l) {
        if (this.listener != l) {
            this.listener = l;
        }
    }

    /**
     * d is the delay and p the period, both in milliseconds; start throws IllegalArgumentException
     * when the period is not positive or the delay is negative.
     */
    public PeriodicTask(long d, long p) {
        delay = d;
        period = p;
    }

    public void start() {
        // A cancelled Timer or TimerTask cannot be scheduled again, so each start cancels the
        // previous pair and builds a new one.
        cancel();
        timer = new Timer();
        task = new TickTask();
        // 如果等待插入的定时器已执行完毕，Timer会报错
        timer.schedule(task, delay, period);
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

    /**
     * Checks listener on each run, so setListener(null) silences ticks while the timer keeps
     * running.
     */
    private class TickTask extends TimerTask {
        @Override
        public void run() {
            if (listener != null) {
                listener.onTick();
            }
        }
    }
}
