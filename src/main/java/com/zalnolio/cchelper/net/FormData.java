/*
 * Builds a multipart/form-data body as an ordered list of parts, each a header block plus either
 * bytes or a File read only at write time. getContentLength gives the exact byte count so it can
 * be sent before the body. writeTo then streams the parts in the same layout, reporting progress
 * while file bytes go out.
 */
package com.zalnolio.cchelper.net;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * multipart/form-data 请求体: 文本字段与文件字段, 按添加顺序写出
 */
public class FormData {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final byte[] CRLF = "\r\n".getBytes(UTF8);

	public interface ProgressListener {
		void onProgress(int percent);
	}

	/**
	 * A random boundary per instance, 32 hex digits after the prefix, so each body gets its own
	 * separator.
	 */
	private final String boundary = "----FormBoundary" + UUID.randomUUID().toString().replace("-", "");
	private final List<byte[]> heads = new ArrayList<byte[]>();
	// 与 heads 对应: 文本字段的内容或文件
	private final List<Object> bodies = new ArrayList<Object>();

	public void addText(String name, String value) {
		heads.add(head("Content-Disposition: form-data; name=\"" + name + "\"\r\n"
				+ "Content-Type: text/plain; charset=UTF-8\r\n"));
		// A null value becomes an empty part.
		bodies.add(value == null ? new byte[0] : value.getBytes(UTF8));
	}

	public void addFile(String name, File file) {
		// Guessed from the file name's extension; an unknown extension falls back to
		// application/octet-stream.
		String type = URLConnection.guessContentTypeFromName(file.getName());
		heads.add(head("Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
				+ file.getName() + "\"\r\n"
				+ "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n"));
		bodies.add(file);
	}

	private byte[] head(String headers) {
		// The blank line after the headers ends the header block.
		return ("--" + boundary + "\r\n" + headers + "\r\n").getBytes(UTF8);
	}

	private byte[] tail() {
		return ("--" + boundary + "--\r\n").getBytes(UTF8);
	}

	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	/**
	 * Has to match writeTo byte for byte: head, body and CRLF for each part, plus the tail. One
	 * text part "hi" counts head.length + 2 + 2 + tail.length. File sizes are read at call time,
	 * so the files must not change before writeTo.
	 */
	public long getContentLength() {
		long len = tail().length;
		for (int i = 0; i < heads.size(); i++) {
			Object body = bodies.get(i);
			len += heads.get(i).length + CRLF.length
					+ (body instanceof File ? ((File) body).length() : ((byte[]) body).length);
		}
		return len;
	}

	// 写出整个请求体, 每写完 1% 回调一次进度
	public void writeTo(OutputStream out, ProgressListener listener) throws IOException {
		long total = getContentLength();
		long written = 0;
		int lastPercent = -1;
		byte[] buf = new byte[8192];
		for (int i = 0; i < heads.size(); i++) {
			out.write(heads.get(i));
			written += heads.get(i).length;
			Object body = bodies.get(i);
			if (body instanceof File) {
				InputStream in = new FileInputStream((File) body);
				try {
					int n;
					while ((n = in.read(buf)) != -1) {
						out.write(buf, 0, n);
						written += n;
						// Progress is computed only while file bytes are copied. With 50000 of
						// 200000 bytes written it reports 25, and each value is reported once.
						int percent = (int) (written * 100 / total);
						if (listener != null && percent != lastPercent) {
							lastPercent = percent;
							listener.onProgress(percent);
						}
					}
				} finally {
					in.close();
				}
			} else {
				out.write((byte[]) body);
				written += ((byte[]) body).length;
			}
			out.write(CRLF);
			written += CRLF.length;
		}
		out.write(tail());
		// 100 is always reported at the end, even for a body with no files.
		if (listener != null && lastPercent != 100) {
			listener.onProgress(100);
		}
	}
}
