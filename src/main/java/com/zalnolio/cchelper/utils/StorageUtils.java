/*
 * Picks the cache directory: the external one if it exists or can be created, otherwise the app's
 * internal cache.
 */
package com.zalnolio.cchelper.utils;

import android.content.Context;

import java.io.File;

/**
 * 存储目录
 */
public final class StorageUtils {

	// 优先外部缓存目录, 不可用时用内部缓存目录
	public static File getCacheDirectory(Context context) {
		File dir = context.getExternalCacheDir();
		if (dir == null || (!dir.exists() && !dir.mkdirs())) {
			dir = context.getCacheDir();
		}
		return dir;
	}
}
