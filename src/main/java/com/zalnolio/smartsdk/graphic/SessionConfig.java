package com.zalnolio.smartsdk.graphic;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import com.zalnolio.cchelper.utils.SystemProperty;

/**
 * Capture state of one screen share. ScreenStreamer reads it and locks it while it works on a
 * frame; GraphicManager changes it on the provider's requests. Every member is synchronized on
 * this object, the same lock ScreenStreamer takes.
 */
class SessionConfig {

	private Context mContext;
	// 1 = size sent, 2 = capturing, 3 = stopped
	private int state = 3;
	private int frameMode = SystemProperty.SC_graphic_mode;
	private int quality = SystemProperty.SC_quality;
	// scaling base in pixels; 0 lets ScreenStreamer pick the factor by screen size
	private int scaleBase = SystemProperty.SC_display_pixels;
	private boolean scaling = true;
	private int scale = 1;
	// 2 = capture paused
	private int pauseState = 0;
	private boolean jpegHead = true;
	private boolean update = false;
	private boolean highQuality = false;
	private boolean resendSize = false;
	private boolean fullFrame = false;

	SessionConfig(Context context) {
		mContext = context;
	}

	/** Surface.ROTATION_* of the display, unless the server fixed one */
	synchronized int getRotation() {
		if (SystemProperty.SC_rotation >= 0 || mContext == null) {
			return SystemProperty.SC_rotation;
		}
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getRotation();
	}

	synchronized boolean getScaling() {
		return scaling;
	}

	synchronized int getScaleBase() {
		return scaleBase;
	}

	/** the scale factor ScreenStreamer chose; remote touches are mapped back with it */
	synchronized void setScale(int scale) {
		this.scale = scale;
	}

	synchronized int getScale() {
		return scale;
	}

	synchronized int getPauseState() {
		return pauseState;
	}

	synchronized void setPauseState(int pauseState) {
		this.pauseState = pauseState;
	}

	synchronized int getQuality() {
		return quality;
	}

	synchronized boolean getJpegHead() {
		return jpegHead;
	}

	synchronized void setJpegHead(boolean jpegHead) {
		this.jpegHead = jpegHead;
	}

	synchronized boolean getUpdate() {
		return update;
	}

	synchronized void setUpdate(boolean update) {
		this.update = update;
	}

	synchronized int getState() {
		return state;
	}

	synchronized void setState(int state) {
		this.state = state;
	}

	synchronized int getFrameMode() {
		return frameMode;
	}

	synchronized void setFrameMode(int frameMode) {
		this.frameMode = frameMode;
	}

	synchronized boolean getHighQuality() {
		return highQuality;
	}

	synchronized void restoreQuality() {
		highQuality = false;
		quality = SystemProperty.SC_quality;
	}

	/** true: ScreenStreamer sends the capture size again */
	synchronized boolean getResendSize() {
		return resendSize;
	}

	synchronized void setResendSize(boolean resendSize) {
		this.resendSize = resendSize;
	}

	/** the real size of the display, the size of the window ScreenStreamer captures */
	synchronized Point getScreenSize() {
		Point size = new Point();
		if (mContext != null) {
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			wm.getDefaultDisplay().getRealSize(size);
		}
		return size;
	}

	/** true: the next frame is sent whole */
	synchronized boolean getFullFrame() {
		return fullFrame;
	}

	synchronized void setFullFrame(boolean fullFrame) {
		this.fullFrame = fullFrame;
	}
}
