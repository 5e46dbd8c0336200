/*
 * Checks the delivery rules of the MessageDispatcher singleton. dispatchMessage posts to the main
 * looper instead of calling the listener at once, and cancelPendingMessages drops whatever is
 * still queued. An event queued when the listener is cleared reaches nobody. tearDown clears the
 * listener so the singleton keeps no reference into a later test.
 */
package com.zalnolio.smartsdk.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageDispatcherTest {

	private final List<String> seen = new ArrayList<String>();

	@After
	public void tearDown() {
		MessageDispatcher.getInstance().clearMessageListener();
	}

	@Test
	public void uiEventsReachTheListenerOnTheMainLooperAndCancelDropsThem() {
		MessageDispatcher d = MessageDispatcher.getInstance();
		d.setMessageListener(new MessageListener() {
			@Override
			public void onMessage(int type, int arg, Object obj) {
				seen.add(type + "/" + arg + "/" + obj);
			}
		});
		d.dispatchMessage(263, 1, "provider");
		// Nothing yet: the listener runs only once the main looper is idled.
		assertTrue(seen.isEmpty());
		ShadowLooper.idleMainLooper();
		assertEquals("[263/1/provider]", seen.toString());

		d.dispatchMessage(768, 0, null);
		d.cancelPendingMessages();
		ShadowLooper.idleMainLooper();
		// Still one entry, because the 768 event was cancelled before the looper ran.
		assertEquals(1, seen.size());

		// an event still queued when the listener is cleared goes nowhere
		d.dispatchMessage(768, 0, null);
		d.clearMessageListener();
		ShadowLooper.idleMainLooper();
		assertEquals(1, seen.size());
	}
}
