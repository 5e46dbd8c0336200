/*
 * A demo activity that hosts one SdkController, prints every SDK and chat callback, and turns
 * typed command lines into SDK or chat calls. A single dynamic proxy implements all three callback
 * interfaces, so every callback ends up in invoke. invoke records the agent id from a connect or
 * switch success into provider. The chat, image and audio commands later send to that id. The SDK
 * callbacks are registered before init, and the chat callbacks after it.
 */
package com.zalnolio.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.chat.CChelperChatCallbacks;
import com.zalnolio.cchelper.utils.IdGenerator;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.smartsdk.ControlledCallbacks;
import com.zalnolio.smartsdk.SdkController;
import com.zalnolio.smartsdk.StatusControlledCallbacks;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * A host app's part: it sets the SDK up, prints every callback, and turns typed commands into SDK calls.
 * Extras "host" and "port": the SDK's HTTP server.
 */
public class ExampleActivity extends Activity implements InvocationHandler {

	/**
	 * The launcher handles the words after "the device's" (click, stars, shot, quit) and passes
	 * every other line to command.
	 */
	public static final String HELP = "commands: connect [NAME], agent ID, chat TEXT, image PATH, audio PATH SECONDS,"
			+ " share yes|no, camera yes|no, rate 1-5,"
			+ " wait yes|no, voice on|off, video on|off, cam on|off, custom on|off, stop, release, init;"
			+ " the device's: click BUTTON-TEXT (taps the SDK's dialog or floating button), stars N (sets the shown rating bar), shot [FILE.png], quit";

	private final SdkController sdk = new SdkController();
	private TextView log;
	/**
	 * Stays null until onConnectSuccess or onSwitchProviderSuccess arrives, so chat, image and
	 * audio sent earlier go to a null recipient.
	 */
	private String provider;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		setTitle("Example host app, SDK " + sdk.getVersion());
		log = new TextView(this);
		log.setBackgroundColor(Color.WHITE);
		log.setTextColor(Color.DKGRAY);
		setContentView(log);
		// The proxy class implements every listed interface, so each of the three casts below
		// succeeds on the same object.
		Object callbacks = Proxy.newProxyInstance(getClassLoader(),
				new Class<?>[] { ControlledCallbacks.class, StatusControlledCallbacks.class, CChelperChatCallbacks.class }, this);
		sdk.registerControlledCallbacks((ControlledCallbacks) callbacks);
		sdk.registerStatusControlledCallbacks((StatusControlledCallbacks) callbacks);
		init();
		// the chat's callbacks, through the chat store that init starts
		CCChatManager.getInstance().registerCChelperChatCallbacks((CChelperChatCallbacks) callbacks);
	}

	private void init() {
		sdk.init(this, "example-app-key");
		sdk.setDebug(true);
		sdk.setInitUrl("http://" + getIntent().getStringExtra("host") + ":" + getIntent().getIntExtra("port", 18080)
				+ "/server-php/api/getOfficialRequestUri");
	}

	/** Every SDK and chat callback: printed and shown; onConnectSuccess and onSwitchProviderSuccess name the agent to chat with. */
	@Override
	public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
		// equals, hashCode and toString called on the proxy go to this activity. Returning null
		// for them would make hashCode fail when its int result is unboxed.
		if (m.getDeclaringClass() == Object.class) {
			return m.invoke(this, args);
		}
		if (m.getName().equals("onConnectSuccess") || m.getName().equals("onSwitchProviderSuccess")) {
			// The first argument is taken as the agent id and cast to String.
			provider = (String) args[0];
		}
		// args is null for callbacks with no parameters, so only the method name is printed.
		String line = "callback " + m.getName() + (args == null ? "" : " " + Arrays.toString(args));
		System.out.println(line);
		// the chat's callbacks come on the XMPP connection's thread
		runOnUiThread(() -> log.append(line + "\n"));
		// null is the proxy's result for every callback, which suits callbacks returning void.
		return null;
	}

	/** Runs one typed command; false if it is not one. */
	public boolean command(String line) {
		// The limit of 2 keeps the rest of the line whole. "chat hello there" gives the verb
		// "chat" and the argument "hello there". A blank line gives the verb "", which falls to
		// default.
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		// Only the exact words "yes" and "on" count as true; "no", "off", an empty argument and
		// anything else are false.
		boolean yes = arg.equals("yes") || arg.equals("on");
		switch (w[0]) {
		case "connect":
			sdk.startConnect(1, null, 0, null, "", "", arg.isEmpty() ? "example user" : arg, "");
			break;
		case "agent":
			sdk.startConnectByUserId(arg);
			break;
		case "image":
			CCChatManager.getInstance().sendPicMessage(provider, arg);
			break;
		case "audio":
			String[] a = arg.split("\\s+");
			// "audio /sdcard/a.amr 5" sends path a[0] with 5 seconds. A missing or non-numeric
			// seconds value throws out of command.
			CCChatManager.getInstance().sendShortAudioMessage(provider, a[0], Integer.parseInt(a[1]));
			break;
		case "chat":
			// a text message as the SDK's chat makes one (XmppClientManager.sendTextMessage)
			CCChatMessage m = new CCChatMessage();
			m.setId(IdGenerator.generateId());
			m.setChatFrom(SharedPreferencesUtils.getAppUUID());
			m.setChatTo(provider);
			m.setMessageTime(System.currentTimeMillis());
			// SEND with INPROGRESS marks an outgoing message whose delivery is not yet reported.
			m.setUserType(CCChatMessage.UserType.SEND);
			m.setMessageStatus(CCChatMessage.Status.INPROGRESS);
			m.setMsgType(CCChatMessage.Type.TXT);
			m.setMessageText(arg);
			sdk.sendChatMessage(m);
			break;
		case "share":
			sdk.respondRemoteDesktopRequest(yes);
			break;
		case "camera":
			sdk.respondCameraRequest(yes);
			break;
		case "rate":
			sdk.respondSatisfactionRequest(Integer.parseInt(arg));
			break;
		case "wait":
			sdk.respondProviderBusy(yes);
			break;
		case "voice":
			sdk.toggleVoice(yes);
			break;
		case "video":
			// "video" switches desktop sharing, while "cam" below switches the camera.
			sdk.toggleDesktopShared(yes);
			break;
		case "cam":
			sdk.toggleCamera(yes);
			break;
		case "custom":
			sdk.setCustomMode(yes);
			break;
		case "stop":
			sdk.stop();
			break;
		case "release":
			sdk.release();
			break;
		// Runs init() again on the same controller; the callback registrations done in onCreate
		// are not repeated.
		case "init":
			init();
			break;
		default:
			// The launcher prints HELP when command returns false.
			return false;
		}
		return true;
	}
}
