/*
 * Checks the network label and the Wi-Fi band that WifiRouterInfoThread stores in the RouterHolder
 * singleton. collect sets Robolectric's active network, or no network when the type is negative.
 * It then runs the thread on the test thread and reads back the shared router, so each call
 * overwrites the result of the one before.
 */
package com.zalnolio.smartsdk.thread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.zalnolio.smartsdk.wifi.RouterHolder;
import com.zalnolio.smartsdk.wifi.WifiRouterBean;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

/** The network type and Wi-Fi band as WifiRouterInfoThread reports them (NetworkUtil). */
@RunWith(RobolectricTestRunner.class)
public class WifiRouterInfoThreadTest {

	private final Context ctx = RuntimeEnvironment.getApplication();

	private WifiRouterBean collect(int type, int subtype) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A negative type clears the active network, and the test expects the 网络不可用 label in that
		// case.
		shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
		// run() is called directly instead of start(), so the router has been filled in by the
		// time it returns.
		new WifiRouterInfoThread(ctx).run();
		return RouterHolder.getInstance().getRouter();
	}

	@Test
	public void mobileAndNoNetwork() {
		assertEquals("4G", collect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE).getNetwork());
		assertEquals("3G", collect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_HSPA).getNetwork());
		assertEquals("2G", collect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE).getNetwork());
		assertEquals("网络不可用", collect(-1, 0).getNetwork());
	}

	@Test
	public void wifiBandFromTheScanFrequency() {
		WifiManager wm = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
		// The connected SSID and BSSID match the single scan result, so the band is taken from
		// that result's frequency of 2437 MHz (channel 6), which must give 2.4G.
		WifiInfo info = new WifiInfo.Builder()
				.setSsid("office".getBytes(StandardCharsets.UTF_8)).setBssid("00:11:22:33:44:55").build();
		shadowOf(wm).setConnectionInfo(info);
		shadowOf(wm).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance("office", "00:11:22:33:44:55", "", -50, 2437)));
		// The subtype is passed as 0 because Wi-Fi has no mobile subtype.
		assertEquals("2.4G", collect(ConnectivityManager.TYPE_WIFI, 0).getBand());
	}
}
