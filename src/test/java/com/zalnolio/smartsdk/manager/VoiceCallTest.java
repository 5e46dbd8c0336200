/*
 * Drives a voice call that the provider starts, from end to end. Before each test, setUp builds an
 * SdkRig, grants the audio and network permissions, connects, and waits for onConnectSuccess;
 * tearDown then closes the rig. The test asks rig.stubs.provider for voice and reads the client's
 * signals in order: 353, then 18, then an offer and a candidate carried as type-19 messages. It
 * then checks the connect callback and the starting music volume, mutes and unmutes the
 * microphone, and ends the call with the provider's bye.
 */
package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import com.zalnolio.smartsdk.SdkRig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** A voice call the provider starts, through SdkController against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VoiceCallTest {

	private SdkRig rig;

	@Before
	public void setUp() throws Exception {
		rig = new SdkRig(true);
		// The permissions are granted through Robolectric's shadow of the application, before
		// connect and before any call is started.
		shadowOf(rig.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
				Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET);
		rig.connect();
		rig.awaitCall("onConnectSuccess");
	}

	@After
	public void tearDown() {
		rig.close();
	}

	/** The inner message of the client's next voice signal (19). */
	private JSONObject voiceSignal() throws Exception {
		// A type-19 signal holds JSON whose msg field is itself a JSON string, so the message is
		// parsed twice.
		JSONObject outer = new JSONObject(rig.awaitSignal(19).getDataString());
		return new JSONObject(outer.getString("msg"));
	}

	private boolean microphoneMuteAfterCommand() {
		// SdkRig.idle() runs first so that the mute command has taken effect before AudioManager
		// is read.
		SdkRig.idle();
		return ((AudioManager) rig.app.getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute();
	}

	@Test
	public void providersCallConnectsMutesUnmutesAndEndsWithItsHangUp() throws Exception {
		rig.stubs.provider.requestVoice();
		// Signal 353 is only awaited, and its content is not checked; signal 18 must carry a
		// non-empty data string before the offer can arrive.
		rig.awaitSignal(353);
		assertTrue(rig.awaitSignal(18).getDataString().length() > 0);
		JSONObject offer = voiceSignal();
		assertEquals("offer", offer.getString("type"));
		assertTrue(offer.getString("sdp").contains("m=audio "));
		JSONObject candidate = voiceSignal();
		assertEquals("candidate", candidate.getString("type"));
		assertTrue(candidate.getString("candidate").contains("127.0.0.1"));
		// the provider answers the offer and the candidate: ICE connects
		assertEquals("onVoiceConnectStatus true", rig.awaitCall("onVoiceConnectStatus"));
		// the call starts with the music stream at three quarters of its range
		AudioManager am = (AudioManager) rig.app.getSystemService(Context.AUDIO_SERVICE);
		// The comparison uses integer division, so a maximum of 15 gives 15 * 3 / 4 = 11.
		assertEquals(am.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 3 / 4,
				am.getStreamVolume(AudioManager.STREAM_MUSIC));

		// toggleVoice(false) must mute the microphone and toggleVoice(true) must unmute it; each
		// state is read back after idling.
		rig.sdk.toggleVoice(false);
		assertEquals(true, microphoneMuteAfterCommand());
		rig.sdk.toggleVoice(true);
		assertEquals(false, microphoneMuteAfterCommand());

		// A bye from the provider must end the call with onVoiceConnectStatus false, and the
		// client then answers with its own bye in a type-19 signal.
		rig.stubs.provider.sendVoice("{\"type\":\"bye\"}");
		rig.awaitCall("onVoiceConnectStatus false");
		assertEquals("bye", voiceSignal().getString("type"));
	}
}
