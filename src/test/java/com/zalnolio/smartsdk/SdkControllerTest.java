/*
 * Exercises SdkController through an SdkRig that wires the SDK to stub servers and records every
 * host callback as a "name args" string. Each test connects and then asserts on the recorded calls
 * with awaitCall and on the signals the desk stub receives with awaitSignal. The tests cover a
 * full session, the busy queue, a refused login, and a stop followed by re-initialisation.
 */
package com.zalnolio.smartsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.stubs.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/** The engine's jobs as a host app reaches them through SdkController, against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SdkControllerTest {

	private SdkRig rig;

	@Before
	public void setUp() throws Exception {
		rig = new SdkRig(true);
	}

	@After
	public void tearDown() {
		rig.close();
	}

	@Test
	public void connectedSessionHandlesTheProvidersRequestsUntilItStops() throws Exception {
		rig.connect();
		Provider provider = rig.stubs.provider;
		assertEquals("onConnectSuccess " + provider.jid() + " " + provider.workNumber,
				rig.awaitCall("onConnectSuccess"));

		// A second startConnect while the session runs is answered with onAlreadyStart.
		rig.sdk.startConnect(1, null, 0, null, "", "", "tester", "");
		rig.awaitCall("onAlreadyStart");

		CCChatMessage chat = new CCChatMessage();
		chat.setMsgType(CCChatMessage.Type.TXT);
		chat.setChatTo(provider.jid());
		chat.setMessageText("hello");
		rig.sdk.sendChatMessage(chat);
		assertEquals("hello", awaitChat(provider));

		provider.requestRating();
		rig.awaitCall("onRequestSatisfaction");
		rig.sdk.respondSatisfactionRequest(4);
		// The rating sent back reaches the desk as a type-280 signal whose data is the chosen 4.
		assertEquals(4, rig.awaitSignal(280).getDataInt());

		Provider second = rig.stubs.desk.provider(2);
		// The first provider hands over to provider 2, and the callback names its JID and work
		// number.
		provider.switchTo(second);
		assertEquals("onSwitchProviderSuccess " + second.jid() + " " + second.workNumber,
				rig.awaitCall("onSwitchProviderSuccess"));

		second.stop();
		rig.awaitCall("onProviderStopConnect");
		assertFalse(rig.sdk.isStart());
	}

	private static String awaitChat(Provider provider) {
		// Polls the provider in 30 ms slices for up to 30 seconds, idling the main looper between
		// them.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; SdkRig.idle()) {
			String text = provider.awaitChat(30);
			if (text != null) {
				return text;
			}
		}
		throw new AssertionError("no chat");
	}

	@Test
	public void allBusyThenWaitingPutsTheClientInTheQueueUntilAProviderFrees() throws Exception {
		rig.stubs.desk.setBusy(true);
		rig.connect();
		rig.awaitCall("onProviderBusy");
		rig.sdk.respondProviderBusy(true);
		// Agreeing to wait sends a type-320 signal with data 1, and the queue position reported is
		// 0.
		assertEquals(1, rig.awaitSignal(320).getDataInt());
		assertEquals("onWaitingClientNum 0", rig.awaitCall("onWaitingClientNum"));

		rig.stubs.desk.acceptLogin();
		rig.awaitCall("onConnectSuccess");
	}

	@Test
	public void refusedLoginEndsInServerError() {
		// The desk refuses the login with code 9, which the host receives unchanged in
		// onServerError.
		rig.stubs.desk.refuseCode = 9;
		rig.connect();
		assertEquals("onServerError 9", rig.awaitCall("onServerError"));
		assertFalse(rig.sdk.isStart());
	}

	@Test
	public void stopReachesHostAndServerAndReleaseThenInitWorksAgain() {
		rig.connect();
		rig.awaitCall("onConnectSuccess");
		rig.sdk.stop();
		rig.awaitCall("onStopConnect");
		rig.awaitSignal(291);
		assertFalse(rig.sdk.isStart());

		rig.sdk.release();
		// Clearing the record keeps awaitCall from matching the first session's onConnectSuccess.
		rig.calls.clear();
		rig.sdk.init(rig.app, "test-app-key");
		rig.sdk.setInitUrl(rig.stubs.officialUri());
		rig.connect();
		rig.awaitCall("onConnectSuccess");
		assertTrue(rig.sdk.isStart());
	}
}
