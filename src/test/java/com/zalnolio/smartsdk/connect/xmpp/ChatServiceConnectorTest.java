/*
 * Drives ChatServiceConnector through XmppSession against the Stubs servers and checks what its
 * listener records. setUp gives each test a fresh session, and tearDown closes it, which stops the
 * connector, service and servers. One test expects login to succeed when only the RSA key file is
 * present, with the truststore file created along the way. The others make a download fail and
 * expect exactly one error event carrying a BrokerManager code.
 */
package com.zalnolio.smartsdk.connect.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalnolio.cchelper.broker.BrokerManager;
import com.zalnolio.stubs.KeyMaterial;

import java.io.File;
import java.nio.file.Files;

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
	public void validKeyWithMissingTruststoreStillReachesLogin() throws Exception {
		// Writing the key beforehand leaves only the truststore to be fetched during login.
		Files.write(new File(s.app.getFilesDir(), "cc_rsa_public.cert").toPath(), KeyMaterial.get().rsaPublicPem);
		s.login();
		assertTrue(new File(s.app.getFilesDir(), "cc_ssl_bks.bks").exists());
	}

	@Test
	public void chainErrorReachesTheListenerWithItsCode() {
		// An init URL that names a missing path makes the first step fail before any key download.
		s.connector.setInitUrl(s.stubs.http.url("missing"));
		s.bind();
		XmppSession.waitFor("error", () -> s.count("error") == 1);
		assertEquals("error " + BrokerManager.ERROR_INIT_URLS, s.events.get(0));
	}

	@Test
	public void keyAndTruststoreDownloadsThatFailReachTheListenerWithItsCode() {
		s.stubs.http.gone.add("cc_rsa_public.cert");
		s.stubs.http.gone.add("cc_ssl_bks.bks");
		s.bind();
		XmppSession.waitFor("error", () -> s.count("error") == 1);
		// Both downloads fail, yet only one error arrives and it carries the RSA certificate code,
		// so that failure is the one reported.
		assertEquals("error " + BrokerManager.ERROR_RSA_CERT, s.events.get(0));
	}
}
