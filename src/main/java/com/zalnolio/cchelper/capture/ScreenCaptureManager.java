package com.zalnolio.cchelper.capture;

import android.graphics.Bitmap;

/**
 * The H.264 capture of the screen projection. Without a projection (see ScreenCapture) there is
 * nothing to encode: initH264 reports false and ScreenStreamer takes its screenshots itself.
 */
public class ScreenCaptureManager {

	private static ScreenCaptureManager instance;

	private ScreenShotListener screenShotListener;

	public interface ScreenShotListener {
		void onScreenShot(Bitmap bitmap, int rotation);
	}

	private ScreenCaptureManager() {
	}

	public static ScreenCaptureManager getInstance() {
		synchronized (ScreenCaptureManager.class) {
			if (instance == null) {
				instance = new ScreenCaptureManager();
			}
			return instance;
		}
	}

	public boolean initH264(float ratio) {
		return false;
	}

	public void setScreenShotListener(ScreenShotListener listener) {
		screenShotListener = listener;
	}
}
