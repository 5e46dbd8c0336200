/*
 * Runs ExampleActivity as a JUnit test under Robolectric: main starts JUnitCore so the runner
 * builds the Android runtime. run() points the SDK's static network settings at this machine and
 * grants permissions. It then registers the service's binder for bindService, declares
 * ExampleActivity as the launcher and starts it. Its loop reads stdin lines, advances the main
 * looper by real elapsed time and calls host() for device duties. It then dispatches the line to
 * click, stars, shot or the activity's command. started, bound and toasts carry state between
 * passes. topmost, find and windows search the WindowManagerGlobal windows, and shot composites
 * them into a PNG.
 */
package com.zalnolio.example;

import static android.view.WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW;
import static android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalnolio.smartsdk.connect.xmpp.CChelperService;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.wifi.BroadcastProbe;
import com.zalnolio.smartsdk.wifi.NetworkDiscovery;
import com.zalnolio.stubs.DeviceCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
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
@Config(shadows = { DeviceCamera.class, DeviceCamera.YuvEncoder.class })
public class ExampleLauncher {

	public static void main(String[] args) {
		// Exits with 0 when the test passes and 1 otherwise, with each failure's trace on standard
		// error.
		Result r = JUnitCore.runClasses(ExampleLauncher.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	// Read when the runner creates the test instance, by which time the runtime's application
	// exists.
	private final Application app = RuntimeEnvironment.getApplication();
	/** The activity stack, ExampleActivity at the bottom. */
	private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
	// Created once in run(); host() calls its onBind when a new bind is seen.
	private ServiceController<CChelperService> service;
	// bound holds the bound connection count seen on the last pass. toasts holds the number of
	// toasts already printed. shots numbers the default screenshot names.
	private int bound, toasts, shots;

	@Test
	public void run() throws Exception {
		String host = System.getProperty("example.host", "127.0.0.1");
		int port = Integer.getInteger("example.port", 18080);
		// probes, scans and reports stay on this machine
		BroadcastProbe.probeAddress = "127.0.0.1";
		BroadcastProbe.localAddress = "127.0.0.2";
		NetworkDiscovery.scanAddress = "127.0.0.1";
		// Same host and port as the activity's init URL, so both reach one server.
		GatherInfoReporter.saveUrl = "http://" + host + ":" + port + "/server-php/api/saveSmartCheckData";
		shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
				Manifest.permission.INTERNET);
		service = Robolectric.buildService(CChelperService.class).create();
		// The nested LocalBinder takes the service as its constructor argument. It is reached by
		// reflection and made accessible here because it cannot be reached from this package.
		Constructor<?> binder = Class.forName(CChelperService.class.getName() + "$LocalBinder")
				.getDeclaredConstructor(CChelperService.class);
		binder.setAccessible(true);
		// A bindService for this component then receives this binder in its connection.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CChelperService.class),
				(IBinder) binder.newInstance(service.get()));
		// the app's manifest: ExampleActivity is its launcher activity (what the chat notification opens)
		ComponentName launcher = new ComponentName(app, ExampleActivity.class);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
		// setup() takes the activity through create, start and resume. The extras are what
		// ExampleActivity.init reads.
		started.add(Robolectric.buildActivity(ExampleActivity.class,
				new Intent(app, ExampleActivity.class).putExtra("host", host).putExtra("port", port)).setup());
		ExampleActivity activity = (ExampleActivity) started.get(0).get();

		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		// Blocking stdin reads stay on this thread so the main loop can keep the looper moving.
		// End of input queues "quit", so the loop still ends.
		Thread reader = new Thread(() -> {
			for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
				lines.add(in.nextLine().trim());
			}
			lines.add("quit");
		});
		reader.setDaemon(true);
		reader.start();
		System.out.println(ExampleActivity.HELP);
		// Each pass waits up to 20 ms for a line, then idles the main looper for the real time
		// since the last pass. A pass whose poll took 20 ms runs every message due within those 20
		// ms, so SDK timers fire about in real time.
		for (long last = System.currentTimeMillis();;) {
			String line = lines.poll(20, TimeUnit.MILLISECONDS);
			long now = System.currentTimeMillis();
			ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS);
			last = now;
			// Runs on every pass, including passes with no input.
			host();
			if (line == null || line.isEmpty()) {
				continue;
			} else if (line.equals("quit")) {
				break;
			} else if (line.startsWith("click ")) {
				click(line.substring(6).trim());
			} else if (line.matches("stars \\d+")) {
				stars(Integer.parseInt(line.substring(6)));
			} else if (line.startsWith("shot")) {
				// Lines are trimmed, so "shot" alone saves screen-1.png, then screen-2.png and so
				// on. "shot out.png" saves out.png, and the counter rises only for default names.
				shot(new File(line.length() > 5 ? line.substring(5).trim() : "screen-" + ++shots + ".png"));
			} else if (!activity.command(line)) {
				System.out.println(ExampleActivity.HELP);
			}
		}
	}

	/** The device's part: the service's onBind when the SDK binds it; the SDK's activities started, paused, ended. */
	private void host() throws Exception {
		// Robolectric records bindService connections but does not call onBind. onBind is
		// therefore called once whenever the count rises, by one or more. Tracking drops as well
		// lets a later rebind trigger it again.
		int n = shadowOf(app).getBoundServiceConnections().size();
		if (n > bound) {
			service.get().onBind(new Intent(app, CChelperService.class));
		}
		bound = n;
		// Walks down from the top and never touches index 0, so ExampleActivity stays. A finishing
		// top activity is resumed, so it is paused before stop and destroy. Lower ones were paused
		// when covered at the next loop and only need stop and destroy. Only removing the top
		// resumes the one beneath.
		for (int i = started.size() - 1; i > 0; i--) {
			if (started.get(i).get().isFinishing()) {
				boolean top = i == started.size() - 1;
				(top ? started.get(i).pause() : started.get(i)).stop().destroy();
				started.remove(i);
				if (top) {
					started.get(i - 1).resume();
				}
			}
		}
		// Each queued start intent pauses the current top and pushes the new activity through
		// setup. The intent must name its component class.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			started.get(started.size() - 1).pause();
			started.add(Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup());
		}
		// Several toasts shown within one pass print only the latest text.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** A tap on a shown button with this text. */
	private void click(String text) {
		// Buttons are TextViews, so "click ok" finds a clickable button reading "OK", since the
		// case is ignored.
		View v = topmost(b -> b.isClickable() && b instanceof TextView && ((TextView) b).getText().toString().equalsIgnoreCase(text));
		if (v != null) {
			v.performClick();
		} else {
			System.out.println("no button " + text);
		}
	}

	/** A finger on the nth star of the shown rating bar (the SDK's rating dialog). */
	private void stars(int n) {
		RatingBar bar = (RatingBar) topmost(v -> v instanceof RatingBar);
		if (bar != null) {
			bar.setRating(n);
		} else {
			System.out.println("no rating bar");
		}
	}

	/** The first shown view that is wanted: the topmost dialog's, else the floating controls'. */
	private static View topmost(Predicate<View> wanted) {
		// windows() is lowest layer first, and reversing it makes the list top-down. The stable
		// sort then moves system windows (type >= FIRST_SYSTEM_WINDOW, such as overlays) after all
		// others. Dialogs and activities are searched top-down first, and the floating controls
		// last.
		List<View> windows = windows();
		Collections.reverse(windows);
		Collections.sort(windows, (a, b) -> Boolean.compare(type(a) >= FIRST_SYSTEM_WINDOW, type(b) >= FIRST_SYSTEM_WINDOW));
		for (View w : windows) {
			View v = find(w, wanted);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	private static View find(View v, Predicate<View> wanted) {
		// isShown also requires every ancestor to be visible. Matching is depth-first, parent
		// before children, and the first hit in child order wins.
		if (v.isShown() && wanted.test(v)) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), wanted);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The windows on the screen, lowest layer first. */
	private static List<View> windows() {
		// Sorting a copy leaves WindowManagerGlobal's own list unchanged. Application types (from
		// 1) come before sub-windows (from 1000) and system windows (from 2000), and equal types
		// keep their order.
		List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
		Collections.sort(windows, (a, b) -> type(a) - type(b));
		return windows;
	}

	/** Every window on the screen (activities, dialogs, overlays), lowest layer first, drawn into one PNG. */
	private void shot(File file) throws Exception {
		List<View> windows = windows();
		// Needs at least one window. The canvas takes the size of the lowest window's root.
		View screen = windows.get(0).getRootView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		for (View w : windows) {
			// Hidden windows and windows not yet laid out are skipped, but they are still counted
			// in the saved message.
			if (w.getVisibility() != View.VISIBLE || w.getWidth() == 0) {
				continue;
			}
			WindowManager.LayoutParams lp = (WindowManager.LayoutParams) w.getLayoutParams();
			if ((lp.flags & FLAG_DIM_BEHIND) != 0) {
				// Darkens everything drawn so far. A dimAmount of 0.6 gives black with alpha
				// (int)(0.6*255) = 153.
				canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
			}
			Rect at = new Rect();
			// An unset gravity (0) is placed at top-start. A CENTER window of 400x300 on a
			// 1080x1920 bitmap, with x and y at 0, lands at left 340 and top 810.
			Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, w.getWidth(), w.getHeight(),
					new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
			// save and restore keep one window's translation from shifting the next.
			canvas.save();
			canvas.translate(at.left, at.top);
			w.draw(canvas);
			canvas.restore();
		}
		try (OutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file.getAbsolutePath() + " (" + windows.size() + " windows)");
	}

	private static int type(View w) {
		// Every window is expected to carry WindowManager.LayoutParams.
		return ((WindowManager.LayoutParams) w.getLayoutParams()).type;
	}
}
