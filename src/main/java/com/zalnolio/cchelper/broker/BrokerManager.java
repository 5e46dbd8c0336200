/*
 * Runs the controlled side's connect chain as stages on worker threads. Every stage callback is
 * posted to the main thread through post(), which drops it when session has moved on. Success
 * starts the next stage, and errors go through fail(). Once the broker is found, it starts device
 * auto-registration and connects XmppClientManager with this object as its callback. Each XMPP
 * event is then forwarded to listener, or dropped when none is set. register() must run before
 * connect(), which reads mContext and registerInfo.
 */
package com.zalnolio.cchelper.broker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.config.AppConfigManager;
import com.zalnolio.cchelper.info.RegisterInfo;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.request.AutoRegisterThread;
import com.zalnolio.cchelper.request.InitRsaCertThread;
import com.zalnolio.cchelper.request.InitUrlsThread;
import com.zalnolio.cchelper.request.QueryBrokerThread;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.cchelper.utils.SystemProperty;
import com.zalnolio.cchelper.xmpp.XmppCallback;
import com.zalnolio.cchelper.xmpp.XmppClientManager;
import com.zalnolio.smartsdk.SdkController;

/**
 * 受控端的连接流程: 取服务地址 (InitUrlsThread) → RSA 公钥与 TLS 证书 (InitRsaCertThread) →
 * 查询 broker (QueryBrokerThread, 并自动注册设备) → XMPP 注册与登录 (XmppClientManager)。
 * XMPP 事件原样转给监听者; 流程中的失败以下面的错误码经 onServerError 报出。
 */
public class BrokerManager implements XmppCallback {
	public static final int ERROR_INIT_URLS = 20;
	public static final int ERROR_RSA_CERT = 21;
	public static final int ERROR_QUERY_BROKER = 22;
	private static final String SDK_VERSION = SdkController.VERSION;

	private static BrokerManager instance;
	/**
	 * All stage callbacks run on this main-looper handler, so session and each stage's answered
	 * flag are only touched on one thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private Context mContext;
	private RegisterInfo registerInfo;
	private XmppCallback listener;
	// 每次 connect/stop 加一, 之前流程的迟到回调不再生效
	private int session;
	// 监听者 (绑定服务后才到) 到来之前流程就失败时, 先记下错误码
	private Integer pendingError;

	private BrokerManager() {
	}

	public static synchronized BrokerManager getInstance() {
		if (instance == null) {
			instance = new BrokerManager();
		}
		return instance;
	}

	public void register(Context context, RegisterInfo info) {
		// The application context is kept so this singleton does not hold on to an activity.
		mContext = context.getApplicationContext();
		registerInfo = info;
		SharedPreferencesUtils.init(mContext);
		// The chained assignment gives both static fields the same sdkType.
		NetworkInfoFactory.appType = NetworkInfoFactory.PRODUCT_TYPE = info.sdkType;
		AppConfigManager.getInstance().setRole(info.role);
	}

	public void setListener(XmppCallback listener) {
		this.listener = listener;
		// A stored error is delivered to the first listener set and then cleared, so it is
		// reported once.
		if (listener != null && pendingError != null) {
			listener.onServerError(pendingError);
			pendingError = null;
		}
	}

	/**
	 * 在主线程调用; 各步的回调也都转到主线程
	 */
	public void connect() {
		// For example, the first connect runs as session 1. A stop() then makes it 2, so a late
		// callback from session 1's threads is discarded by post.
		final int current = ++session;
		// An error from an earlier run that no listener picked up is not carried into this one.
		pendingError = null;
		// registerInfo is null until register() is called.
		Logger.d(BrokerManager.class, "connect " + registerInfo.userName);
		InitUrlsThread urls = new InitUrlsThread().setListener(new InitUrlsThread.UrlsCallback() {
			@Override
			public void onSuccess() {
				post(current, new Runnable() {
					@Override
					public void run() {
						requestCerts(current);
					}
				});
			}

			@Override
			public void onError() {
				// fail() posts on its own, so calling it from the worker thread is fine.
				fail(current, ERROR_INIT_URLS);
			}
		});
		// 参数依次交给 RequestParams 的 (sdkVersion, appKey)
		urls.buildParams(mContext, SDK_VERSION, registerInfo.sdkKey);
		urls.start();
	}

