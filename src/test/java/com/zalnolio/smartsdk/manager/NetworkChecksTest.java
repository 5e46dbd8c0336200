package com.zalnolio.smartsdk.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.widget.EditText;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.xmpp2.SignalTypes;
import com.zalnolio.smartsdk.SdkController;
import com.zalnolio.smartsdk.connect.xmpp.CChelperService;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.wifi.BroadcastProbe;
import com.zalnolio.smartsdk.wifi.NetworkDiscovery;
import com.zalnolio.stubs.Stubs;

import java.lang.reflect.Constructor;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;

/** The provider's network checks, from its request to the answer the stand-ins receive, through SdkController. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkChecksTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private Stubs stubs;
	private SdkController sdk;
	private ServiceController<CChelperService> service;

	@Before
	public void setUp() throws Exception {
		// probes and scans stay on this machine
		BroadcastProbe.probeAddress = "127.0.0.1";
		BroadcastProbe.localAddress = "127.0.0.2";
		NetworkDiscovery.scanAddress = "127.0.0.1";
		stubs = Stubs.start();
		GatherInfoReporter.saveUrl = stubs.http.url("saveSmartCheckData");
		RSAUtils_php.setPublicKey(null);
		// bindService finds the SDK's service (the binder the service hands out, made without its onBind)
		service = Robolectric.buildService(CChelperService.class).create();
		Constructor<?> binder = Class.forName(CChelperService.class.getName() + "$LocalBinder")
				.getDeclaredConstructor(CChelperService.class);
		binder.setAccessible(true);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CChelperService.class),
				(IBinder) binder.newInstance(service.get()));

		sdk = new SdkController();
		sdk.init(app, "test-app-key");
		sdk.setCustomMode(true);
		sdk.setInitUrl(stubs.officialUri());
		sdk.startConnect(1, null, 0, null, "", "", "tester", "");
		ShadowLooper.idleMainLooper();
		service.get().onBind(new Intent(app, CChelperService.class));
		long end = System.currentTimeMillis() + 30000;
		while (!CCHelperManager.getInstance().isLoggedIn()) {
			assertTrue("login", System.currentTimeMillis() < end);
			idle();
		}
	}

	@After
	public void tearDown() {
		sdk.stop();
		sdk.release();
		service.destroy();
		stubs.close();
	}

	private static void idle() {
		ShadowLooper.idleMainLooper();
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** The next signal of this type the customer-service side receives, running the main looper meanwhile. */
	private SignalProtocol awaitSignal(int type) {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle()) {
			SignalProtocol p = stubs.desk.awaitSignal(type, 30);
			if (p != null) {
				return p;
			}
		}
		throw new AssertionError("no signal " + type + ": " + stubs.desk.signals);
	}

	@Test
	public void portTestReportsTheAnsweredPortOpenAndTheSilentOneClosed() throws Exception {
		DatagramSocket free = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"));
		int closed = free.getLocalPort();
		free.close();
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
			stubs.provider.testPorts(responder.getLocalPort(), closed);
			CChelperB2BProtocolData.NetworkInfo lists = awaitSignal(2660).getNetworkInfo();
			assertEquals(Collections.singletonList(responder.getLocalPort()), lists.getWhiteListList());
			assertEquals(Collections.singletonList(closed), lists.getBlackListList());
		} finally {
			responder.close();
		}
	}

	@Test
	public void hostCountOfTheScannedAddressesGoesBackToTheProvider() {
		stubs.provider.countHosts();
		assertEquals(1, awaitSignal(2666).getDataInt());
	}

	@Test
	public void networkAndRouterReportGoesToTheProviderAndTheCheckServer() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wm).setConnectionInfo(new WifiInfo.Builder().setSsid("office".getBytes(StandardCharsets.UTF_8))
				.setBssid("00:11:22:33:44:55").setRssi(-50).build());
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.ipAddress = 0x0100007f;
		shadowOf(wm).setDhcpInfo(dhcp);
		shadowOf(wm).setScanResults(Collections.singletonList(
				ShadowScanResult.newInstance("office", "00:11:22:33:44:55", "", -50, 5180)));

		stubs.provider.askNetwork();
		assertEquals(3, awaitSignal(2661).getNetworkInfo().getNetworkType());
		CChelperB2BProtocolData.NetworkInfo info = awaitSignal(2663).getNetworkInfo();
		assertEquals("office", info.getSsid());
		assertEquals("5G", info.getBand());
		assertEquals(3, info.getNetworkType());
		assertEquals("127.0.0.1", info.getIp());

		assertNotNull(stubs.http.awaitRequest("saveSmartCheckData", 10000));
		Map<String, String> report = stubs.http.reports.get(0);
		assertEquals(stubs.provider.jid(), report.get("provider_id"));
		assertTrue(report.get("gather_info"), report.get("gather_info").contains("ssid: \"office\""));
	}

	@Test
	public void remoteTextLandsInTheFocusedFieldOfTheHostActivity() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		EditText field = new EditText(activity);
		activity.setContentView(field);
		assertTrue(field.requestFocus());
		idle();

		stubs.provider.sendText("hello");
		for (long end = System.currentTimeMillis() + 30000; field.getText().length() == 0; idle()) {
			assertTrue("no text", System.currentTimeMillis() < end);
		}
		assertEquals("hello", field.getText().toString());
	}
}
