/*
 * Drives one support session from connect to stop. The start command (0) registers and binds the
 * XMPP connector under a 30 s connect timer; onLoginSuccess then sends the login signal under a 20
 * s login timer, and a LOGIN_RESULT with code 1 stores the provider's JID and name. Provider
 * requests are saved, timed for 30 s and passed to the UI and the listener; the answering commands
 * (3 to 6) cancel their timer and reply, and an accepted share or camera request connects its
 * session to the relay named in the request. The started flag gates every posted handler and
 * timer, and stop cancels everything still pending on the main handler.
 */
package com.zalnolio.smartsdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.signaling.CallController;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SystemProperty;
import com.zalnolio.cchelper.xmpp.XmppCallback;
import com.zalnolio.cchelper.xmpp.XmppClientManager;
import com.zalnolio.cchelper.xmpp2.SignalSender;
import com.zalnolio.cchelper.xmpp2.SignalTypes;
import com.zalnolio.smartsdk.ConnectEventListener;
import com.zalnolio.smartsdk.SessionWorker;
import com.zalnolio.smartsdk.activityManager.ActivityLifecycleMonitor;
import com.zalnolio.smartsdk.connect.xmpp.ChatServiceConnector;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;
import com.zalnolio.smartsdk.dispatch.ReplyListener;
import com.zalnolio.smartsdk.graphic.GraphicManager;
import com.zalnolio.smartsdk.ui.SessionInfo;
import com.zalnolio.smartsdk.thread.WifiRouterInfoThread;
import com.zalnolio.smartsdk.ui.GatherInfoReporter;
import com.zalnolio.smartsdk.wifi.HostDiscovery;
import com.zalnolio.smartsdk.wifi.NetworkUtil;
import com.zalnolio.smartsdk.wifi.RouterHolder;
import com.zalnolio.smartsdk.wifi.WifiRouterBean;

import java.util.ArrayList;

/**
 * 引擎层: 执行 SdkController 发来的命令 (what 0, arg1 为操作), 解析客服端经 XMPP 发来的信令,
 * 并把各会话的报告转成 ConnectEventListener 回调与界面事件 (MessageDispatcher.dispatchMessage).
 * 回调与界面事件都在主线程上发出; 发信令在 SessionWorker 线程上做.
 */
public class CCHelperManager implements ReplyListener, XmppCallback, CallController.CallEventListener {

	/** 登录结果等待时间 */
	private static final long LOGIN_TIMEOUT = 20000L;
	/** 连接, 及向用户提出的请求 (共享, 摄像头, 评价, 排队, 语音) 的等待时间 */
	static final long REQUEST_TIMEOUT = 30000L;
	/**
	 * Protocol version sent both in the login message and in the answer to a screen-share request.
	 */
	private static final int CONNECT_VERSION = 2;

	private static CCHelperManager instance;

	private Context mContext;
	private SessionManager sessionManager;
	private ConnectEventListener callback;
	private ChatServiceConnector connector;
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Set by startConnect and cleared by stop; posted handlers and timeouts check it, so XMPP
	 * events that arrive after stop change nothing. It is volatile because it is read across
	 * threads.
	 */
	private volatile boolean started = false;
	/**
	 * True only after a LOGIN_RESULT with code 1 that lists at least one provider; it decides
	 * whether stop sends the client-stop signal.
	 */
	private volatile boolean loggedIn = false;
	// 客服的 JID, 发给客服的信令都发到这里
	private String providerJid;
	/**
	 * Provider name from a successful LOGIN_RESULT or a PROVIDER_SWITCH; it is also passed with
	 * the reconnect UI event.
	 */
	private String workNumber;
	// 最近一次共享屏幕或摄像头请求所带的中转地址与客服公钥
	private CChelperB2BProtocolData.SessionServer sessionServer;
	private CChelperB2BProtocolData.RSA providerRsa;
	/**
	 * Supplies the controllable flag and the session mode when the user accepts the share.
	 */
	private CChelperB2BProtocolData.DesktopSharedRequest desktopRequest;
	/**
	 * Data of the last CAMERA_REQUEST; the camera opened on accept, and the id reported when
	 * report 20497 arrives.
	 */
	private int cameraId;

