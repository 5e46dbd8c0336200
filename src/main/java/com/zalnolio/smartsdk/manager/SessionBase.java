/*
 * Base lifecycle for sessions: init(Context) takes effect once until release, and release calls
 * stop and then releaseResources before clearing the context.
 */
package com.zalnolio.smartsdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zalnolio.cchelper.utils.Logger;

abstract class SessionBase extends CallbackBase {
	private static String TAG = "[CChelper]";
	Context mContext;
	boolean initialized = false;

	public synchronized void init(Context context) {
		if (initialized) {
			logMessage("is already initialized");
			return;
		}

		// Set first because subclass init reads mContext, as GraphicSession.init does.
		this.mContext = context;
		init();
		initialized = true;
		logMessage("initialized");
	}

	public synchronized void release() {
		if (initialized) {
			logMessage("release");
			stop();
			releaseResources();
			initialized = false;
			mContext = null;
		}
	}

	protected abstract String getLogTag();

	protected abstract void init();

	protected abstract void stop();

	protected abstract void releaseResources();

	protected void logMessage(String msg) {
		// TAG is static, so it is shared by every session.
		TAG = TextUtils.isEmpty(getLogTag()) ? TAG : getLogTag();
		Logger.d(TAG + msg);
	}
}
