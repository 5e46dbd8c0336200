/*
 * Checks the SDK's own dialogs and float view against events from the Stubs servers, verifying
 * each user answer as the signal the server receives. connect builds an SdkRig in custom or
 * non-custom mode and waits for the connection. dialog finds the started DialogActivity intent of
 * a given type and builds it as the system would; click presses a dialog button and checks that
 * dialog and activity close. In non-custom mode provider requests start these dialogs, and in
 * custom mode the test expects no activity and no float view.
 */
package com.zalnolio.smartsdk.manager;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.RatingBar;

import com.zalnolio.cloudcc.activity.dialog.DialogActivity;
import com.zalnolio.cloudcc.activity.floatview.FloatControlView;
import com.zalnolio.smartsdk.SdkRig;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The SDK's own UI on the engine's events from the stand-in servers; each answer is checked at the server. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UIManagerDialogsTest {

	private SdkRig rig;

	private void connect(boolean customMode) throws Exception {
		rig = new SdkRig(customMode);
		rig.connect();
		rig.awaitCall("onConnectSuccess");
	}

	@After
	public void tearDown() {
		rig.close();
	}

	/** The dialog activity of this type the SDK starts, set up as the system would. */
	private ActivityController<DialogActivity> dialog(int type) {
		// Each round drains every started intent, discarding those of other types, then idles the
		// SDK, until 30 seconds pass.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; SdkRig.idle()) {
			Intent started;
			while ((started = shadowOf(rig.app).getNextStartedActivity()) != null) {
				// An intent without a type extra reads as 0.
				if (started.getIntExtra("type", 0) == type) {
					return Robolectric.buildActivity(DialogActivity.class, started).setup();
				}
			}
		}
		throw new AssertionError("no dialog " + type);
	}

	/** Clicks a button of the activity's dialog as a user would; dialog and activity then close. */
	private static void click(ActivityController<DialogActivity> dialog, int button) {
		// The dialog shown by the activity is taken as the latest one Robolectric tracked.
		AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		shown.getButton(button).performClick();
		SdkRig.idle();
		assertFalse(shown.isShowing());
		assertTrue(dialog.get().isFinishing());
	}

	@Test
	public void shareDialogRefusesThenAccepts() throws Exception {
		connect(false);
		rig.stubs.provider.requestShare();
		// Type 2 is the dialog a share request opens; refusing sends 0 and accepting sends 1 on
		// the same signal.
		click(dialog(2), BUTTON_NEGATIVE);
		assertEquals(0, rig.awaitSignal(20).getDataInt());
		rig.stubs.provider.requestShare();
		click(dialog(2), BUTTON_POSITIVE);
		assertEquals(1, rig.awaitSignal(20).getDataInt());
	}

	@Test
	public void unansweredShareRequestTimesOutAndAnAnswerInTimeCancelsTheTimer() throws Exception {
		connect(false);
		rig.stubs.provider.requestShare();
		ActivityController<DialogActivity> dialog = dialog(2);
		AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
		// Advances the main looper by the request timeout with no answer; the host must hear
		// onRespondTimeout with argument 3, and the dialog and its activity must close.
		ShadowLooper.idleMainLooper(CCHelperManager.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
		assertEquals("onRespondTimeout 3", rig.awaitCall("onRespondTimeout"));
		assertFalse(shown.isShowing());
		assertTrue(dialog.get().isFinishing());

		// Clearing the recorded calls leaves only the second round's calls to check.
		rig.calls.clear();
		rig.stubs.provider.requestShare();
		click(dialog(2), BUTTON_NEGATIVE);
		// The timeout elapses after a refusal, and hasCall must stay false, showing the answer
		// cancelled the timer.
		ShadowLooper.idleMainLooper(CCHelperManager.REQUEST_TIMEOUT, TimeUnit.MILLISECONDS);
		SdkRig.idle();
		assertFalse(rig.calls.toString(), rig.hasCall("onRespondTimeout"));
	}

	@Test
	public void cameraDialogRefusesThenAccepts() throws Exception {
		connect(false);
		rig.stubs.provider.requestCamera(0);
		click(dialog(5), BUTTON_NEGATIVE);
		assertEquals(0, rig.awaitSignal(2619).getDataInt());
		rig.stubs.provider.requestCamera(0);
		click(dialog(5), BUTTON_POSITIVE);
		assertEquals(1, rig.awaitSignal(2619).getDataInt());
	}

	@Test
	public void ratingDialogSendsTheScore() throws Exception {
		connect(false);
		rig.stubs.provider.requestRating();
		ActivityController<DialogActivity> dialog = dialog(6);
		((RatingBar) ShadowDialog.getLatestDialog().findViewById(id("cc_ratingBar"))).setRating(4f);
		click(dialog, BUTTON_POSITIVE);
		assertEquals(4, rig.awaitSignal(280).getDataInt());
	}

	@Test
	public void waitDialogPutsTheClientInTheQueue() throws Exception {
		// The desk is made busy before connecting, so the connection opens the type 7 dialog
		// instead of waiting for onConnectSuccess; accepting it sends 1.
		rig = new SdkRig(false);
		rig.stubs.desk.setBusy(true);
		rig.connect();
		click(dialog(7), BUTTON_POSITIVE);
		assertEquals(1, rig.awaitSignal(320).getDataInt());
	}

	@Test
	public void floatViewTogglesReachTheSessionsAndStopEndsIt() throws Exception {
		connect(false);
		// Grants the audio permissions so the voice session can start.
		shadowOf(rig.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET);
		// In non-custom mode the float view is attached to the window manager once connected.
		FloatControlView floatView = floatView();
		assertNotNull(floatView);
		rig.stubs.provider.requestShare();
		click(dialog(2), BUTTON_POSITIVE);
		rig.stubs.provider.requestCamera(0);
		click(dialog(5), BUTTON_POSITIVE);
		rig.stubs.provider.requestVoice();
		rig.awaitCall("onVoiceConnectStatus true");

		AudioManager audio = (AudioManager) rig.app.getSystemService(Context.AUDIO_SERVICE);
		assertFalse(audio.isMicrophoneMute());
		// press waits until each button is enabled by its session; voice mutes the microphone,
		// while video and camera must send pauses to the relay.
		press(floatView, "cc_float_voice_button");
		assertTrue(audio.isMicrophoneMute());
		press(floatView, "cc_float_video_button");
		awaitRelay("screen pause");
		press(floatView, "cc_float_camera_button");
		awaitRelay("camera pause");

		press(floatView, "cc_float_stop_button");
		// Stop first asks for confirmation in a type 8 dialog; confirming sends signal 291, ends
		// the session and removes the float view.
		click(dialog(8), BUTTON_POSITIVE);
		rig.awaitSignal(291);
		rig.awaitCall("onStopConnect");
		assertNull(floatView());
	}

	/** Clicks a float-view button once the engine's event has enabled it. */
	private void press(FloatControlView floatView, String button) {
		View v = floatView.findViewById(id(button));
		// Polls until the button is enabled, failing after 30 seconds.
		for (long end = System.currentTimeMillis() + 30000; !v.isEnabled(); SdkRig.idle()) {
			assertTrue(button + " never enabled", System.currentTimeMillis() < end);
		}
		v.performClick();
		SdkRig.idle();
	}

	private void awaitRelay(String event) {
		for (long end = System.currentTimeMillis() + 30000; rig.stubs.relay.count(event) == 0; SdkRig.idle()) {
			assertTrue("no " + event + ": " + rig.stubs.relay.events(), System.currentTimeMillis() < end);
		}
	}

	@Test
	public void sessionStopClosesTheOpenRequestDialog() throws Exception {
		connect(false);
		rig.stubs.provider.requestShare();
		ActivityController<DialogActivity> dialog = dialog(2);
		AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shown.isShowing());
		// The provider stopping while the request dialog is open must close it, show a toast and
		// leave the desk without a type 20 signal, the share answer.
		rig.stubs.provider.stop();
		rig.awaitCall("onProviderStopConnect");
		// Fifty idle rounds let the close and the toast run.
		for (int i = 0; i < 50; i++) {
			SdkRig.idle();
		}
		assertFalse(shown.isShowing());
		assertTrue(dialog.get().isFinishing());
		assertEquals("The agent has left", ShadowToast.getTextOfLatestToast());
		assertNull(rig.stubs.desk.awaitSignal(20, 100));
	}

	@Test
	public void customModeShowsNothing() throws Exception {
		connect(true);
		rig.stubs.provider.requestShare();
		rig.awaitCall("onRequestDesktopShared");
		rig.stubs.provider.requestCamera(0);
		rig.awaitCall("onRequestOpenCamera");
		rig.stubs.provider.requestRating();
		rig.awaitCall("onRequestSatisfaction");
		// Custom mode leaves requests to the host: no dialog activity is started and no float view
		// is added.
		assertNull(shadowOf(rig.app).getNextStartedActivity());
		assertNull(floatView());
	}

	private int id(String name) {
		// View ids are looked up by resource name at run time.
		return rig.app.getResources().getIdentifier(name, "id", rig.app.getPackageName());
	}

	private FloatControlView floatView() {
		// Scans the views the window manager holds and returns null when no FloatControlView is
		// attached.
		ShadowWindowManagerImpl wm = Shadow.extract(rig.app.getSystemService(Context.WINDOW_SERVICE));
		for (View v : wm.getViews()) {
			if (v instanceof FloatControlView) {
				return (FloatControlView) v;
			}
		}
		return null;
	}
}