	public static synchronized CCHelperManager getInstance() {
		if (instance == null) {
			instance = new CCHelperManager();
		}
		return instance;
	}

	private CCHelperManager() {
	}

	/**
	 * Must run before any command or signal, because it sets sessionManager and connector, which
	 * handleMessage, startConnect and stop use directly.
	 */
	public void init(Context context, SessionManager sm) {
		mContext = context;
		sessionManager = sm;
		sm.setStatusListener(this);
		MessageDispatcher.getInstance().setReplyListener(this);
		// 活动监视从此开始, 截屏与按键过滤靠它
		ActivityLifecycleMonitor monitor = sm.createActivityController();
		monitor.setStateListener(activityStateListener);
		// The monitor also becomes the handler for uncaught exceptions on every thread of the
		// process.
		Thread.setDefaultUncaughtExceptionHandler(monitor);
		sm.createSessionWorker();
		// 聊天消息的存储与通知
		CCChatManager.getInstance().init(context);
		connector = new ChatServiceConnector();
		connector.setListener(this);
	}

	public void setCallback(ConnectEventListener listener) {
		callback = listener;
	}

	public boolean isXmppConnected() {
		return started;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	/**
	 * Dispatches on msg.arg1, and obj's type depends on it: Boolean for 1, 2, 3, 5, 6 and 9,
	 * Integer for 4, SurfaceView for 7, CCChatMessage for 8 and String for 17. An obj of another
	 * type throws ClassCastException.
	 */
	public void handleMessage(Message msg) {
		Object obj = msg.obj;
		switch (msg.arg1) {
		case 0:
			startConnect();
			break;
		case 1:
			sessionManager.createGraphicSession().setPaused((Boolean) obj);
			break;
		case 2:
			sessionManager.createRtcSession().toggleVoice((Boolean) obj);
			break;
		case 3:
			respondDesktopRequest((Boolean) obj);
			break;
		case 4:
			// Command 4 answers a satisfaction request; removing ratingTimeout first keeps the
			// timeout from firing after the grade has been sent.
			final int grade = (Integer) obj;
			handler.removeCallbacks(ratingTimeout);
			sendSignal(new Runnable() {
				@Override
				public void run() {
					SignalSender.getInstance().sendSatisfactionScore(grade);
				}
			});
			break;
		case 5:
			respondCameraRequest((Boolean) obj);
			break;
		case 6:
			respondWait((Boolean) obj);
			break;
		case 7:
			sessionManager.createProviderSession().setCustomSurfaceView((SurfaceView) obj);
			break;
		case 8:
			connector.sendChatMessage((CCChatMessage) obj);
			break;
		case 9:
			sessionManager.createProviderSession().toggleCamera((Boolean) obj);
			break;
		case 17:
			connector.setInitUrl((String) obj);
			break;
		default:
			Logger.d("unknown engine operation " + msg.arg1);
			break;
		}
	}

	/**
	 * The flag is set first so that onLoginSuccess, onServerError and the timers act for this
	 * connection; the connect timer runs until one of those two removes it.
	 */
	private void startConnect() {
		started = true;
		ui(257, 0, null);
		startTimer(connectTimeout);
		// Key choice below: connect type 1 with userId "u1" registers "u1", while type 2, or an
		// empty userId, registers the app key.
		SessionInfo info = sessionManager.createSessionInfo();
		// 连接类型 2 时 userId 为指定客服, 其他时为 appKey
		String sdkKey = info.getConnectType() == 2 || TextUtils.isEmpty(info.getUserId())
				? InfoUtil.getAppKey(mContext) : info.getUserId();
		connector.register(mContext, sdkKey, info.getCustomerName());
		connector.bind();
	}

	/**
	 * Does nothing unless started, so calling it again is harmless.
	 */
	public void stop() {
		if (!started) {
			return;
		}
		started = false;
		// Drops every pending timeout and every posted signal or report handler on the main
		// handler, so none of them runs after stop.
		handler.removeCallbacksAndMessages(null);
		if (loggedIn) {
			sendSignal(new Runnable() {
				@Override
				public void run() {
					SignalSender.getInstance().sendClientStopMessage();
				}
			});
		}
		loggedIn = false;
		providerJid = null;
		connector.stop();
	}

	/**
	 * Stops first, then detaches from the dispatcher and drops its references; init must run again
	 * before the next command.
	 */
	public void release() {
		stop();
		MessageDispatcher.getInstance().setReplyListener(null);
		callback = null;
		sessionManager = null;
		mContext = null;
	}

	/********************************** 命令 **********************************/

	private void respondDesktopRequest(final boolean accept) {
		// Answers the last DESKTOP_REQUEST, sending 1 for accept and 0 for decline; the share
		// timer is removed so it cannot also report a timeout.
		handler.removeCallbacks(shareTimeout);
		// Captured now, so the queued task replies to this provider even if providerJid changes,
		// or stop clears it, before the worker runs.
		final String to = providerJid;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendSharedScreenResult(to, CONNECT_VERSION, accept ? 1 : 0);
			}
		});
		// A decline, or an accept with no saved relay, only sends the answer; an accept connects
		// the graphic session with the relay, key and request fields that DESKTOP_REQUEST stored.
		if (accept && sessionServer != null) {
			ui(770, 0, null);
			sessionManager.createGraphicSession().connect(connectType(), sessionServer.getIp(),
					sessionServer.getPort(), sessionServer.getSessionId(),
					desktopRequest.getControllable(), desktopRequest.getSessionMode(), providerRsa);
		}
	}

	private void respondCameraRequest(final boolean accept) {
		// Same pattern as the share answer, but the answer goes out through sendEncryptedInt.
		handler.removeCallbacks(cameraTimeout);
		final String to = providerJid;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendEncryptedInt(to, accept ? 1 : 0);
			}
		});
		if (accept && sessionServer != null) {
			ui(1025, 0, null);
			CameraController camera = sessionManager.createProviderSession();
			// 摄像头先打开, 中转登录成功时才能取到预览尺寸
			if (camera.openCamera(cameraId)) {
				// Reached only when the camera opened; the answer has already been queued either
				// way.
				camera.connect(connectType(), sessionServer.getIp(), sessionServer.getPort(),
						sessionServer.getSessionId(), cameraId, true,
						SystemProperty.SC_camera_display_pixels, providerRsa);
			}
		}
	}

	/**
	 * true keeps the user in the queue and raises UI event 262; false only calls the listener's
	 * onStop, and this method stops nothing itself.
	 */
	private void respondWait(final boolean wait) {
		handler.removeCallbacks(waitTimeout);
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendWaitMessage(wait);
			}
		});
		if (wait) {
			ui(262, 0, null);
		} else if (callback != null) {
			callback.onStop();
		}
	}

	/**
	 * Read from SessionInfo at each use, not cached.
	 */
	private int connectType() {
		return sessionManager.createSessionInfo().getConnectType();
	}

	/********************************** XMPP **********************************/

	@Override
	public void onLoginSuccess() {
		// Posted to the main thread and ignored after stop, so a login that completes late does
		// not restart timers.
		post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				handler.removeCallbacks(connectTimeout);
				ui(258, 0, null);
				final SessionInfo info = sessionManager.createSessionInfo();
				final int type = info.getConnectType();
				sendSignal(new Runnable() {
					@Override
					public void run() {
						SignalSender.getInstance().sendLoginMessage(mContext, type, info.getUserId(),
								CONNECT_VERSION, info.getProviderId(), info.getCustomerName(), 0,
								"android", null, info.getExtraInfo(), mContext.getPackageName());
					}
				});
				// Replaces the removed connect timer; LOGIN_RESULT removes it, and otherwise it
				// fires 20 s after this point, not after the worker sends the message.
				handler.postDelayed(loginTimeout, LOGIN_TIMEOUT);
			}
		});
	}

	// 超时: 界面事件, 以及由用户回答的请求的操作号 (0 时结束会话; -1 不回调)
	private final Runnable loginTimeout = timeout(260, 0);
	private final Runnable connectTimeout = timeout(259, 0);
	/**
	 * Example: with no command 3 within 30 s, the listener gets onRespondTimeout(3) and then UI
	 * event 769; the two voice timers, with -1, raise only their UI events.
	 */
	private final Runnable shareTimeout = timeout(769, 3);
	private final Runnable cameraTimeout = timeout(1028, 5);
	private final Runnable ratingTimeout = timeout(1281, 4);
	private final Runnable waitTimeout = timeout(261, 6);
	private final Runnable voiceRequestTimeout = timeout(513, -1);
	private final Runnable voiceConnectTimeout = timeout(518, -1);

	/**
	 * Each runnable is built once and held in a field, so removeCallbacks with that same field
	 * cancels it. After stop it does nothing.
	 */
	private Runnable timeout(final int uiType, final int operation) {
		return new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				if (callback != null && operation >= 0) {
					callback.onRespondTimeout(operation);
				}
				ui(uiType, 0, null);
			}
		};
	}

	/**
	 * Removing first restarts the 30 s wait, so a request that repeats does not queue a second
	 * timeout.
	 */
	private void startTimer(Runnable timeout) {
		handler.removeCallbacks(timeout);
		handler.postDelayed(timeout, REQUEST_TIMEOUT);
	}

	@Override
	public void onReceiveSignal(final String from, final SignalProtocol signal) {
		// Moves signal handling to the main thread, where signals run in arrival order together
		// with the timers they start and cancel.
		post(new Runnable() {
			@Override
			public void run() {
				onSignal(from, signal);
			}
		});
	}

	private void onSignal(String from, SignalProtocol signal) {
		Logger.d("receive signal " + signal.getType() + " from " + from);
		// 停止后到达的信令不再处理
		if (!started) {
			return;
		}
		switch (signal.getType()) {
		case SignalTypes.LOGIN_RESULT:
			handler.removeCallbacks(loginTimeout);
			int code = signal.getDataInt();
			String providerId = null;
			// Code 1 with no provider listed still reaches the listener and the UI as code 1, with
			// a null provider id and loggedIn left false.
			if (code == 1 && signal.getProvidersCount() > 0) {
				loggedIn = true;
				providerId = providerJid = signal.getProviders(0).getId();
				workNumber = signal.getProviders(0).getName();
				XmppClientManager.getInstance().initChat(providerJid, workNumber);
			}
			if (code == 2) {
				// 所有客服忙: 询问用户是否排队
				startTimer(waitTimeout);
			}
			if (callback != null) {
				callback.onLoginRespond(code, providerId, workNumber);
			}
			// Only a successful result updates workNumber, so any other code passes the name
			// stored before.
			ui(263, code, workNumber);
			break;
		case SignalTypes.WAIT_RESULT:
			// The same count goes to the UI as arg and to the listener.
			ui(1296, signal.getDataInt(), null);
			if (callback != null) {
				callback.onWaitingClient(signal.getDataInt());
			}
			break;
		case SignalTypes.DESKTOP_REQUEST:
			// Saved first, so the answer and the relay connect use this request's sender, relay
			// and key; command 3 must answer within 30 s.
			keepRequest(from, signal);
			desktopRequest = signal.getDsRequest();
			ui(768, 0, null);
			startTimer(shareTimeout);
			if (callback != null) {
				callback.onRequestDesktopShared();
			}
			break;
		case SignalTypes.CAMERA_REQUEST:
			keepRequest(from, signal);
			// The request's data is the camera id, kept for respondCameraRequest and passed to
			// both the UI and the listener.
			cameraId = signal.getDataInt();
			ui(1024, cameraId, null);
			startTimer(cameraTimeout);
			if (callback != null) {
				callback.onRequestOpenCamera(cameraId);
			}
			break;
		case SignalTypes.SATISFACTION_REQUEST:
			ui(1280, 0, null);
			// Command 4 answers it and removes this timer.
			startTimer(ratingTimeout);
			if (callback != null) {
				callback.onRequestSatisfaction();
			}
			break;
		case SignalTypes.PROVIDER_STOP:
			// Only notifies: no session state is cleared here.
			if (callback != null) {
				callback.onProviderStopConnect();
			}
			ui(1282, 0, null);
			break;
		case SignalTypes.PROVIDER_SWITCH:
			// Later replies and RTC signals go to the new provider's JID, and chat is set up again
			// for it.
			providerJid = signal.getProviders(0).getId();
			workNumber = signal.getProviders(0).getName();
			XmppClientManager.getInstance().initChat(providerJid, workNumber);
			ui(1287, 0, workNumber);
			if (callback != null) {
				callback.onSwitchProviderSuccess(providerJid, workNumber);
			}
			break;
		case SignalTypes.RTC_REQUEST:
			// Replies at once without asking the user, then starts the RTC session with this
			// object as its listener; voiceRequestTimeout runs until onSessionResponse or a voice
			// status removes it.
			ui(512, 0, null);
			startTimer(voiceRequestTimeout);
			sendSignal(new Runnable() {
				@Override
				public void run() {
					SignalSender.getInstance().sendRtcRespond(providerJid);
				}
			});
			RtcSession rtc = sessionManager.createRtcSession();
			rtc.setDefaultVolume();
			rtc.startRtc(this);
			break;
		case SignalTypes.RTC_SIGNAL:
			// The data string is handed unchanged to the RTC session.
			sessionManager.createRtcSession().parseSingleData(signal.getDataString());
			break;
		case SignalTypes.PORT_TEST:
			sessionManager.createDesktopSession().startPortScan(signal.getPortsList(),
					new CommonController.PortScanListener() {
						@Override
						public void onPortScanResult(final ArrayList<Integer> enable,
								final ArrayList<Integer> disable) {
							sendSignal(new Runnable() {
								@Override
								public void run() {
									// The result goes with the disable list first, in the
									// parameter order of sendNetworkLists.
									SignalSender.sendNetworkLists(disable, enable);
								}
							});
						}
					});
			break;
		case SignalTypes.HOST_COUNT_REQUEST:
			// Captured so the count goes back to the device that asked, not to providerJid.
			final String asker = from;
			sessionManager.createDesktopSession().startWifiMonitor(new HostDiscovery.HostCountCallback() {
				@Override
				public void onFinished(final int hostCount) {
					sendSignal(new Runnable() {
						@Override
						public void run() {
							SignalSender.getInstance().sendIntTo(asker, hostCount);
						}
					});
				}
			});
			break;
		case SignalTypes.NETWORK_REPORT_REQUEST:
			reportNetwork(from);
			break;
		case SignalTypes.REMOTE_TEXT:
			// Text from the provider is committed through the desktop session.
			sessionManager.createDesktopSession().commitText(signal.getDataString(), true);
			break;
		default:
			Logger.d("unhandled signal " + signal.getType());
			break;
		}
	}

	// 网络与路由器信息: WifiRouterInfoThread 收集到 RouterHolder 后, 发网络类型 (2661) 与网络信息 (2663),
	// 并交 GatherInfoReporter 上报. 该线程把 IP 存在 password, 信号等级在 rssi, 隐藏 SSID 在 wep
	private void reportNetwork(final String to) {
		// Captured before queuing, because release sets mContext to null.
		final Context ctx = mContext;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				Thread collector = new WifiRouterInfoThread(ctx);
				collector.start();
				try {
					// Blocks the worker until collection ends, so any signal queued after this
					// waits behind it.
					collector.join();
				} catch (InterruptedException e) {
					// When interrupted, nothing is sent or reported.
					return;
				}
				WifiRouterBean router = RouterHolder.getInstance().getRouter();
				int type = NetworkUtil.getNetworkType(ctx);
				CChelperB2BProtocolData.NetworkInfo info = NetworkInfoFactory.createNetworkInfo(null, null, type,
						router.getSsid(), null, router.getPassword(), router.getBand(), router.getRssi(),
						router.getWep(), null);
				SignalSender.getInstance().sendNetworkType(type);
				// The type goes out through sendNetworkType, which takes no recipient, while the
				// full info goes to the asker.
				SignalSender.getInstance().sendNetworkInfoTo(to, info);
				GatherInfoReporter.getInstance().report(ctx, info.toString(), to);
			}
		});
	}

	/**
	 * Shared by the share and camera requests: the later of the two overwrites the JID, the relay
	 * and the key that both answers use.
	 */
	private void keepRequest(String from, SignalProtocol signal) {
		providerJid = from;
		sessionServer = signal.getSessionServer();
		providerRsa = signal.getRsa();
	}

	@Override
	public void onServerError(final int error) {
		post(new Runnable() {
			@Override
			public void run() {
				if (!started) {
					return;
				}
				// Only the connect timer is removed; the manager stays started until stop.
				handler.removeCallbacks(connectTimeout);
				// Example: error 23 raises UI event 272, error 3 raises 1283, and any other error
				// raises event 0; each carries the error as arg.
				if (callback != null) {
					callback.onServerError(error);
				}
				// 3: 同一账号在别处登录
				ui(error == 23 ? 272 : error == 3 ? 1283 : 0, error, null);
			}
		});
	}

	@Override
	public void onReconnected() {
		// Unlike the other XMPP callbacks, it is neither posted nor gated on started.
		ui(265, 0, workNumber);
	}

	@Override
	public void onReceiveSignaling(String from) {
		Logger.d("receive signaling " + from);
	}

	@Override
	public void onReceiveNotification(String from, String to, String body) {
		Logger.d("receive notification " + from + " " + body);
	}

	// 聊天消息由 XmppClientManager 分发给 CCChatManager 注册的回调
	@Override
	public void onReceiveChatData(CCChatMessage message) {
	}

	@Override
	public void onSendChatMessageFailed(CCChatMessage message) {
	}

	@Override
	public void onSendChatMessageSuccess(CCChatMessage message) {
	}

	/********************************** 会话报告 **********************************/

	@Override
	public void onReply(final int type, final Object obj, final int arg) {
		// Posted, so session reports reach the UI and the listener on the main thread in the order
		// they came.
		post(new Runnable() {
			@Override
			public void run() {
				onSessionReport(type, obj, arg);
			}
		});
	}

	private void onSessionReport(int type, Object obj, int arg) {
		// Each report type maps to one UI event. Only 16389 (success), 16387, 16388, 16390, 16393
		// and 16392 (failure) also report video status, and only 20483 and 20497 report camera
		// status. Unknown types are only logged.
		switch (type) {
		case 16389:
			ui(776, 0, null);
			videoStatus(true);
			break;
		case 16387:
			ui(771, 0, null);
			videoStatus(false);
			break;
		case 16388:
			ui(772, 0, null);
			videoStatus(false);
			break;
		case 16390:
			ui(777, 0, null);
			videoStatus(false);
			break;
		case 16393:
			ui(789, 0, null);
			videoStatus(false);
			break;
		case 16392:
			ui(774, 0, null);
			videoStatus(false);
			break;
		case 16391:
			ui(773, 0, null);
			break;
		case 16400:
			ui(784, 0, null);
			break;
		case 16406:
			ui(788, 0, null);
			break;
		case 16401:
		case 16402:
			ui(785, 0, null);
			break;
		case 16404:
			ui(786, 0, null);
			break;
		case 16409:
			ui(790, 0, obj);
			break;
		case 16416:
			ui(791, arg, obj);
			break;
		case 20483:
			// Example: obj true with arg 1 gives event 1030, obj true with any other arg gives
			// 1029, and obj false gives 1031; the listener gets (arg, open).
			boolean open = (Boolean) obj;
			ui(open ? (arg == 1 ? 1030 : 1029) : 1031, arg, null);
			if (callback != null) {
				callback.onCameraStatus(arg, open);
			}
			break;
		case 32771:
			ui(1047, 0, null);
			break;
		case 20484:
			ui(1046, 0, null);
			break;
		case 20485:
			ui(1041, 0, null);
			break;
		case 20486:
			ui(1042, 0, null);
			break;
		case 20487:
			ui(1043, 0, null);
			break;
		case 20488:
			ui(1044, 0, null);
			break;
		case 20489:
			ui(1045, 0, null);
			break;
		case 20496:
			ui(1057, 0, null);
			break;
		case 20505:
			ui(1058, 0, null);
			break;
		case 20504:
			ui(1056, 0, null);
			break;
		case 20497:
			// Reports the camera from the last CAMERA_REQUEST as closed, with TRUE as the UI data.
			ui(1059, 0, Boolean.TRUE);
			if (callback != null) {
				callback.onCameraStatus(cameraId, false);
			}
			break;
		case 20498:
		case 20499:
			ui(1049, 0, null);
			break;
		case 20500:
			ui(1027, 0, obj);
			break;
		case 20502:
			ui(1026, 0, null);
			break;
		case 20512:
			ui(1032, 0, null);
			break;
		default:
			Logger.d("session report " + type);
			break;
		}
	}

	private void videoStatus(boolean success) {
		if (callback != null) {
			callback.onVideoConnectStatus(success);
		}
	}

	/********************************** 语音 **********************************/

	@Override
	public void sendMessageAsInitiator(String message) {
		sendRtcSignal(message);
	}

	@Override
	public void sendMessageAsReceiver(String message) {
		sendRtcSignal(message);
	}

	/**
	 * Both RTC roles send the same way; the recipient is captured before queuing.
	 */
	private void sendRtcSignal(final String message) {
		final String to = providerJid;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendSignal(to, message);
			}
		});
	}

	@Override
	public void onSessionResponse(final String response) {
		// The RTC session's response ends the 30 s request wait and starts the 30 s connect wait,
		// which voiceStatus removes; the response goes to the provider through sendIceServers.
		handler.removeCallbacks(voiceRequestTimeout);
		startTimer(voiceConnectTimeout);
		final String to = providerJid;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendIceServers(to, response);
			}
		});
	}

	@Override
	public void onIceConnected() {
		// Connected maps to event 517 with success; disconnect, close and hangup map to 516 with
		// failure; a connection error maps to 519.
		voiceStatus(517, true);
	}

	@Override
	public void onIceDisconnected() {
		voiceStatus(516, false);
	}

	@Override
	public void onPeerConnectionClosed() {
		voiceStatus(516, false);
	}

	@Override
	public void onRemoteHangup() {
		voiceStatus(516, false);
	}

	@Override
	public void onConnectionError(String errorMessage) {
		voiceStatus(519, false);
	}

	@Override
	public void onStatsReport(String shortStats, String longStats) {
		Logger.d("rtc stats " + shortStats);
	}

	@Override
	public void onPermissionDenied(String permission) {
		audioError();
	}

	@Override
	public void onAudioError(int errorCode, String errorMessage) {
		audioError();
	}

	@Override
	public void onAudioTrackError(int errorCode) {
		audioError();
	}

	private void voiceStatus(final int uiType, final boolean success) {
		// Posted and not gated on started; removing both voice timers keeps a timeout from
		// following a real outcome, and every call, repeats included, reaches the listener.
		post(new Runnable() {
			@Override
			public void run() {
				handler.removeCallbacks(voiceRequestTimeout);
				handler.removeCallbacks(voiceConnectTimeout);
				ui(uiType, 0, null);
				if (callback != null) {
					callback.onVoiceConnectStatus(success);
				}
			}
		});
	}

	private void audioError() {
		// Each of the three audio failures raises event 515 and tells the provider; this is not
		// posted, so it runs on the calling thread.
		ui(515, 0, null);
		final String to = providerJid;
		sendSignal(new Runnable() {
			@Override
			public void run() {
				SignalSender.getInstance().sendRecorderBanStatus(to);
			}
		});
	}

	/********************************** 工具 **********************************/

	private void ui(int type, int arg, Object data) {
		// The only path by which UI events leave this class.
		MessageDispatcher.getInstance().dispatchMessage(type, arg, data);
	}

	private void post(Runnable task) {
		// Runs on the main looper, after tasks already queued there.
		handler.post(task);
	}

	private void sendSignal(Runnable task) {
		// Queued on the single worker thread, so signals go out in the order they were queued.
		SessionWorker.getInstance().post(task);
	}

	// 弹窗收起或软键盘变化时, 共享中的下一帧整帧发出, 客服端画面与本机一致
	private final ActivityLifecycleMonitor.ActivityStateListener activityStateListener =
			new ActivityLifecycleMonitor.ActivityStateListener() {
		@Override
		public void onPopupShown() {
		}

		// Only a restore and a keyboard change act; popup and background events are ignored.
		@Override
		public void onNormalRestored() {
			GraphicManager.getInstance().refreshIfSharing();
		}

		@Override
		public void onEnterBackground() {
		}

		@Override
		public void onKeyboardVisibilityChanged(boolean visible) {
			GraphicManager.getInstance().refreshIfSharing();
		}
	};
}
