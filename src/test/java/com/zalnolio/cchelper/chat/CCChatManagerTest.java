/*
 * Drives the CCChatManager singleton against an XmppSession harness whose stub provider receives
 * and echoes chats and whose HTTP stub stores uploads. The test class is itself the registered
 * chat callback. Receipts and send successes land in the received and sent lists, which the tests
 * poll with XmppSession.waitFor, and a send failure throws. Each test checks what reached the
 * provider, what the manager stored through getLocalChatMessage, and the unread count or
 * notification.
 */
package com.zalnolio.cchelper.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;

import com.zalnolio.cchelper.xmpp.XmppClientManager;
import com.zalnolio.smartsdk.connect.xmpp.XmppSession;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * Robolectric supplies the Android framework, so the ActivityManager, PackageManager and
 * NotificationManager shadows used below can be set up and read.
 */
@RunWith(RobolectricTestRunner.class)
// the stand-in XMPP server's TLS (MINA) stalls on Conscrypt's engine in the sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CCChatManagerTest implements CChelperChatCallbacks {
	private XmppSession s;
	private String agent;
	/**
	 * Synchronized lists, so callback threads can add while the test thread polls size and get.
	 */
	private final List<CCChatMessage> received = Collections.synchronizedList(new ArrayList<CCChatMessage>());
	private final List<CCChatMessage> sent = Collections.synchronizedList(new ArrayList<CCChatMessage>());

	@Before
	public void setUp() throws Exception {
		s = new XmppSession();
		// the app runs in the background, with a launcher activity for the notification to open
		ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo(s.app.getPackageName(),
				Process.myPid(), null);
		p.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) s.app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
		ComponentName main = new ComponentName(s.app, "com.example.Main");
		shadowOf(s.app.getPackageManager()).addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(s.app.getPackageManager()).addIntentFilterForActivity(main, launcher);

		// init must succeed before the callbacks register and the session logs in; initChat then
		// opens a chat with the provider's JID, which the sends below address.
		assertTrue(CCChatManager.getInstance().init(s.app));
		CCChatManager.getInstance().registerCChelperChatCallbacks(this);
		s.login();
		agent = s.stubs.provider.jid();
		XmppClientManager.getInstance().initChat(agent, "agent");
	}

	@After
	public void tearDown() {
		// Teardown reverses setUp: callbacks are dropped, the singleton is released so the next
		// test can init it again, and the session closes last.
		CCChatManager.getInstance().unRegisterCChelperChatCallbacks(this);
		CCChatManager.getInstance().release();
		s.close();
	}

	@Test
	public void textSentAndEchoedIsStoredListedCountedAndNotified() {
		// Zeroed first, so the later count of 1 comes from this test's echo alone.
		CCChatManager.getInstance().resetUnreadCount();
		CCChatMessage out = CCChatManager.getInstance().sendTextMessage(agent, "hello");
		assertEquals("hello", s.stubs.provider.awaitChat(10000));
		// The provider echoes the text back, so one receipt and one send success are expected.
		XmppSession.waitFor("echo", () -> received.size() == 1 && sent.size() == 1);
		assertEquals("hello", received.get(0).getMessageText());

		List<CCChatMessage> list = CCChatManager.getInstance().getLocalChatMessage(agent, 0, 20);
		// Local history holds the outgoing message first, with the id that sendTextMessage
		// returned, and then the echo under the chat name given to initChat.
		assertEquals(2, list.size());
		assertEquals(out.getId(), list.get(0).getId());
		assertEquals(CCChatMessage.UserType.SEND, list.get(0).getUserType());
		assertEquals(CCChatMessage.Status.SUCCESS, list.get(0).getMessageStatus());
		assertEquals(CCChatMessage.UserType.RECEIVE, list.get(1).getUserType());
		assertEquals("agent", list.get(1).getChatName());
		assertEquals(1, CCChatManager.getInstance().getUnradNum());
		NotificationManager nm = (NotificationManager) s.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification text counts distinct contacts and messages; one echo from one agent
		// gives 1 and 1.
		assertEquals("1 contacts sent 1 messages",
				shadowOf(nm).getNotification(CCChatNotifier.notificationId).extras.getCharSequence(Notification.EXTRA_TEXT)
						.toString());
	}

	@Test
	public void imageAndVoiceAreUploadedAndTheEchoedVoiceDownloaded() throws Exception {
		File image = new File(s.app.getCacheDir(), "photo.png");
		Files.write(image.toPath(), new byte[] { 1, 2, 3, 4 });
		File voice = new File(s.app.getCacheDir(), "note.amr");
		Files.write(voice.toPath(), "#!AMR voice bytes".getBytes("UTF-8"));

		CCChatManager.getInstance().sendPicMessage(agent, image.getPath());
		// Each file is uploaded to the HTTP stub before a chat carrying its type and the uploaded
		// URL goes out.
		assertTrue(s.stubs.provider.awaitChat(10000).startsWith("image http://127.0.0.1"));
		CCChatManager.getInstance().sendShortAudioMessage(agent, voice.getPath(), 3);
		assertTrue(s.stubs.provider.awaitChat(10000).startsWith("voice http://127.0.0.1"));
		assertEquals(2, s.stubs.http.uploads.size());

		XmppSession.waitFor("echoes", () -> received.size() == 2 && sent.size() == 2);
		// The two echoes may arrive in either order, so the voice echo is picked by its type.
		CCChatMessage back = received.get(0).getMsgType() == CCChatMessage.Type.VOICE ? received.get(0) : received.get(1);
		assertEquals(3, back.getDuration());
		// The echoed voice was downloaded to a local file whose bytes equal the original.
		assertArrayEquals(Files.readAllBytes(voice.toPath()), Files.readAllBytes(new File(back.getLocalPath()).toPath()));
		List<CCChatMessage> list = CCChatManager.getInstance().getLocalChatMessage(agent, 0, 20);
		assertEquals(4, list.size());
		for (CCChatMessage m : list) {
			// All four stored messages, sent and received, carry an uploaded /files/ URL.
			assertTrue(m.getUrl(), m.getUrl().contains("/files/"));
		}
	}

	@Test
	public void voiceWhoseDownloadFailsIsStillStoredAndDelivered() throws Exception {
		File voice = new File(s.app.getCacheDir(), "note.amr");
		Files.write(voice.toPath(), "#!AMR voice bytes".getBytes("UTF-8"));
		// Paths under /files/ are registered as gone with the HTTP stub, so the download of the
		// echoed voice fails.
		s.stubs.http.gone.add("/files/");

		CCChatManager.getInstance().sendShortAudioMessage(agent, voice.getPath(), 3);
		XmppSession.waitFor("echo", () -> received.size() == 1);
		assertEquals(CCChatMessage.Type.VOICE, received.get(0).getMsgType());
		// The failed download leaves no local path, yet the echo is delivered and both messages
		// are stored.
		assertNull(received.get(0).getLocalPath());
		assertEquals(2, CCChatManager.getInstance().getLocalChatMessage(agent, 0, 20).size());
	}

	@Test
	public void textToSomeoneWithNoChatOpenFails() {
		// this class takes any failed send for an error; the SDK's listener gets this one
		CCChatManager.getInstance().unRegisterCChelperChatCallbacks(this);
		// No chat was opened with this JID, so the send fails.
		CCChatManager.getInstance().sendTextMessage("kefu2@cc.local/pc", "hello");
		// The session must record one 'failed TXT' event while 'sent' stays at zero, and the
		// stored message is then marked FAIL.
		XmppSession.waitFor("failure", () -> s.count("failed TXT") == 1);
		assertEquals(0, s.count("sent"));
		assertEquals(CCChatMessage.Status.FAIL,
				CCChatManager.getInstance().getLocalChatMessage("kefu2@cc.local/pc", 0, 20).get(0).getMessageStatus());
	}

	public void onReceiveChatData(CCChatMessage chatMessage) {
		received.add(chatMessage);
	}

	public void onSendChatMessageSuccess(CCChatMessage chatMessage) {
		sent.add(chatMessage);
	}

	public void onSendChatMessageFailed(CCChatMessage chatMessage) {
		throw new AssertionError("send failed: " + chatMessage);
	}
}
