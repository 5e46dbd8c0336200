package com.zalnolio.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.utils.IdGenerator;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.smartsdk.ControlledCallbacks;
import com.zalnolio.smartsdk.SdkController;
import com.zalnolio.smartsdk.StatusControlledCallbacks;

import java.util.Arrays;

/**
 * A host app's part: it sets the SDK up, prints every callback, and turns typed commands into SDK calls.
 * Extras "host" and "port": the SDK's HTTP server.
 */
public class ExampleActivity extends Activity implements ControlledCallbacks, StatusControlledCallbacks {

	public static final String HELP = "commands: connect [NAME], chat TEXT, share yes|no, camera yes|no, rate 1-5,"
			+ " wait yes|no, voice on|off, video on|off, cam on|off, custom on|off, stop, release, init;"
			+ " and the device's: click BUTTON-TEXT (a tap on the SDK's dialogs and floating buttons), shot [FILE.png], quit";

	private final SdkController sdk = new SdkController();
	private TextView log;
	private String provider;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.WHITE);
		setTitle("Example host app, SDK " + sdk.getVersion());
		log = new TextView(this);
		log.setTextColor(Color.DKGRAY);
		page.addView(log);
		setContentView(page);
		sdk.registerControlledCallbacks(this);
		sdk.registerStatusControlledCallbacks(this);
		init();
	}

	private void init() {
		sdk.init(this, "example-app-key");
		sdk.setDebug(true);
		sdk.setInitUrl("http://" + getIntent().getStringExtra("host") + ":" + getIntent().getIntExtra("port", 18080)
				+ "/server-php/api/getOfficialRequestUri");
	}

	/** Runs one typed command; false if it is not one. */
	public boolean command(String line) {
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		boolean yes = arg.equals("yes") || arg.equals("on");
		switch (w[0]) {
		case "connect":
			sdk.startConnect(1, null, 0, null, "", "", arg.isEmpty() ? "example user" : arg, "");
			break;
		case "chat":
			CCChatMessage m = new CCChatMessage();
			m.setId(IdGenerator.generateId());
			m.setChatFrom(SharedPreferencesUtils.getAppUUID());
			m.setChatTo(provider);
			m.setMessageTime(System.currentTimeMillis());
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
		case "init":
			init();
			break;
		default:
			return false;
		}
		return true;
	}

	private void print(String name, Object... args) {
		String s = "callback " + name + (args.length > 0 ? " " + Arrays.toString(args) : "");
		System.out.println(s);
		log.append(s + "\n");
	}

	@Override
	public void onAlreadyStart() {
		print("onAlreadyStart");
	}

	@Override
	public void onProviderStopConnect() {
		print("onProviderStopConnect");
	}

	@Override
	public void onServerError(int code) {
		print("onServerError", code);
	}

	@Override
	public void onStopConnect() {
		print("onStopConnect");
	}

	@Override
	public void onCameraStatus(int operation, boolean isOpen) {
		print("onCameraStatus", operation, isOpen);
	}

	@Override
	public void onConnectSuccess(String providerId, String workNumber) {
		provider = providerId;
		print("onConnectSuccess", providerId, workNumber);
	}

	@Override
	public void onProviderBusy() {
		print("onProviderBusy");
	}

	@Override
	public void onRequestOpenCamera(int operation) {
		print("onRequestOpenCamera", operation);
	}

	@Override
	public void onRequestSatisfaction() {
		print("onRequestSatisfaction");
	}

	@Override
	public void onRequestDesktopShared() {
		print("onRequestDesktopShared");
	}

	@Override
	public void onRespondTimeout(int operation) {
		print("onRespondTimeout", operation);
	}

	@Override
	public void onDesktopSharedStatus(boolean success) {
		print("onDesktopSharedStatus", success);
	}

	@Override
	public void onSwitchProviderSuccess(String providerId, String workNumber) {
		provider = providerId;
		print("onSwitchProviderSuccess", providerId, workNumber);
	}

	@Override
	public void onVoiceConnectStatus(boolean success) {
		print("onVoiceConnectStatus", success);
	}

	@Override
	public void onWaitingClientNum(int waitingClientNum) {
		print("onWaitingClientNum", waitingClientNum);
	}
}
