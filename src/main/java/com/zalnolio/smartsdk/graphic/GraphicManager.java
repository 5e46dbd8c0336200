package com.zalnolio.smartsdk.graphic;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.activityManager.CCHelperActivityManager;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;

/**
 * Runs the screen share for GraphicSession: owns the capture state and the ScreenStreamer, whose
 * start() blocks, on a thread of its own, and applies the provider's frame requests, pause and
 * resume, touches, keys and graffiti. Touches and keys go into the window of the resumed
 * activity on the main thread; while graffiti is on, touches go to the TouchListener instead
 * (GraphicSession reports them to the UI, which draws them on the graffiti dialog).
 */
public class GraphicManager {

	private static GraphicManager instance;

	private SessionConfig config;
	private ScreenStreamer streamer;
	private TouchListener touchListener;
	private boolean controllable = false;
	private boolean graffiti = false;
	private long downTime;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private GraphicManager() {
	}

	public static GraphicManager getInstance() {
		synchronized (GraphicManager.class) {
			if (instance == null) {
				instance = new GraphicManager();
			}
			return instance;
		}
	}

	public synchronized void init(Context context) {
		config = new SessionConfig(context.getApplicationContext());
	}

	public synchronized void release() {
		stop();
		touchListener = null;
	}

	public void setGraphicMotionEventListener(TouchListener listener) {
		touchListener = listener;
	}

	/**
	 * @param controllable whether the provider may touch and press keys
	 * @param sessionMode  frame mode announced with the capture size
	 */
	public synchronized void startVideo(boolean controllable, int sessionMode) {
		this.controllable = controllable;
		graffiti = false;
		config.setFrameMode(sessionMode);
		config.setPauseState(0);
		config.setUpdate(false);
		config.setResendSize(false);
		config.setState(0);
	}

	public synchronized void startSendThread(StreamListener listener) {
		if (streamer != null) {
			streamer.stop();
		}
		final ScreenStreamer s = new ScreenStreamer(config, listener);
		streamer = s;
		config.setState(0);
		new Thread(new Runnable() {
			@Override
			public void run() {
				s.start();
				Logger.d("screen streamer end");
			}
		}, "CCHelperScreenStreamer").start();
	}

	public synchronized void stop() {
		if (streamer != null) {
			streamer.stop();
			streamer = null;
		}
		if (config != null) {
			config.setState(3);
		}
		graffiti = false;
	}

	public void setStateOne() {
		config.setState(1);
	}

	public void setStateTwo() {
		config.setState(2);
	}

	/** after login: the first frame goes whole, with its JPEG header */
	public void resetState() {
		enableGraphicUpdate();
	}

	public void enableGraphicUpdate() {
		config.setJpegHead(true);
		config.setFullFrame(true);
	}

	/** the next frame goes whole, when a share is running */
	public synchronized void refreshIfSharing() {
		if (streamer != null) {
			enableGraphicUpdate();
		}
	}

	public void requestUpdate() {
		config.setUpdate(true);
	}

	public boolean isPaused() {
		return config != null && config.getPauseState() == 2;
	}

	/** the provider asks for the next frame */
	public void onGraphicUpdateRequest(int type) {
		synchronized (config) {
			if (config.getState() != 3) {
				config.setState(2);
				config.setUpdate(true);
			}
		}
	}

	public void pauseGraphic() {
		config.setPauseState(2);
	}

	/** the provider gets the capture size again and then a whole frame */
	public void resumeGraphic() {
		synchronized (config) {
			config.setPauseState(0);
			config.setResendSize(true);
			config.setFullFrame(true);
		}
	}

	public void toggleGraffiti(boolean on) {
		graffiti = on;
	}

	public void clearGraffiti() {
		MessageDispatcher.getInstance().dispatchMessage(792, 0, null);
	}

	/** x and y are in the frames' pixels, which ScreenStreamer divided by its scale */
	public void onMotionEvent(final int action, int x, int y, long timeStamp) {
		if (config == null) {
			return;
		}
		final int scale = config.getScale();
		final float fx = x * scale;
		final float fy = y * scale;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				long now = SystemClock.uptimeMillis();
				if (action == MotionEvent.ACTION_DOWN) {
					downTime = now;
				}
				MotionEvent event = MotionEvent.obtain(downTime, now, action, fx, fy, 0);
				if (graffiti) {
					if (touchListener != null) {
						touchListener.onTouchEvent(event, true);
					}
				} else if (controllable) {
					View decor = resumedDecorView();
					if (decor != null) {
						decor.dispatchTouchEvent(event);
					}
				}
			}
		});
	}

	public void onGraphicKeyEvent(final int keyCode) {
		if (!controllable) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				View decor = resumedDecorView();
				if (decor != null) {
					long now = SystemClock.uptimeMillis();
					decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
					decor.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
				}
			}
		});
	}

	private View resumedDecorView() {
		Activity activity = CCHelperActivityManager.getInstance().getResumedActivity();
		if (activity == null || activity.getWindow() == null) {
			return null;
		}
		return activity.getWindow().getDecorView();
	}
}
