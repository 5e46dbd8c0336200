package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.smartsdk.activityManager.ActivityLifecycleMonitor;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;
import com.zalnolio.smartsdk.dispatch.ReplyListener;
import com.zalnolio.smartsdk.graphic.GraphicManager;
import com.zalnolio.stubs.KeyMaterial;
import com.zalnolio.stubs.MediaRelay;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Screen and camera shares against the stand-in relay, started the way the engine starts them
 * (SessionManager.createGraphicSession().connect / createProviderSession().openCamera + connect,
 * on the main thread), with the sessions' reports taken from MessageDispatcher as the engine
 * takes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { ScreenAndCameraShareTest.DeviceCamera.class, ScreenAndCameraShareTest.DeviceYuvEncoder.class })
public class ScreenAndCameraShareTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private MediaRelay relay;
	private int port;
	private Application app;
	private Activity activity;
	private FrameLayout content;
	private final List<Integer> reports = new ArrayList<Integer>();
	private final List<String> touches = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		try (OutputStream out = new FileOutputStream(new File(app.getFilesDir(), "cc_ssl_bks.bks"))) {
			out.write(KeyMaterial.get().bks);
		}
		relay = new MediaRelay(tmp.newFolder("frames"));
		port = relay.start(0);
		MessageDispatcher.getInstance().setReplyListener(new ReplyListener() {
			@Override
			public void onReply(int type, Object obj, int session) {
				synchronized (reports) {
					reports.add(type);
				}
			}
		});
		// as SessionManager.createActivityController (SessionManager is not in the build yet)
		ActivityLifecycleMonitor.getInstance().init(app);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = new FrameLayout(activity);
		content.setBackgroundColor(Color.RED);
		content.setFocusable(true);
		content.setFocusableInTouchMode(true);
		content.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				touches.add("touch " + e.getActionMasked() + " " + (int) e.getRawX() + "," + (int) e.getRawY());
				return true;
			}
		});
		content.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				touches.add("key " + e.getAction() + " " + keyCode);
				return true;
			}
		});
		activity.setContentView(content);
		content.requestFocus();
		ShadowLooper.idleMainLooper();
	}

	@After
	public void tearDown() {
		GraphicSession.getInstance().release();
		CameraController.getInstance().release();
		ActivityLifecycleMonitor.getInstance().release();
		relay.close();
		MessageDispatcher.getInstance().setReplyListener(null);
	}

	/** SessionManager.createGraphicSession and createProviderSession, as the engine reaches them */
	private GraphicSession graphicSession() {
		GraphicSession gs = GraphicSession.getInstance();
		gs.init(app);
		return gs;
	}

	private CameraController cameraSession() {
		CameraController cc = CameraController.getInstance();
		cc.init(app);
		return cc;
	}

	private CChelperB2BProtocolData.RSA rsa() {
		return CChelperB2BProtocolData.RSA.newBuilder().setModulus(KeyMaterial.get().modulusB64())
				.setExponent(KeyMaterial.get().exponentB64()).build();
	}

	private void startScreenShare(String sid) {
		graphicSession().connect(0, "127.0.0.1", port, sid, true, 0, rsa());
		await("first frame", new Callable<Boolean>() {
			public Boolean call() {
				return relay.count("screen frame") >= 1;
			}
		});
	}

	private void await(String what, Callable<Boolean> done) {
		long end = System.currentTimeMillis() + 30000;
		try {
			while (!done.call()) {
				if (System.currentTimeMillis() > end) fail("no " + what + ": " + relay.events() + " reports " + reports);
				ShadowLooper.idleMainLooper();
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private Callable<Boolean> relaySaw(final String prefix, final int n) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return relay.count(prefix) >= n;
			}
		};
	}

	private Callable<Boolean> reported(final int code) {
		return new Callable<Boolean>() {
			public Boolean call() {
				synchronized (reports) {
					return reports.contains(code);
				}
			}
		};
	}

	private static int centre(File png) throws Exception {
		java.awt.image.BufferedImage img = ImageIO.read(png);
		return img.getRGB(img.getWidth() / 2, img.getHeight() / 2) & 0xFFFFFF;
	}

	private static boolean near(int rgb, int r, int g, int b) {
		return Math.abs((rgb >> 16 & 255) - r) < 40 && Math.abs((rgb >> 8 & 255) - g) < 40 && Math.abs((rgb & 255) - b) < 40;
	}

	@Test
	public void screenShareSendsTheWindowSizeAndFramesOfTheHostActivity() throws Exception {
		startScreenShare("s1");
		assertTrue(relay.events().contains("login 258 s1"));
		View decor = activity.getWindow().getDecorView();
		assertTrue(relay.events().contains("screen size " + decor.getWidth() + "x" + decor.getHeight()));
		assertTrue(reports.contains(16389));
		assertTrue(near(centre(relay.frames().get(0)), 255, 0, 0));

		content.setBackgroundColor(Color.BLUE);
		await("second frame", relaySaw("screen frame", 2));
		List<File> frames = relay.frames();
		assertTrue(near(centre(frames.get(frames.size() - 1)), 0, 0, 255));
	}

	@Test
	public void providerTouchAndKeyReachTheActivity() {
		startScreenShare("s2");
		relay.touch(1, 100, 200);
		relay.touch(0, 100, 200);
		relay.key(KeyEvent.KEYCODE_A);
		await("touch and key", new Callable<Boolean>() {
			public Boolean call() {
				return touches.size() >= 4;
			}
		});
		assertEquals("[touch 0 100,200, touch 1 100,200, key 0 29, key 1 29]", touches.toString());
	}

	@Test
	public void pauseAndResumeFromBothSides() {
		startScreenShare("s3");
		GraphicSession gs = graphicSession();
		relay.setPaused(false, true);
		await("provider pause", reported(16401));
		assertTrue(GraphicManager.getInstance().isPaused());
		relay.setPaused(false, false);
		await("provider resume", reported(16402));
		assertFalse(GraphicManager.getInstance().isPaused());
		// after a resume the provider gets the size again and a new frame
		await("size again", relaySaw("screen size", 2));
		await("frame after resume", relaySaw("screen frame", 2));

		gs.setPaused(false);
		await("client pause", relaySaw("screen pause", 1));
		assertTrue(GraphicManager.getInstance().isPaused());
		gs.setPaused(true);
		await("client resume", relaySaw("screen resume", 1));
	}

	@Test
	public void graffitiTakesTheProviderTouchesUntilItIsClosed() {
		startScreenShare("s5");
		relay.graffiti(true);
		await("graffiti on", reported(16409));
		relay.touch(1, 10, 10);
		relay.touch(0, 10, 10);
		await("graffiti touch", reported(16416));
		relay.graffiti(false);
		await("graffiti closed", relaySaw("graffiti closed g1", 1));
		relay.touch(1, 100, 200);
		await("touch after graffiti", new Callable<Boolean>() {
			public Boolean call() {
				return touches.size() == 1;
			}
		});
		assertEquals("[touch 0 100,200]", touches.toString());
		assertEquals(2, java.util.Collections.frequency(reports, 16416));
	}

	@Test
	public void lostRelayEndsTheShareWhenReconnectingTimesOut() throws Exception {
		startScreenShare("s6");
		relay.close();
		for (int i = 0; i < 25 && !reported(16392).call(); i++) {
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			Thread.sleep(100);
		}
		
		assertTrue(reports.toString(), reports.contains(16392));
	}

	@Test
	public void refusedLoginEndsTheShare() throws Exception {
		relay.setRefuseLogin(true);
		graphicSession().connect(0, "127.0.0.1", port, "s4", true, 0, rsa());
		await("login refused", reported(16390));
		Thread.sleep(300);
		assertEquals(0, relay.count("screen frame"));
	}

	@Test
	public void cameraShareSendsFramesPausesResumesAndIsClosedByTheProvider() throws Exception {
		CameraController cc = cameraSession();
		assertTrue(cc.openCamera(0));
		cc.connect(0, "127.0.0.1", port, "c1", 0, false, 0, rsa());
		await("camera size", relaySaw("camera size", 1));
		// the engine sets the preview view when the first frame request is reported (20512)
		cc.setCustomSurfaceView(new SurfaceView(activity));
		Camera camera = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
				Class.forName("com.zalnolio.smartsdk.camera.CameraPreview"), "getInstance"), "camera");
		Camera.Size size = camera.getParameters().getPreviewSize();
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(nv21, 0, size.width * size.height, (byte) 200);
		java.util.Arrays.fill(nv21, size.width * size.height, nv21.length, (byte) 128);
		ShadowCamera shadow = Shadows.shadowOf(camera);
		for (int i = 0; relay.count("camera frame") < 2; i++) {
			if (i > 600) fail("camera frames: " + relay.events());
			shadow.invokePreviewCallback(nv21);
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		List<File> frames = relay.frames();
		assertTrue(near(centre(frames.get(frames.size() - 1)), 200, 200, 200));

		cc.toggleCamera(false);
		await("camera pause", relaySaw("camera pause", 1));
		cc.toggleCamera(true);
		await("camera resume", relaySaw("camera resume", 1));
		relay.setPaused(true, true);
		await("provider camera pause", reported(20498));
		relay.setPaused(true, false);
		await("provider camera resume", reported(20499));

		relay.closeCamera();
		await("camera closed", reported(20497));
		assertFalse(cc.isOpen());
	}

	/** The device's camera: Robolectric's, with the focus mode every device reports. */
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera {
		@Implementation
		@Override
		protected Camera.Parameters getParameters() {
			Camera.Parameters p = super.getParameters();
			if (p.get("focus-mode-values") == null) p.set("focus-mode-values", "auto");
			return p;
		}
	}

	/** The device's YUV to JPEG encoder, which Robolectric lacks: NV21 to pixels, then Bitmap's JPEG. */
	@Implements(YuvImage.class)
	public static class DeviceYuvEncoder {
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
