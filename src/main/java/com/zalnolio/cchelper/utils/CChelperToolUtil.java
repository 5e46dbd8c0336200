/*
 * Static helpers that share no state except one server time field. MD5 of strings and files and
 * HMAC-SHA1 return null instead of throwing, and their hex output comes from InfoUtil.byte2Hex.
 * Text is encoded as UTF-8 before hashing or signing, so the same text gives the same digest on
 * every device.
 */
package com.zalnolio.cchelper.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Process;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * cchelper 通用工具: 摘要, Base64, 前后台判断, 资源查找, 位图旋转
 */
public final class CChelperToolUtil {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	// 服务器下发的时间 (downloadRSAPublicKey 应答中的 time)
	private static volatile long serverTime;

	public static void setTime(long time) {
		// The field is volatile, so a value stored on a network thread is seen by other threads.
		serverTime = time;
	}

	// 小写十六进制 MD5
	public static String getMD5String(String str) {
		// A null str throws inside the try, so it also returns null.
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return InfoUtil.byte2Hex(md.digest(str.getBytes(UTF8)));
		} catch (Exception e) {
			return null;
		}
	}

	// 文件的小写十六进制 MD5, 读取失败时返回 null
	public static String getFileMD5(File file) {
		if (file == null || !file.isFile()) {
			return null;
		}
		InputStream in = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buf = new byte[8192];
			int n;
			// A read may fill less than the buffer, so only the first n bytes go into the digest,
			// and -1 marks the end of the file. Reading in 8 KB blocks keeps memory use the same
			// for large files.
			while ((n = in.read(buf)) != -1) {
				md.update(buf, 0, n);
			}
			return InfoUtil.byte2Hex(md.digest());
		} catch (Exception e) {
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	/**
	 * HMAC-SHA1
	 * @param encryptText 被签名的数据
	 * @param encryptKey  密钥
	 */
	public static byte[] hmacSHA1Encrypt(String encryptText, String encryptKey) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			// A null key or text raises an exception that the catch turns into a null result.
			mac.init(new SecretKeySpec(encryptKey.getBytes(UTF8), "HmacSHA1"));
			return mac.doFinal(encryptText.getBytes(UTF8));
		} catch (Exception e) {
			return null;
		}
	}

	public static String Base64EncodeToString(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] Base64DecodeToByte(String data) {
		// Malformed input makes Base64.decode throw IllegalArgumentException, which is not caught
		// here or in Base64DecodeToString.
		return Base64.decode(data, Base64.DEFAULT);
	}

	public static String Base64DecodeToString(String data) {
		return new String(Base64DecodeToByte(data), UTF8);
	}

	// 本进程是否在前台
	public static boolean isAppRunningForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		int pid = Process.myPid();
		String pkg = context.getPackageName();
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			// Matches either this process id or a process named after the package, and answers
			// from the first match only. Other importance levels, such as visible, count as not
			// foreground.
			if (info.pid == pid || pkg.equals(info.processName)) {
				return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}

	public static boolean isBackground(Context context) {
		return !isAppRunningForeground(context);
	}

	// 按名字在本应用包中查找资源 id, type 为 "layout", "id", "string", "drawable" 等; 找不到时为 0
	public static int getResourceIdByType(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	// 顺时针旋转 degrees 度, 0 度时原样返回
	public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
		// Any multiple of 360, such as 0, 360 or -720, returns the same Bitmap instance without
		// copying it.
		if (bitmap == null || degrees % 360 == 0) {
			return bitmap;
		}
		Matrix m = new Matrix();
		m.postRotate(degrees);
		// createBitmap sizes the output to the rotated bounds, so at 90 degrees a 100x50 bitmap
		// becomes 50x100, and filtering smooths the result.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}
}
