/*
 * Abstract AsyncTask base for scanning an address range, with each step reported to a
 * HostScanListener. Call setRange before execute(); onPreExecute derives size and reports the
 * start, and the subclass's scanHosts runs on the background thread. Each HostBean batch it
 * publishes reaches notifyHost on the main thread, which forwards the first one to onHostFound. A
 * normal end (onPostExecute) and cancellation (onCancelled) both report onScanFinished. The
 * listener is held only weakly, so every callback first checks whether it is still reachable.
 */
package com.zalnolio.smartsdk.wifi;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * <p>Title: HostScanTask.java</p>
 * <p>Description: 扫描列表异步任务类</p>
 */
public abstract class HostScanTask extends AsyncTask<Void, HostBean, Void>  {

    /**
     * A weak reference, so a running scan does not keep the listener alive; each notification is
     * skipped once it has been collected.
     */
    protected final WeakReference<HostScanListener> listenerRef;

    protected long startAddress = 0;
    protected long endAddress = 0;
    protected long size = 0;
    protected long baseAddress;
    protected int completed = 0;

    /**
     * Set by stop(); scanHosts implementations can poll it to end early.
     */
    protected boolean mStop = false;

    /**
     * 扫描结果回调接口
     */
	public interface HostScanListener {

        public void onHostFound(HostBean host);

        public void onScanStarted();

        public void onScanFinished();
    }

    /**
     * @Description: 构造方法
     * @param hostScanListener 扫描任务的回调
     */
    public HostScanTask(HostScanListener hostScanListener) {
        super();
        listenerRef = new WeakReference<HostScanListener>(hostScanListener);
        mStop = false;
    }

    /**
     * @Description: 设置扫描范围
     * @param baseAddress 基础地址
     * @param startAddress 起始地址
     * @param endAddress 结束地址
     */
    public void setRange(long baseAddress, long startAddress, long endAddress) {
        this.baseAddress = baseAddress;
        this.startAddress = startAddress;
        this.endAddress = endAddress;
    }

	/**
	 * @Description: 停止扫描
	 */
    protected void stop(){
        mStop = true;
    }

	/**
	 * @Description: 在后台线程中执行扫描
	 * @param params 外部传入的参数数组
	 */
	protected abstract Void scanHosts(Void... params);


	// ----------------------------	AsyncTask类的重写方法	--------------------------------------

	/**
	 * @Description: 任务执行前的初始化操作
	 */
	@Override
    protected void onPreExecute() {
        // The range is inclusive: start 1 and end 254 give 254. Without setRange both ends stay 0
        // and size is 1.
        size = (int) (endAddress - startAddress + 1);
        if (listenerRef == null) {
            return;
        }

        HostScanListener listener =  listenerRef.get();
        if (listener != null) {
            listener.onScanStarted();
        }
    }

	/**
	 * @Description: 主线程中更新进度
	 */
	@Override
    protected void onProgressUpdate(HostBean... values) {
         // Runs on the main thread for each publishProgress call made from scanHosts.
         notifyHost(values);
    }

	/**
	 * @Description: 任务执行结束，通知扫描完成
	 * @param aVoid 执行结果
	 */
	@Override
	protected void onPostExecute(Void aVoid) {
		notifyFinished(aVoid);
	}

	/**
	 * @Description: 任务取消时停止扫描并通知结束
	 */
	@Override
    protected void onCancelled() {
        // AsyncTask calls this instead of onPostExecute once the task is cancelled, so the
        // listener still gets onScanFinished on this path.
        stop();
		if (listenerRef != null) {
			HostScanListener listener = listenerRef.get();
			if (listener != null) {
				listener.onScanFinished();
			}
		}
        super.onCancelled();
    }

	/**
	 * @Description: 后台执行扫描
	 * @param params 任务传入的参数数组
	 * @return Void 任务执行的结果
	 */
	@Override
	protected Void doInBackground(Void... params) {
		return scanHosts(params);
	}

	// ---------------------------	end	--------------------------------------------------

	/**
	 * @Description: 主线程中扫描到一个设备时，通知外面
	 * @param values 扫描到的主机结构
	 */
	protected void notifyHost(HostBean... values){
		if (listenerRef == null) {
			return;
		}

		HostScanListener listener = listenerRef.get();
		// Only the first value of each batch is forwarded. Hosts published after cancellation or
		// with a null first entry are dropped.
		if (!isCancelled() && listener != null && values[0] != null) {
            listener.onHostFound(values[0]);
		}
	}

	/**
	 * @Description: 扫描结束时通知外面
     * @param aVoid 保留字段
     */
    protected void notifyFinished(Void aVoid){
		if (listenerRef == null) {
			return;
		}

		HostScanListener listener = listenerRef.get();
		if (listener != null) {
            listener.onScanFinished();
		}
	}
}