	private void requestCerts(final int current) {
		new InitRsaCertThread(mContext).setListener(new InitRsaCertThread.RsaCertCallback() {
			// 两个文件都下载时可能回调两次, 只取第一次
			private boolean answered;

			@Override
			public void onSuccess() {
				post(current, new Runnable() {
					@Override
					public void run() {
						if (!answered) {
							answered = true;
							queryBroker(current);
						}
					}
				});
			}

			@Override
			public void onError() {
				post(current, new Runnable() {
					@Override
					public void run() {
						if (!answered) {
							answered = true;
							fail(current, ERROR_RSA_CERT);
						}
					}
				});
			}
		}).start();
	}

	private void queryBroker(final int current) {
		// 参数依次交给 RequestParams 的 (companyCode, sdkVersion)
		new QueryBrokerThread(mContext, registerInfo.sdkKey, SDK_VERSION).setListener(new QueryBrokerThread.BrokerCallback() {
			@Override
			public void onBrokerFound(final String address, final int port, final String domain, final String key,
					String uploadUrl) {
				post(current, new Runnable() {
					@Override
					public void run() {
						// SDK 嵌在第三方应用里, 按服务器地址表的 auto_register 注册设备, 注册过则不再请求;
						// 参数依次交给 RequestParams 的 (sdkVersion, appKey)
						new AutoRegisterThread(mContext, SDK_VERSION, registerInfo.sdkKey, true).start();
						XmppClientManager xmpp = XmppClientManager.getInstance();
						xmpp.init(mContext);
						xmpp.setListener(BrokerManager.this);
						xmpp.connect(address, port, String.valueOf(SystemProperty.SC_company_id), domain, key);
					}
				});
			}

			@Override
			public void onError() {
				fail(current, ERROR_QUERY_BROKER);
			}
		}).start();
	}

	private void post(final int current, final Runnable task) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// session is compared when the message runs rather than when it is posted. A
				// connect() or stop() in between cancels the task.
				if (current == session) {
					task.run();
				}
			}
		});
	}

	private void fail(int current, final int code) {
		Logger.d(BrokerManager.class, "connect failed " + code);
		post(current, new Runnable() {
			@Override
			public void run() {
				// Without a listener, only the latest error code is kept for setListener, and the
				// forward below does nothing.
				if (listener == null) {
					pendingError = code;
				}
				onServerError(code);
			}
		});
	}

	public void sendChatMessage(CCChatMessage message) {
		XmppClientManager.getInstance().sendChatMessage(message);
	}

	public void stop() {
		// Bumping session drops every stage callback still in flight before XMPP is stopped.
		session++;
		XmppClientManager.getInstance().stop();
	}

	@Override
	public void onLoginSuccess() {
		// The forwarders from here on pass each XMPP event to listener unchanged. Unlike fail(),
		// an XMPP onServerError that arrives without a listener is not stored.
		if (listener != null) {
			listener.onLoginSuccess();
		}
	}

	@Override
	public void onReceiveSignaling(String from) {
		if (listener != null) {
			listener.onReceiveSignaling(from);
		}
	}

	@Override
	public void onReceiveSignal(String from, CChelperB2BProtocol.SignalProtocol signal) {
		if (listener != null) {
			listener.onReceiveSignal(from, signal);
		}
	}

	@Override
	public void onReceiveNotification(String from, String to, String body) {
		if (listener != null) {
			listener.onReceiveNotification(from, to, body);
		}
	}

	@Override
	public void onServerError(int error) {
		if (listener != null) {
			listener.onServerError(error);
		}
	}

	@Override
	public void onReceiveChatData(CCChatMessage message) {
		if (listener != null) {
			listener.onReceiveChatData(message);
		}
	}

	@Override
	public void onSendChatMessageFailed(CCChatMessage message) {
		if (listener != null) {
			listener.onSendChatMessageFailed(message);
		}
	}

	@Override
	public void onSendChatMessageSuccess(CCChatMessage message) {
		if (listener != null) {
			listener.onSendChatMessageSuccess(message);
		}
	}

	@Override
	public void onReconnected() {
		if (listener != null) {
			listener.onReconnected();
		}
	}
}
