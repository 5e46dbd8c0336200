package com.zalnolio.smartsdk.ui;

import android.text.TextUtils;
import android.util.Log;

public final class SmartLog {
	private static boolean mDebug = true;

	public static int LEVEL_BASIC = 1;
	public static int LEVEL_DETAIL = 1 << 1;
	public static int LEVEL_VERBOSE = 1 << 2;

	public static int defaultLevel = LEVEL_BASIC;

	public static void setDebug(boolean debug) {
		mDebug = debug;
	}

	public static void debug(String msg) {
		if (!TextUtils.isEmpty(msg) && mDebug)
			Log.d("smartsdk", msg);
	}

	public static void debugTagged(String tag, String msg) {
		if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && mDebug)
			Log.d(tag, msg);
	}
	public static void error(String msg) {
		if (!TextUtils.isEmpty(msg) && mDebug)
			Log.e("smartsdk", msg);
	}

	public static void errorTagged(String tag, String msg) {
		if (!TextUtils.isEmpty(msg) && mDebug)
			Log.e(tag, msg);
	}
}
