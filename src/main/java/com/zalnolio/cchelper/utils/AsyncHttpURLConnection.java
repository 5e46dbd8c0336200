/*
 * Runs an HTTP POST on a new thread for each send() call. The body is either UTF-8 text or
 * multipart FormData, and FormData reports upload progress through onHttpProgress. The outcome is
 * reported by onHttpError or onHttpComplete. All callbacks run on that worker thread, so the
 * caller must move any UI work to another thread.
 */
package com.zalnolio.cchelper.utils;

import com.zalnolio.cchelper.net.FormData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * 在工作线程中发出一个 HTTP POST (文本体或 multipart), 结果通过 AsyncHttpEvents 回调 (回调也在该线程)
 */
public class AsyncHttpURLConnection {
	/**
	 * Applied to the connect and the read separately, so a whole request can take longer than 8000
	 * ms.
	 */
	private static final int HTTP_TIMEOUT_MS = 8000;

	public interface AsyncHttpEvents {
		void onHttpError(String errorMessage);

		void onHttpComplete(String response);

		void onHttpProgress(int percent);
	}

	private final String url;
	private final String message;
	/**
	 * Exactly one of message and formData is used. The constructor that was called decides which.
	 */
	private final FormData formData;
	private final AsyncHttpEvents events;

	// message 为 null 时发送空的请求体
	public AsyncHttpURLConnection(String url, String message, AsyncHttpEvents events) {
		this.url = url;
		this.message = message;
		this.formData = null;
		this.events = events;
	}

	public AsyncHttpURLConnection(String url, FormData formData, AsyncHttpEvents events) {
		this.url = url;
		this.message = null;
		this.formData = formData;
		this.events = events;
	}

	public void send() {
		// A fresh thread for each call, with no pooling; calling send() again makes another
		// request.
		new Thread(new Runnable() {
			@Override
			public void run() {
				sendHttpMessage();
			}
		}).start();
	}

	private void sendHttpMessage() {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setUseCaches(false);
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setConnectTimeout(HTTP_TIMEOUT_MS);
			connection.setReadTimeout(HTTP_TIMEOUT_MS);
			OutputStream out;
			if (formData != null) {
				connection.setRequestProperty("Content-Type", formData.getContentType());
				// Fixed-length streaming means FormData.writeTo must write exactly
				// getContentLength() bytes, or the connection fails with an IOException.
				connection.setFixedLengthStreamingMode(formData.getContentLength());
				out = connection.getOutputStream();
				formData.writeTo(out, new FormData.ProgressListener() {
					@Override
					public void onProgress(int percent) {
						events.onHttpProgress(percent);
					}
				});
			} else {
				// Example: the message "hi" gives 2 bytes and a Content-Length of 2. A null
				// message gives 0 bytes.
				byte[] body = message == null ? new byte[0] : message.getBytes("UTF-8");
				connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
				connection.setFixedLengthStreamingMode(body.length);
				out = connection.getOutputStream();
				out.write(body);
			}
			// Closing the stream finishes the request body before getResponseCode waits for the
			// reply.
			out.close();

			int code = connection.getResponseCode();
			// Any code other than 200, including other 2xx codes, is reported as an error, and the
			// body is not read.
			if (code != HttpURLConnection.HTTP_OK) {
				events.onHttpError("Non-200 response to POST to URL: " + url + " : " + code);
				return;
			}
			String response = readAll(connection.getInputStream());
			events.onHttpComplete(response);
		} catch (SocketTimeoutException e) {
			events.onHttpError("HTTP POST to " + url + " timeout");
		} catch (IOException e) {
			events.onHttpError("HTTP POST to " + url + " error: " + e.getMessage());
		} finally {
			if (connection != null) {
				// Runs on every path, including after errors.
				connection.disconnect();
			}
		}
	}

	private static String readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) != -1) {
				buf.write(b, 0, n);
			}
			// The whole body is held in memory and decoded as UTF-8, whatever charset the server
			// declares.
			return buf.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
