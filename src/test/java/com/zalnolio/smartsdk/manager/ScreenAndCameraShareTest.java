/*
 * Exercises screen and camera sharing from the host side, with the Stubs provider and MediaRelay
 * recording what they receive. setUp builds a red, focusable content view whose touch and key
 * listeners log into touches, then connects and waits for onConnectSuccess. askShare and
 * startShare bring a share to the request stage or to its first frame. Frames and events arrive on
 * other threads, so every wait loops on SdkRig.idle with a 30-second limit, and frames are checked
 * by sampling the centre pixel of the PNG files the relay saved.
 */
package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.zalnolio.smartsdk.SdkRig;
import com.zalnolio.smartsdk.camera.CameraPreviewManager;
import com.zalnolio.smartsdk.graphic.GraphicManager;
import com.zalnolio.stubs.DeviceCamera;
import com.zalnolio.stubs.MediaRelay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Screen and camera shares from SdkController against the stand-in provider and relay. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = { DeviceCamera.class, DeviceCamera.YuvEncoder.class })
public class ScreenAndCameraShareTest {

	private SdkRig rig;
	private MediaRelay relay;
	private Activity activity;
	private FrameLayout content;
	// Entries read "touch action x,y" or "key action code", so the order of delivery shows in
	// assertions.
	private final List<String> touches = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		rig = new SdkRig(true);
		relay = rig.stubs.relay;
		// the host activity, started after sdk.init so the SDK's activity store has it
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		content = new FrameLayout(activity);
		content.setBackgroundColor(Color.RED);
		content.setFocusableInTouchMode(true);
		content.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent e) {
				touches.add("touch " + e.getActionMasked() + " " + (int) e.getRawX() + "," + (int) e.getRawY());
				return true;
			}
		});
		content.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent e) {
				touches.add("key " + e.getAction() + " " + keyCode);
				return true;
			}
		});
		activity.setContentView(content);
		// Key events only reach an OnKeyListener on a focused view, so the injected keys need this
		// focus.
		content.requestFocus();
		rig.connect();
		rig.awaitCall("onConnectSuccess");
	}

	@After
	public void tearDown() {
		rig.close();
	}

	private void askShare() {
		rig.stubs.provider.requestShare();
		rig.awaitCall("onRequestDesktopShared");
	}

	private void startShare() {
		askShare();
		// Accepting leads to the relay login and frames; waiting for the first frame lets each
		// test start from a running share.
		rig.sdk.respondRemoteDesktopRequest(true);
		await("first frame", relaySaw("screen frame", 1));
	}

	private void await(String what, Callable<Boolean> done) {
		try {
			for (long end = System.currentTimeMillis() + 30000; !done.call(); SdkRig.idle()) {
				// The failure message includes the relay's events and the rig's calls to show how
				// far the share got.
				if (System.currentTimeMillis() > end) fail("no " + what + ": " + relay.events() + " " + rig.calls);
			}
		} catch (Exception e) {
			// Callable.call declares Exception, so any failure inside the condition becomes an
			// assertion error.
			throw new AssertionError(e);
		}
	}

	private Callable<Boolean> relaySaw(final String prefix, final int n) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// At least n, not exactly n, since frames keep arriving while the loop idles.
				return relay.count(prefix) >= n;
			}
		};
	}

	private static boolean centreNear(File png, int r, int g, int b) throws Exception {
		java.awt.image.BufferedImage img = ImageIO.read(png);
		int c = img.getRGB(img.getWidth() / 2, img.getHeight() / 2);
		// Each channel of the centre pixel must be within 39 of its target, so a sampled 230, 10,
		// 5 passes for red 255, 0, 0.
		return Math.abs((c >> 16 & 255) - r) < 40 && Math.abs((c >> 8 & 255) - g) < 40 && Math.abs((c & 255) - b) < 40;
	}

	@Test
	public void acceptedShareSendsTheWindowSizeAndFramesOfTheHostActivity() throws Exception {
		startShare();
		// Acceptance is answered with 1 on this signal type; the refusal test expects 0 on the
		// same type.
		assertEquals(1, rig.awaitSignal(20).getDataInt());
		// The relay login carries the session id the provider last issued.
		assertTrue(relay.events().contains("login 258 " + rig.stubs.provider.lastSessionId));
		View decor = activity.getWindow().getDecorView();
		// The reported screen size must equal the decor view's size.
		assertTrue(relay.events().contains("screen size " + decor.getWidth() + "x" + decor.getHeight()));
		rig.awaitCall("onDesktopSharedStatus true");
		// The first frame shows the red background set in setUp.
		assertTrue(centreNear(relay.frames().get(0), 255, 0, 0));

		// Changing the colour must produce a new frame, and the latest saved frame is checked for
		// blue.
		content.setBackgroundColor(Color.BLUE);
		await("second frame", relaySaw("screen frame", 2));
		List<File> frames = relay.frames();
		assertTrue(centreNear(frames.get(frames.size() - 1), 0, 0, 255));
	}

	@Test
	public void refusedShareAnswersTheProviderAndOpensNoRelayConnection() {
		askShare();
		rig.sdk.respondRemoteDesktopRequest(false);
		assertEquals(0, rig.awaitSignal(20).getDataInt());
		// Fifty idle rounds give a relay connection time to appear before the test checks that the
		// relay saw nothing.
		for (int i = 0; i < 50; i++) {
			SdkRig.idle();
		}
		assertEquals("[]", relay.events().toString());
	}

	@Test
	public void providerTouchAndKeyReachTheActivity() {
		startShare();
		relay.touch(1, 100, 200);
		relay.touch(0, 100, 200);
		relay.key(KeyEvent.KEYCODE_A);
		await("touch and key", new Callable<Boolean>() {
			public Boolean call() {
				return touches.size() >= 4;
			}
		});
		// The list shows a down (0) then an up (1) at the same point, and the single key produced
		// both a down and an up for KEYCODE_A, code 29.
		assertEquals("[touch 0 100,200, touch 1 100,200, key 0 29, key 1 29]", touches.toString());
	}

	@Test
	public void pauseAndResumeFromBothSides() {
		startShare();
		// As the GraphicManager waits show, (false, true) pauses from the provider's side and
		// (false, false) resumes.
		relay.setPaused(false, true);
		await("provider pause", isPaused(true));
		relay.setPaused(false, false);
		await("provider resume", isPaused(false));
		// after a resume the provider gets the size again and a new frame
		await("size again", relaySaw("screen size", 2));
		await("frame after resume", relaySaw("screen frame", 2));

		// A client-side pause must reach the relay as "screen pause" and leave GraphicManager
		// paused; toggling back must resume both.
		rig.sdk.toggleDesktopShared(false);
		await("client pause", relaySaw("screen pause", 1));
		assertTrue(GraphicManager.getInstance().isPaused());
		rig.sdk.toggleDesktopShared(true);
		await("client resume", relaySaw("screen resume", 1));
		assertFalse(GraphicManager.getInstance().isPaused());
	}

	private static Callable<Boolean> isPaused(final boolean paused) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return GraphicManager.getInstance().isPaused() == paused;
			}
		};
	}

	@Test
	public void graffitiTakesTheProviderTouchesUntilItIsClosed() {
		startShare();
		// While graffiti is open the provider's touches must not reach the activity; only the
		// touch after closing is logged.
		relay.graffiti(true);
		await("graffiti on", relaySaw("graffiti open g1", 1));
		relay.touch(1, 10, 10);
		relay.touch(0, 10, 10);
		relay.graffiti(false);
		await("graffiti closed", relaySaw("graffiti closed g1", 1));
		relay.touch(1, 100, 200);
		await("touch after graffiti", new Callable<Boolean>() {
			public Boolean call() {
				return touches.size() >= 1;
			}
		});
		// The single entry comes from the touch sent after graffiti closed; the two sent while it
		// was open are absent.
		assertEquals("[touch 0 100,200]", touches.toString());
	}

	@Test
	public void lostRelayEndsTheShareWhenReconnectingTimesOut() throws Exception {
		startShare();
		relay.close();
		for (int i = 0; i < 25 && !rig.hasCall("onDesktopSharedStatus false"); i++) {
			// Each round advances the main looper's clock by 2 seconds, up to 25 rounds or 50
			// seconds of looper time, so the reconnect timeout fires without a real wait.
			ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
			Thread.sleep(100);
		}
		assertTrue(rig.calls.toString(), rig.hasCall("onDesktopSharedStatus false"));
	}

	@Test
	public void refusedRelayLoginEndsTheShare() throws Exception {
		relay.setRefuseLogin(true);
		askShare();
		rig.sdk.respondRemoteDesktopRequest(true);
		rig.awaitCall("onDesktopSharedStatus false");
		// A short real wait, so a frame sent after the failed login would still be counted.
		Thread.sleep(300);
		assertEquals(0, relay.count("screen frame"));
	}

	@Test
	public void releaseWhileAFailedShareIsQueuedStillReportsIt() throws Exception {
		// the SDK's own toast marks the main-looper turn that queues the failure for the host
		rig.sdk.setCustomMode(false);
		relay.setRefuseLogin(true);
		askShare();
		rig.sdk.respondRemoteDesktopRequest(true);
		// Steps one task at a time instead of idling, so the loop halts right at the toast before
		// later queued tasks run; when nothing is queued it sleeps briefly for other threads.
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (long end = System.currentTimeMillis() + 30000; !"Could not start screen sharing".equals(
				ShadowToast.getTextOfLatestToast()); ) {
			assertTrue(rig.calls.toString(), System.currentTimeMillis() < end);
			if (main.isIdle()) {
				Thread.sleep(10);
			} else {
				main.runOneTask();
			}
		}
		// Release comes while the failure callback is still queued, and the host must still
		// receive onDesktopSharedStatus false.
		rig.sdk.release();
		rig.awaitCall("onDesktopSharedStatus false");
		rig.sdk.init(rig.app, "test-app-key");
	}

	@Test
	public void cameraShareSendsFramesPausesResumesAndIsClosedByTheProvider() throws Exception {
		rig.stubs.provider.requestCamera(0);
		// The host callback carries the camera index 0 requested above.
		rig.awaitCall("onRequestOpenCamera 0");
		rig.sdk.respondCameraRequest(true);
		await("camera size", relaySaw("camera size", 1));
		// A custom surface view is supplied once the camera size has reached the relay; two camera
		// frames are then awaited.
		rig.sdk.setCustomSurfaceView(new SurfaceView(activity));
		await("camera frames", relaySaw("camera frame", 2));
		List<File> frames = relay.frames();
		// the stand-in camera's orange
		assertTrue(centreNear(frames.get(frames.size() - 1), 199, 120, 90));

		rig.sdk.toggleCamera(false);
		await("camera pause", relaySaw("camera pause", 1));
		assertTrue(CameraPreviewManager.getInstance().isPaused());
		rig.sdk.toggleCamera(true);
		await("camera resume", relaySaw("camera resume", 1));
		assertFalse(CameraPreviewManager.getInstance().isPaused());

		// The provider closing the camera must reach the host as onCameraStatus 0 false and leave
		// CameraController closed.
		relay.closeCamera();
		rig.awaitCall("onCameraStatus 0 false");
		assertFalse(CameraController.getInstance().isOpen());
	}
}
