/*
 * Runs the SDK's network checks end to end through SdkRig. The Stubs provider sends a request, the
 * SDK answers with a signal that awaitSignal waits for by type, and some checks also post to the
 * Stubs HTTP server. setUp must set the static addresses of BroadcastProbe, NetworkDiscovery and
 * GatherInfoReporter before the rig connects. Each test then shapes the local environment, such as
 * UDP sockets, shadowed connectivity and Wi-Fi state, or a focused field, and asserts on what the
 * provider receives.
 */
package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.smartsdk.SdkRig;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.wifi.BroadcastProbe;
import com.zalnolio.smartsdk.wifi.NetworkDiscovery;
import com.zalnolio.stubs.Stubs;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

/** The provider's network checks, from its request to the answer the stand-ins receive, through SdkController. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkChecksTest {

	private SdkRig rig;
	private Stubs stubs;

	@Before
	public void setUp() throws Exception {
		// probes and scans stay on this machine
		BroadcastProbe.probeAddress = "127.0.0.1";
		BroadcastProbe.localAddress = "127.0.0.2";
		NetworkDiscovery.scanAddress = "127.0.0.1";
		rig = new SdkRig(true);
		stubs = rig.stubs;
		// Reports go to the Stubs HTTP server, so the router test can read the posted fields.
		GatherInfoReporter.saveUrl = stubs.http.url("saveSmartCheckData");
		rig.connect();
	}

	@After
	public void tearDown() {
		rig.close();
	}

	@Test
	public void portTestReportsTheAnsweredPortOpenAndTheSilentOneClosed() throws Exception {
		// Binding and then closing an ephemeral socket yields a port with nothing listening on it,
		// the expected closed port.
		DatagramSocket free = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		int closed = free.getLocalPort();
		free.close();
		// Answers one probe: a 5-byte packet starting with 'P' gets a 5-byte reply starting with
		// 'Q' sent back to its sender, and anything else gets no reply; closing the socket in
		// finally ends a receive still blocked.
		final DatagramSocket responder = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		Thread answer = new Thread() {
			public void run() {
				try {
					DatagramPacket p = new DatagramPacket(new byte[5], 5);
					responder.receive(p);
					if (p.getData()[0] == 'P') {
						responder.send(new DatagramPacket(new byte[] { 'Q', 0, 0, 0, 7 }, 5, p.getSocketAddress()));
					}
				} catch (Exception e) {
					// closed by the test
				}
			}
		};
		answer.start();
		try {
			// Both ports go in one scan; the answered one must land in the white list and the
			// silent one in the black list.
			stubs.provider.testPorts(responder.getLocalPort(), closed);
			CChelperB2BProtocolData.NetworkInfo lists = rig.awaitSignal(2660).getNetworkInfo();
			assertEquals(Collections.singletonList(responder.getLocalPort()), lists.getWhiteListList());
			assertEquals(Collections.singletonList(closed), lists.getBlackListList());

			// a later scan reports only its own ports
			stubs.provider.testPorts(closed);
			// The second scan lists only closed and its white list is empty, so results of the
			// first scan are not carried over.
			lists = rig.awaitSignal(2660).getNetworkInfo();
			assertEquals(Collections.emptyList(), lists.getWhiteListList());
			assertEquals(Collections.singletonList(closed), lists.getBlackListList());
		} finally {
			responder.close();
		}
	}

	@Test
	public void hostCountOfTheScannedAddressesGoesBackToTheProvider() {
		stubs.provider.countHosts();
		// With scanAddress on loopback the provider expects a count of exactly 1.
		assertEquals(1, rig.awaitSignal(2666).getDataInt());
	}

	@Test
	public void networkAndRouterReportGoesToTheProviderAndTheCheckServer() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) rig.app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network reads as connected Wi-Fi.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiManager wm = (WifiManager) rig.app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setConnectionInfo(new WifiInfo.Builder().setSsid("office".getBytes(StandardCharsets.UTF_8))
				.setBssid("00:11:22:33:44:55").setRssi(-50).build());
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007f;
		shadowOf(wm).setDhcpInfo(dhcp);
		// One scan result at 5180 MHz for the connected BSSID; the band is asserted as 5G, which
		// comes from this scan result.
		shadowOf(wm).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance("office", "00:11:22:33:44:55", "", -50, 5180)));

		stubs.provider.askNetwork();
		// One request is answered by two signals, and both carry the same network type.
		assertEquals(3, rig.awaitSignal(2661).getNetworkInfo().getNetworkType());
		CChelperB2BProtocolData.NetworkInfo info = rig.awaitSignal(2663).getNetworkInfo();
		assertEquals("office", info.getSsid());
		assertEquals("5G", info.getBand());
		assertEquals(3, info.getNetworkType());
		assertEquals("127.0.0.1", info.getIp());

		// Waits up to 10 seconds for the HTTP report; the first stored report must carry the
		// provider's JID and a gather_info text that includes the SSID.
		assertNotNull(stubs.http.awaitRequest("saveSmartCheckData", 10000));
		Map<String, String> report = stubs.http.reports.get(0);
		assertEquals(stubs.provider.jid(), report.get("provider_id"));
		assertTrue(report.get("gather_info"), report.get("gather_info").contains("ssid: \"office\""));
	}

	@Test
	public void remoteTextLandsInTheFocusedFieldOfTheHostActivity() {
		// A resumed host activity whose only view is a focused EditText; SdkRig.idle lets focus
		// settle before any text is sent.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText field = new EditText(activity);
		activity.setContentView(field);
		assertTrue(field.requestFocus());
		SdkRig.idle();

		stubs.provider.sendText("hel");
		stubs.provider.sendText("lo");
		// The text is sent in two parts; the loop idles until all five characters are in the field
		// and fails after 30 seconds, and the final check shows the parts kept their order.
		for (long end = System.currentTimeMillis() + 30000; field.getText().length() < 5; SdkRig.idle()) {
			assertTrue("no text", System.currentTimeMillis() < end);
		}
		assertEquals("hello", field.getText().toString());
	}
}
