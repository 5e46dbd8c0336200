package com.zalnolio.smartsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.smartsdk.connect.xmpp.CChelperService;
import com.zalnolio.smartsdk.manager.CCHelperManager;
import com.zalnolio.stubs.Stubs;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A host app's SdkController against the in-process stand-ins: init, callbacks recorded as
 * "name arg arg", startConnect up to the login. Robolectric binds no service by itself, so the
 * SDK's CChelperService is handed to bindService here, and its onBind runs once the SDK has
 * registered, as a device would run it.
 */
public class SdkRig {

	public final Application app = RuntimeEnvironment.getApplication();
	public final Stubs stubs;
	public final SdkController sdk = new SdkController();
	/** Every host callback, in order. */
	public final List<String> calls = new ArrayList<String>();
	private final ServiceController<CChelperService> service;

	public SdkRig(boolean customMode) throws Exception {
		stubs = Stubs.start();
		RSAUtils_php.setPublicKey(null);
		service = Robolectric.buildService(CChelperService.class).create();
		Constructor<?> binder = Class.forName(CChelperService.class.getName() + "$LocalBinder")
				.getDeclaredConstructor(CChelperService.class);
		binder.setAccessible(true);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CChelperService.class),
				(IBinder) binder.newInstance(service.get()));
		sdk.init(app, "test-app-key");
		sdk.setCustomMode(customMode);
		sdk.setInitUrl(stubs.officialUri());
		Object recorder = Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ControlledCallbacks.class, StatusControlledCallbacks.class }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method m, Object[] args) {
						StringBuilder call = new StringBuilder(m.getName());
						for (Object a : args == null ? new Object[0] : args) {
							call.append(' ').append(a);
						}
						synchronized (calls) {
							calls.add(call.toString());
						}
						return null;
					}
				});
		sdk.registerControlledCallbacks((ControlledCallbacks) recorder);
		sdk.registerStatusControlledCallbacks((StatusControlledCallbacks) recorder);
	}

	/** startConnect, then the service's onBind, up to the login result. */
	public void connect() {
		sdk.startConnect(1, null, 0, null, "", "", "tester", "");
		ShadowLooper.idleMainLooper();
		service.get().onBind(new Intent(app, CChelperService.class));
		for (long end = System.currentTimeMillis() + 30000; !CCHelperManager.getInstance().isLoggedIn()
				&& !hasCall("onProviderBusy") && !hasCall("onServerError"); idle()) {
			assertTrue("no login result: " + calls, System.currentTimeMillis() < end);
		}
	}

	public boolean hasCall(String prefix) {
		synchronized (calls) {
			for (String c : calls) {
				if (c.startsWith(prefix)) {
					return true;
				}
			}
			return false;
		}
	}

	/** Waits, running the main looper, for a host callback starting with this text, and returns it. */
	public String awaitCall(String prefix) {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle()) {
			synchronized (calls) {
				for (String c : calls) {
					if (c.startsWith(prefix)) {
						return c;
					}
				}
			}
		}
		throw new AssertionError("no " + prefix + " in " + calls);
	}

	/** The next signal of this type the customer-service side receives, running the main looper meanwhile. */
	public SignalProtocol awaitSignal(int type) {
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; idle()) {
			SignalProtocol p = stubs.desk.awaitSignal(type, 30);
			if (p != null) {
				return p;
			}
		}
		throw new AssertionError("no signal " + type + ": " + stubs.desk.signals);
	}

	public void close() {
		sdk.stop();
		sdk.release();
		service.destroy();
		stubs.close();
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
