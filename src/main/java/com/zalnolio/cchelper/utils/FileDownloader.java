/*
 * Downloads a URL into a local file on a new background thread and reports the result through a
 * DownloadListener. The listener's callbacks therefore run on that thread. send starts the thread.
 * sendHttpMessage connects with 8-second connect and read timeouts, requires a 200 status, and
 * copies the body into filePath in 1024-byte chunks. A timeout or I/O failure becomes an onError
 * message. An EOFException that reaches the outer handler instead re-runs send on the same
 * instance, so count and maxCount are shared across those retries.
 */
package com.zalnolio.cchelper.utils;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * FileDownloader
 * Desc: 文件下载
 */
public class FileDownloader {
    /**
     * Callbacks run on the download thread, not on the thread that called send, so any UI work
     * inside them needs its own thread switch.
     */
    public interface DownloadListener {
        void onComplete(String filePath);

        void onError(String msg);
    }

    private final DownloadListener listener;
    private final String url;
    private final String filePath;
    // EOFException异常 自动重试5次
    private int count = 0;
    /**
     * Retry ceiling checked against count in the EOFException handler; each retry reuses this
     * instance, so the counter persists between attempts.
     */
    private int maxCount = 5;

    public FileDownloader(String url, String filePath, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
        this.filePath = filePath;
        count = 0;
    }

    /**
     * 文件下载
     */
    public void send() {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                sendHttpMessage();
            }
        };
        // Each call creates a new, unpooled thread; send returns at once and the outcome arrives
        // only through the listener.
        new Thread(runnable).start();
    }

    private void sendHttpMessage() {
        HttpURLConnection urlConnection;
        try {
            URL dstUrl = new URL(url);
            urlConnection = (HttpURLConnection) dstUrl.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(8000);
            urlConnection.setReadTimeout(8000);
            urlConnection.connect();  // connect to server
            // Any status other than 200, including 204 or 206, counts as an error;
            // getHeaderField(null) returns the status line, e.g. "HTTP/1.1 404 Not Found".
            if (HttpURLConnection.HTTP_OK != urlConnection.getResponseCode()) {
                listener.onError("Non-200 response to URL: " +
                        url + " : " + urlConnection.getHeaderField(null));
                urlConnection.disconnect();
            } else {
                FileOutputStream out = null;
                File dstFile = new File(filePath);
                InputStream in;
                try {
                    in = urlConnection.getInputStream();
                    // createNewFile returns false without failing when the file already exists;
                    // the FileOutputStream below then truncates it, so an old file is overwritten.
                    dstFile.createNewFile();
                    out = new FileOutputStream(dstFile);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    in.close();
                    listener.onComplete(filePath);
                } catch (Exception e) {
                    // Every failure while streaming, EOFException included, is caught here, so the
                    // outer retry path only sees EOFExceptions from connecting or reading the
                    // status; bytes already written stay in the file.
                    listener.onError("HTTP  to " + url + " error: " + e.getMessage());
                } finally {
                    try {
                        urlConnection.disconnect();
                        // disconnect runs first; when the output stream was never opened, the
                        // exception from close lands in the catch below.
                        out.close();
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();//连接或读取超时
            listener.onError("HTTP  to " + url + " timeout");
        } catch (EOFException e) {
            // Before the limit, a new thread starts another full attempt and this one ends without
            // calling the listener; after five retries the error is reported instead.
            if (count < maxCount) {
                send();
                count++;
            } else {
                listener.onError("HTTP  to " + url + " error: " + e.getMessage());
            }
        } catch (IOException ie) {
            ie.printStackTrace();//网络或读取错误
            listener.onError("HTTP  to " + url + " error: " + ie.getMessage());
        }
    }
}
