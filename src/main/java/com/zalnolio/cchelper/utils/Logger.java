/*
 * Debug-only logging to logcat under the tag cchelper or cchelper_ plus the class name. Every
 * method does nothing while the public log flag is false or the message is empty.
 */
package com.zalnolio.cchelper.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * cchelper 层日志, 仅在调试打开时输出
 */
public final class Logger {
	private static final String TAG = "cchelper";
	// 长日志每段的最大长度
	private static final int CHUNK = 3000;

	public static boolean log = false;

	public static void setDebug(boolean debug) {
		log = debug;
	}

	public static String makeLogTag(Class<?> cls) {
		return TAG + "_" + cls.getSimpleName();
	}

	public static void d(String msg) {
		if (log && !TextUtils.isEmpty(msg))
			Log.d(TAG, msg);
	}

	public static void d(Class<?> cls, String msg) {
		if (log && !TextUtils.isEmpty(msg))
			Log.d(makeLogTag(cls), msg);
	}

	// 长日志分段输出
	public static void dl(String msg) {
		dl(null, msg);
	}

	public static void dl(Class<?> cls, String msg) {
		if (!log || TextUtils.isEmpty(msg))
			return;
		String tag = cls == null ? TAG : makeLogTag(cls);
		// Logcat truncates long entries, so the text goes out in pieces of 3000 chars: 7000 chars
		// give pieces of 3000, 3000 and 1000.
		for (int i = 0; i < msg.length(); i += CHUNK) {
			Log.d(tag, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
		}
	}

	public static void e(String msg) {
		if (log && !TextUtils.isEmpty(msg))
			Log.e(TAG, msg);
	}

	// 错误及其调用栈
	public static void ee(String msg) {
		// A new Throwable records the stack at this call, and Log.e prints that stack after the
		// message.
		if (log && !TextUtils.isEmpty(msg))
			Log.e(TAG, msg, new Throwable());
	}
}
