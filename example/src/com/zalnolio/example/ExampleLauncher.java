package com.zalnolio.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.zalnolio.smartsdk.connect.xmpp.CChelperService;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.wifi.BroadcastProbe;
import com.zalnolio.smartsdk.wifi.NetworkDiscovery;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs ExampleActivity under Robolectric, which stands in for the device: reads commands from standard input,
 * keeps the main looper running in real time, and does what Android does for the app and Robolectric does not
 * (binds the SDK's service, starts the activities the SDK asks for). Settings: -Dexample.host, -Dexample.port.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ExampleLauncher {

	public static void main(String[] args) {
		Result r = new JUnitCore().run(ExampleLauncher.class);
		for (Failure f : r.getFailures()) {
			System.err.println(f.getTrace());
		}
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<ActivityController<? extends Activity>> started = new ArrayList<ActivityController<? extends Activity>>();
	private ServiceController<CChelperService> service;
	private int bound, toasts, shots;

	@Test
	public void run() throws Exception {
		String host = System.getProperty("example.host", "127.0.0.1");
		int port = Integer.getInteger("example.port", 18080);
		// probes, scans and reports stay on this machine
		BroadcastProbe.probeAddress = "127.0.0.1";
		BroadcastProbe.localAddress = "127.0.0.2";
		NetworkDiscovery.scanAddress = "127.0.0.1";
		GatherInfoReporter.saveUrl = "http://" + host + ":" + port + "/server-php/api/saveSmartCheckData";
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.INTERNET);
		service = Robolectric.buildService(CChelperService.class).create();
		Constructor<?> binder = Class.forName(CChelperService.class.getName() + "$LocalBinder")
				.getDeclaredConstructor(CChelperService.class);
		binder.setAccessible(true);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CChelperService.class),
				(IBinder) binder.newInstance(service.get()));
		ExampleActivity main = Robolectric.buildActivity(ExampleActivity.class,
				new Intent(app, ExampleActivity.class).putExtra("host", host).putExtra("port", port)).setup().get();

		final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
		Thread reader = new Thread() {
			public void run() {
				try {
					BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
					for (String l; (l = in.readLine()) != null;) {
						lines.add(l.trim());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				lines.add("quit");
			}
		};
		reader.setDaemon(true);
		reader.start();
		System.out.println(ExampleActivity.HELP);
		for (long last = System.currentTimeMillis();;) {
			String line = lines.poll(20, TimeUnit.MILLISECONDS);
			long now = System.currentTimeMillis();
			ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
			last = now;
			host();
			if (line == null || line.isEmpty()) {
				continue;
			} else if (line.equals("quit")) {
				break;
			} else if (line.startsWith("shot")) {
				shot(new File(line.length() > 5 ? line.substring(5).trim() : "screen-" + ++shots + ".png"));
			} else if (!main.command(line)) {
				System.out.println(ExampleActivity.HELP);
			}
		}
	}

	/** The device's part: the service's onBind when the SDK binds it, the SDK's activities started and ended. */
	private void host() throws Exception {
		int n = shadowOf(app).getBoundServiceConnections().size();
		if (n > bound) {
			service.get().onBind(new Intent(app, CChelperService.class));
		}
		bound = n;
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			started.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup());
		}
		for (Iterator<ActivityController<? extends Activity>> it = started.iterator(); it.hasNext();) {
			ActivityController<? extends Activity> c = it.next();
			if (c.get().isFinishing()) {
				c.pause().stop().destroy();
				it.remove();
			}
		}
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Every window on the screen (activities, dialogs, overlays), lowest layer first, drawn into one PNG. */
	private void shot(File file) throws Exception {
		List<View> windows = new ArrayList<View>(WindowManagerGlobal.getInstance().getWindowViews());
		java.util.Collections.sort(windows, (a, b) -> type(a) - type(b));
		View screen = windows.get(0).getRootView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View w : windows) {
			if (w.getVisibility() != View.VISIBLE || w.getWidth() == 0) {
				continue;
			}
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
			if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
				canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
			}
			int[] at = new int[2];
			w.getLocationOnScreen(at);
			canvas.save();
			canvas.translate(at[0], at[1]);
			w.draw(canvas);
			canvas.restore();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath() + " (" + windows.size() + " windows)");
	}

	private static int type(View w) {
		return ((WindowManager.LayoutParams) w.getLayoutParams()).type;
	}
}
