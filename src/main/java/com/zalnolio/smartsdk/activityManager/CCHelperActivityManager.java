package com.zalnolio.smartsdk.activityManager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zalnolio.cchelper.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host app's started activities, as ActivityLifecycleMonitor reports them, with the one in
 * front. Screenshots for the screen share are drawn from the window of the resumed activity.
 */
public class CCHelperActivityManager {

	private static CCHelperActivityManager instance;

	private final List<Activity> activities = new ArrayList<Activity>();
	private Activity resumedActivity;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private CCHelperActivityManager() {
	}

	public static CCHelperActivityManager getInstance() {
		synchronized (CCHelperActivityManager.class) {
			if (instance == null) {
				instance = new CCHelperActivityManager();
			}
			return instance;
		}
	}

	public synchronized void init() {
		activities.clear();
		resumedActivity = null;
	}

	public synchronized void release() {
		init();
	}

	public synchronized void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public synchronized void setResumeActivity(Activity activity) {
		resumedActivity = activity;
	}

	public synchronized void setPausedActivity(Activity activity) {
		if (resumedActivity == activity) {
			resumedActivity = null;
		}
	}

	public synchronized void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/** a destroyed activity is never drawn again */
	public synchronized void removeScreenShotCallbackForActivity(Activity activity) {
		activities.remove(activity);
		setPausedActivity(activity);
	}

	public synchronized Activity getResumedActivity() {
		return resumedActivity;
	}

	/** remote keys go only to an activity of the host app in front */
	public synchronized boolean allowEnvent() {
		return resumedActivity != null && !resumedActivity.isFinishing();
	}

	/**
	 * Draws the resumed activity's window into a new bitmap, on the main thread (waiting up to 1 s
	 * for it when called from another). Null when no activity is in front or its window has no
	 * size yet.
	 */
	public Bitmap getScreenShot() {
		final Activity activity = getResumedActivity();
		if (activity == null || activity.getWindow() == null) {
			return null;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return drawWindow(activity);
		}
		final Bitmap[] shot = new Bitmap[1];
		final CountDownLatch done = new CountDownLatch(1);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				shot[0] = drawWindow(activity);
				done.countDown();
			}
		});
		try {
			done.await(1, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return shot[0];
	}

	private static Bitmap drawWindow(Activity activity) {
		View decor = activity.getWindow().getDecorView();
		int w = decor.getWidth();
		int h = decor.getHeight();
		if (w <= 0 || h <= 0) {
			Logger.d("window not laid out yet");
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		return bitmap;
	}
}
