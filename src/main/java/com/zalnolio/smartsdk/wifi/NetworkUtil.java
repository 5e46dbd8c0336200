/*
 * Classifies the active connection as none, WiFi, 2G, 3G, 4G or unknown from ConnectivityManager
 * and the mobile subtype, and tells whether a WiFi frequency in MHz lies in the 2.4 GHz or 5 GHz
 * band.
 */
package com.zalnolio.smartsdk.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络类型与 WiFi 频段
 */
public class NetworkUtil {
	public static final int TYPE_2G = 0;
	public static final int TYPE_3G = 1;
	public static final int TYPE_4G = 2;
	public static final int TYPE_WIFI = 3;
	public static final int TYPE_UNKNOWN = -1;
	public static final int TYPE_NONE = -2;

	/**
	 * @return 3: WiFi, 0/1/2: 2G/3G/4G, -1: 未知, -2: 无网络
	 */
	public static int getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated like having no active network.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return TYPE_NONE;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return TYPE_WIFI;
		}
		// Any connected type that is neither WiFi nor mobile, such as Ethernet, is reported as
		// unknown.
		if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
			return TYPE_UNKNOWN;
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
		case TelephonyManager.NETWORK_TYPE_GSM:
			return TYPE_2G;
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
			return TYPE_3G;
		case TelephonyManager.NETWORK_TYPE_LTE:
			return TYPE_4G;
		// Subtypes not listed above, e.g. NETWORK_TYPE_NR, fall through to unknown.
		default:
			return TYPE_UNKNOWN;
		}
	}

	// 2.4GHz 频段信道 1-14: 2412-2484 MHz
	public static boolean isFrequency24G(int frequency) {
		// Both bounds are exclusive: 2437 gives true, while 2400 and 2500 give false.
		return frequency > 2400 && frequency < 2500;
	}

	// 5GHz 频段: 4900-5900 MHz
	public static boolean isFrequency5G(int frequency) {
		// Exclusive bounds again: 5180 gives true, while 4900 and 5900 themselves give false.
		return frequency > 4900 && frequency < 5900;
	}
}
