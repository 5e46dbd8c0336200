/*
 * Reads app and device facts from the Context and PackageManager, holds the app key set at
 * startup, and converts bytes to hex and to big-endian integers. Package lookups share
 * getPackageInfo, so a package that is not installed gives 0 or an empty string instead of an
 * exception.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

/**
 * 应用与设备信息, 以及字节/十六进制转换
 */
public class InfoUtil {
	private static final char[] HEX = "0123456789abcdef".toCharArray();

	// SdkController.init 传入的 app key
	private static volatile String appKey;

	public InfoUtil() {
	}

	public static void setAppkey(String key) {
		appKey = key;
	}

	public static String getAppKey(Context context) {
		// The context is not used. The result is whatever setAppkey last stored, or null before
		// the first call.
		return appKey;
	}

	public static String getAppPackageName(Context context) {
		return context.getPackageName();
	}

	public static String getAppVersionName(Context context) {
		return getServiceAppVersionName(context, context.getPackageName());
	}

	public static String getAppName(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
		return label == null ? "" : label.toString();
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	// 指定包的 versionCode, 未安装时为 0
	public static long getServiceVersionCode(Context context, String pkg) {
		PackageInfo info = getPackageInfo(context, pkg);
		if (info == null) {
			return 0;
		}
		// From API 28 the long code is read, which also carries the major version in its upper 32
		// bits; older devices have only the int field.
		return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
	}

	// 指定包的 versionName, 未安装时为 ""
	public static String getServiceAppVersionName(Context context, String pkg) {
		PackageInfo info = getPackageInfo(context, pkg);
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	private static PackageInfo getPackageInfo(Context context, String pkg) {
		try {
			return context.getPackageManager().getPackageInfo(pkg, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	// 小写十六进制
	public static String byte2Hex(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The mask after the shift drops the sign extension of negative bytes. 0xAB is -85,
			// shifting it right gives 0xFFFFFFFA, and masking leaves 10, so "ab" comes out.
			out[i * 2] = HEX[(data[i] >> 4) & 0x0f];
			out[i * 2 + 1] = HEX[data[i] & 0x0f];
		}
		return new String(out);
	}

	public static String MD5(String str) {
		return CChelperToolUtil.getMD5String(str);
	}

	// 大端序
	public static int bytesToInt(byte[] b, int offset) {
		// Each & 0xff stops a byte from being sign-extended: bytes 00 00 01 02 give 258, and 80 00
		// 00 00 gives Integer.MIN_VALUE. The array needs four bytes from offset on.
		return ((b[offset] & 0xff) << 24) | ((b[offset + 1] & 0xff) << 16)
				| ((b[offset + 2] & 0xff) << 8) | (b[offset + 3] & 0xff);
	}

	// 大端序
	public static short bytesToShort(byte[] b, int offset) {
		return (short) (((b[offset] & 0xff) << 8) | (b[offset + 1] & 0xff));
	}

	// 点分十进制 IPv4 地址
	public static boolean isAvailableIp(String ip) {
		if (ip == null) {
			return false;
		}
		// The -1 limit keeps trailing empty parts, so "1.2.3.4." splits into five parts and is
		// rejected.
		String[] parts = ip.trim().split("\\.", -1);
		if (parts.length != 4) {
			return false;
		}
		for (String p : parts) {
			// A limit of three digits keeps parseInt in range. "256" then fails the 255 check,
			// while "01" passes.
			if (p.length() == 0 || p.length() > 3) {
				return false;
			}
			for (int i = 0; i < p.length(); i++) {
				if (!Character.isDigit(p.charAt(i))) {
					return false;
				}
			}
			if (Integer.parseInt(p) > 255) {
				return false;
			}
		}
		return true;
	}
}
