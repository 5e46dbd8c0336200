package com.zalnolio.cchelper.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnolio.cchelper.utils.Logger;

/**
 * Permission to capture the screen for a share. No screen projection is asked for here, so the
 * authorization always finishes at once without it, and the share draws the host's own window
 * (ScreenStreamer's screenshot path). The answer comes on the main thread, where the caller can
 * build its Handlers.
 */
public class ScreenCapture {

	private static ScreenCapture instance;

	private Context mContext;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	public interface AuthorizationListener {
		void onAuthorizationFinish(boolean result);
	}

	private ScreenCapture() {
	}

	public static ScreenCapture getInstance() {
		synchronized (ScreenCapture.class) {
			if (instance == null) {
				instance = new ScreenCapture();
			}
			return instance;
		}
	}

	public void init(Context context) {
		mContext = context;
	}

	public void requestAuthorization(final AuthorizationListener listener) {
		Logger.d("screen capture authorization: no projection");
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onAuthorizationFinish(false);
			}
		});
	}

	public void stop() {
		mainHandler.removeCallbacksAndMessages(null);
	}

	public void release() {
		stop();
		mContext = null;
	}
}
