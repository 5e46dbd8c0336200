// Stand-in for the device's camera and its YUV to JPEG encoder, under Robolectric.
package com.zalnolio.stubs;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.OutputStream;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stands in for the device's camera: Robolectric's, with the focus mode every device reports, which
 * once its preview starts delivers a preview frame every 100 ms on the main looper (where a device
 * delivers them for a camera opened on the main thread, as the SDK opens it) until the preview
 * stops or the camera is released. The picture is a plain orange field whose brightness steps
 * from frame to frame. Registered as Robolectric shadows with {@link YuvEncoder}:
 * {@code @Config(shadows = { DeviceCamera.class, DeviceCamera.YuvEncoder.class })}.
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

	private int frames;

	@Implementation
	@Override
	protected Camera.Parameters getParameters() {
		Camera.Parameters p = super.getParameters();
		if (p.get("focus-mode-values") == null) p.set("focus-mode-values", "auto");
		return p;
	}

	@Implementation
	@Override
	protected void startPreview() {
		super.startPreview();
		final Handler main = new Handler(Looper.getMainLooper());
		Thread t = new Thread(() -> {
			try {
				while (isPreviewing() && !isReleased()) {
					main.post(() -> {
						if (isPreviewing() && !isReleased()) invokePreviewCallback(picture());
					});
					Thread.sleep(100);
				}
			} catch (InterruptedException e) {
				// ends the frames
			}
		}, "camera-frames");
		t.setDaemon(true);
		t.start();
	}

	/** NV21: luma 120 to 160, stepping per frame; chroma V 170, U 100 (orange, about 199,120,90 at luma 140). */
	private byte[] picture() {
		Camera.Size s = getParameters().getPreviewSize();
		byte[] nv21 = new byte[s.width * s.height * 3 / 2];
		Arrays.fill(nv21, 0, s.width * s.height, (byte) (120 + frames++ % 5 * 10));
		for (int i = s.width * s.height; i < nv21.length; i += 2) {
			nv21[i] = (byte) 170;
			nv21[i + 1] = 100;
		}
		return nv21;
	}

	/** The device's YUV to JPEG encoder, which Robolectric lacks: NV21 to pixels, then Bitmap's JPEG. */
	@Implements(YuvImage.class)
	public static class YuvEncoder {
		@RealObject
		private YuvImage real;

		@Implementation
		protected boolean compressToJpeg(Rect r, int quality, OutputStream out) {
			int w = real.getWidth(), h = real.getHeight();
			byte[] d = real.getYuvData();
			int[] argb = new int[w * h];
			for (int y = 0; y < h; y++) {
				for (int x = 0; x < w; x++) {
					int lum = d[y * w + x] & 255, uv = w * h + (y >> 1) * w + (x & ~1);
					int v = (d[uv] & 255) - 128, u = (d[uv + 1] & 255) - 128;
					argb[y * w + x] = Color.rgb(clamp(lum + 1.402 * v), clamp(lum - 0.344 * u - 0.714 * v), clamp(lum + 1.772 * u));
				}
			}
			Bitmap b = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
			return Bitmap.createBitmap(b, r.left, r.top, r.width(), r.height()).compress(Bitmap.CompressFormat.JPEG, quality, out);
		}

		private static int clamp(double c) {
			return (int) Math.max(0, Math.min(255, c));
		}
	}
}
