package com.zalnolio.smartsdk.connect.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.cchelper.xmpp2.SignalSender;
import com.zalnolio.cchelper.xmpp2.SignalTypes;
import com.zalnolio.stubs.KeyMaterial;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
// the stand-in XMPP server's TLS (MINA) stalls on Conscrypt's engine in the sandbox
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ChatServiceConnectorTest {
	private XmppSession s;

	@Before
	public void setUp() throws Exception {
		s = new XmppSession();
	}

	@After
	public void tearDown() {
		s.close();
	}

	@Test
	public void bootstrapRegistersThenLogsInAndCarriesSignals() {
		s.login();
		// in-band registration under the device UUID, kept in the preferences
		assertEquals(1, s.stubs.xmpp.registrations.size());
		Map<String, String> reg = s.stubs.xmpp.registrations.get(0);
		assertEquals(SharedPreferencesUtils.getAppUUID(), reg.get("username"));
		assertEquals(s.stubs.xmpp.authKey, reg.get("auth_key"));
		assertTrue(new File(s.app.getFilesDir(), "cc_ssl_bks.bks").exists());
		assertTrue(s.stubs.http.awaitRequest("auto_register", 5000).ok);
		Notification foreground = shadowOf(s.service.get()).getLastForegroundNotification();
		assertNotNull(foreground.getChannelId());

		// the engine's login signal, answered by the desk through onReceiveSignal
		SignalSender.getInstance().sendLoginMessage(s.app, 1, "client", 2, "", "customer", 0, "android", null, "",
				s.app.getPackageName());
		XmppSession.waitFor("login result", () -> s.count("signal " + SignalTypes.LOGIN_RESULT) == 1);
		assertEquals(1, s.signals.get(0).getDataInt());

		// a second start of the same device logs in to the account it registered
		s.service.destroy();
		s.service = null;
		s.connector.stop();
		s.bind();
		XmppSession.waitFor("second login", () -> s.count("login") == 2);
		assertEquals(1, s.stubs.xmpp.registrations.size());
	}

	@Test
	public void validKeyWithMissingTruststoreStillReachesLogin() throws Exception {
		Files.write(new File(s.app.getFilesDir(), "cc_rsa_public.cert").toPath(), KeyMaterial.get().rsaPublicPem);
		s.login();
		assertTrue(new File(s.app.getFilesDir(), "cc_ssl_bks.bks").exists());
	}

	@Test
	public void chainErrorReachesTheListenerWithItsCode() {
		s.connector.setInitUrl(s.stubs.http.url("missing"));
		s.bind();
		XmppSession.waitFor("error", () -> s.count("error") == 1);
		assertEquals("error " + BrokerManager.ERROR_INIT_URLS, s.events.get(0));
	}
}
