/*
 * Connects a ChatServiceConnector to a Robolectric-built CChelperService and records every
 * XmppCallback as a string in events. The constructor starts the Stubs servers, resets the
 * process-wide RSA key and points the connector at them. bind registers, builds the service and
 * hands its binder to the shadow application before calling connector.bind, so the bind resolves
 * to that service. Tests wait on events with waitFor, which pumps the main looper; close stops the
 * connector before destroying the service and closing the servers.
 */
package com.zalnolio.smartsdk.connect.xmpp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.xmpp.XmppCallback;
import com.zalnolio.stubs.Stubs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.jivesoftware.smack.SmackConfiguration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Test support: the stand-in servers and a client connected through ChatServiceConnector, as the engine does it. */
public class XmppSession implements XmppCallback {
	public final Application app = RuntimeEnvironment.getApplication();
	public final Stubs stubs;
	public final ChatServiceConnector connector = new ChatServiceConnector();
	/**
	 * Null until bind runs, which is why close checks it.
	 */
	public ServiceController<CChelperService> service;
	/** Every event received, as "name arg". */
	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());

	public XmppSession() throws Exception {
		// the stand-ins' own XMPP logins are slow on first use in the sandbox
		SmackConfiguration.setDefaultPacketReplyTimeout(20000);
		stubs = Stubs.start();
		// the RSA key is loaded once per process: each test starts without it
		RSAUtils_php.setPublicKey(null);
		connector.setInitUrl(stubs.officialUri());
		connector.setListener(this);
	}

	/** register, then the service's onBind (which connects) reached through bindService. */
	public void bind() {
		connector.register(app, "test-app-key", "tester");
		// create() runs onCreate; onBind is called by hand because the shadow application's
		// bindService only hands back a binder registered for it.
		service = Robolectric.buildService(CChelperService.class).create();
		IBinder binder = service.get().onBind(new Intent(app, CChelperService.class));
		// Must come before connector.bind: the shadow application answers bindService for this
		// component with this binder.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CChelperService.class), binder);
		connector.bind();
	}

	public void login() {
		bind();
		waitFor("login", () -> count("login") == 1);
	}

	public void close() {
		connector.stop();
		if (service != null) {
			service.destroy();
		}
		stubs.close();
	}

	/**
	 * Counts events beginning with prefix, so "error 3" and "error 5" both count for "error"; the
	 * list is locked while iterating because callbacks may add to it from other threads.
	 */
	public int count(String prefix) {
		int n = 0;
		synchronized (events) {
			for (String e : events) {
				n += e.startsWith(prefix) ? 1 : 0;
			}
		}
		return n;
	}

	/** Runs the main looper until cond holds. */
	public static void waitFor(String what, BooleanSupplier cond) {
		// Fails the test after 30 seconds; until then each round idles the main looper so posted
		// callbacks run, then sleeps 20 ms so background threads can progress before the condition
		// is checked again.
		long end = System.currentTimeMillis() + 30000;
		while (!cond.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// waitFor declares no checked exceptions, so an interruption is rethrown
				// unchecked.
				throw new RuntimeException(e);
			}
		}
	}

	public void onLoginSuccess() {
		events.add("login");
	}

	public void onReceiveSignaling(String from) {
		events.add("signaling " + from);
	}

	public void onReceiveSignal(String from, SignalProtocol signal) {
		// Records only the signal's type; the sender is dropped.
		events.add("signal " + signal.getType());
	}

	public void onReceiveNotification(String from, String to, String body) {
		events.add("notification " + from + " " + to + " " + body);
	}

	public void onServerError(int error) {
		events.add("error " + error);
	}

	public void onReceiveChatData(CCChatMessage message) {
		events.add("chat " + message.getMsgType());
	}

	public void onSendChatMessageFailed(CCChatMessage message) {
		events.add("failed " + message.getMsgType());
	}

	public void onSendChatMessageSuccess(CCChatMessage message) {
		events.add("sent " + message.getMsgType());
	}

	public void onReconnected() {
		events.add("reconnected");
	}
}
