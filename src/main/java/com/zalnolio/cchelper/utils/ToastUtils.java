/*
 * Shows short toasts from any thread by running the Toast call on the main looper. The call runs
 * inline when already on that thread and is otherwise posted through a Handler.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 在主线程弹出短 Toast
 */
public final class ToastUtils {

	public static void showToast(final Context context, final String text) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				// The application context keeps the toast from holding a reference to an Activity.
				Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showToast(final Context context, final int resId) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
			}
		});
	}

	private static void runOnMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}
}
