/*
 * Starts one asynchronous request per call. Text POSTs and multipart POSTs go to
 * AsyncHttpURLConnection. Downloads go to FileDownloader, whose listener is adapted to the same
 * AsyncHttpEvents callbacks.
 */
package com.zalnolio.cchelper.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.zalnolio.cchelper.net.FormData;

import java.io.File;

/**
 * 异步 HTTP 请求入口, 回调在工作线程
 */
public final class HttpUtils {

	// POST 文本请求体 (可为 null), 应答体交给 onHttpComplete
	public static void postMessage(String url, String message, AsyncHttpURLConnection.AsyncHttpEvents events) {
		new AsyncHttpURLConnection(url, message, events).send();
	}

	// multipart/form-data POST
	public static void postFiles(String url, FormData formData, AsyncHttpURLConnection.AsyncHttpEvents events) {
		new AsyncHttpURLConnection(url, formData, events).send();
	}

	// GET 下载到 dir 下 (文件名取 URL 的最后一段), onHttpComplete 收到本地路径
	public static void getFiles(String url, File dir, final AsyncHttpURLConnection.AsyncHttpEvents events) {
		String name = Uri.parse(url).getLastPathSegment();
		// With no last path segment, the error is reported at once on the calling thread and no
		// request is sent.
		if (TextUtils.isEmpty(name)) {
			events.onHttpError("No file name in URL: " + url);
			return;
		}
		new FileDownloader(url, new File(dir, name).getPath(), new FileDownloader.DownloadListener() {
			@Override
			public void onComplete(String filePath) {
				events.onHttpComplete(filePath);
			}

			@Override
			public void onError(String msg) {
				events.onHttpError(msg);
			}
		}).send();
	}
}
