/*
 * Static readers of device facts from Build, the Bluetooth adapter and the window manager; none of
 * them keeps state.
 */
package com.zalnolio.cchelper.utils.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

/**
 * 设备信息
 */
public final class DeviceInfo {

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	// 蓝牙 MAC, 取不到 (无蓝牙或无权限) 时为 ""
	public static String getBluetoothMac() {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			String mac = adapter == null ? null : adapter.getAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	// 系统版本号, 如 "15"
	public static String getAndroidVersion() {
		return Build.VERSION.RELEASE;
	}

	// ROM 的版本标识
	public static String getSystemVersion() {
		return Build.DISPLAY;
	}

	// 屏幕的实际像素尺寸
	public static Point getScreenSize(Context context) {
		Point point = new Point();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// getRealSize includes the system bars and follows the current orientation, so width and
		// height swap when the screen rotates.
		wm.getDefaultDisplay().getRealSize(point);
		return point;
	}
}
