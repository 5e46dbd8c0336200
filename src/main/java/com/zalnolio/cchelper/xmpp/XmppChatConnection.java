/*
 * Keeps one XMPP session alive for chat and signaling: it connects, registers an account or logs
 * in, then routes incoming chats, IQ packets and connection events to a ChatEventListener.
 * Callbacks from the connection, account registration, uploads and IQ handlers post coded Messages
 * to mHandler through onOperationError or onConnectionState, and the handler's switch decides what
 * to report and whether to release or retry. The conflicted flag, set when a reconnect fails with
 * a conflict error, changes several paths. While it is set, a new connection logs in instead of
 * registering, failures retry up to six times, and release keeps open chats. A 60 second ping
 * timer, restarted by every incoming chat message, ping and handled packet, ends the session when
 * it fires.
 */
package com.zalnolio.cchelper.xmpp;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zalnolio.cchelper.config.AccountInfo;
import com.zalnolio.cchelper.config.AppConfigManager;
import com.zalnolio.cchelper.config.AppConfigManager.RoleType;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory.AppType;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.xmpp.register.AccountRegistrar;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.ChatFileUploader;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.IdGenerator;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;
import com.zalnolio.cchelper.utils.SystemProperty;
import com.zalnolio.cchelper.xmpp.packet.Attachment;
import com.zalnolio.cchelper.xmpp.packet.CustomerServiceStatus;
import com.zalnolio.cchelper.xmpp.packet.Notification;
import com.zalnolio.cchelper.xmpp.packet.QueryIdleCustomerService;
import com.zalnolio.cchelper.xmpp.packet.ResultSignaling;
import com.zalnolio.cchelper.xmpp.packet.Signaling;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.ping.packet.Ping;

final class XmppChatConnection extends XmppConnector implements ConnectionCallback {

	/**
	 * Retries made by reconnect(); it is set back to zero only when MSG_RECONNECT_TIMEOUT is
	 * handled.
	 */
	private int reconnectCount = 0;

	/**
	 * reconnect() gives up once reconnectCount reaches this, so at most six delayed retries run
	 * before the timeout path.
	 */
	private int maxReconnectCount = 6;

	/**
	 * Delay for MSG_RECONNECT_TIMEOUT, armed in onConnectionLost and cleared by any successful
	 * login or reconnection.
	 */
	private final int RECONNECT_TIMEOUT_MS = 30 * 1000;

	/**
	 * Wait between a release in reconnect() and the MSG_RECONNECT that opens a new connection.
	 */
	private final int RETRY_DELAY_MS = 3000;

	/**
	 * Built anew by setEventListener and added to the connection by onConnected; it calls back
	 * into this class through ConnectionCallback.
	 */
	private XmppConnectionListener connectionStateListener;

	/**
	 * Message codes from 4 up, used only by this class, so they stay clear of the codes 0 to 3 the
	 * handler reads as connected, login failed, connection failed and login succeeded.
	 */
	private final int MSG_ACCOUNT_REGISTER_FAILED = 4;

	private final int MSG_ERROR = 5;

	private final int MSG_RECEIVE_TEXT = 6;

	private final int MSG_RECEIVE_SIGNALING = 7;

	private final int MSG_RECEIVE_CHAT = 8;

	private final int MSG_UNUSED = 9;

	private final int MSG_SEND_CHAT_FAILED = 10;

	private final int MSG_RECONNECT = 11;

	private final int MSG_RECONNECT_TIMEOUT = 12;

	private final int MSG_RECONNECT_SUCCESS = 13;

	private final int MSG_SEND_CHAT_SUCCESS = 14;

	private final int MSG_PING_TIMEOUT = 15;

	/**
	 * Made with the no-argument Handler constructor, so it is bound to the Looper of the thread
	 * that builds this object, and every listener call in the switch runs on that thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0: // connected to the server
				// A conflicted reconnect already has an account, so it goes straight to login; a
				// first connect registers before logging in.
				if (conflicted) {
					loginAccount();
				} else {
					registerAccount();
				}
				break;
			case 2: // connection failed
				Logger.d(XmppChatConnection.class, "MSG_CONNECTED_FAILED ");
				// Resources are released before deciding, so the retry in reconnect() starts from
				// a released connection.
				release();
				if (conflicted) {
					reconnect();
				} else {
					if (listener != null) {
						listener.onLoginFailed(0);
					}
				}
				break;
			case 3: // login succeeded
				Logger.d(XmppChatConnection.class, "MSG_LOGIN_SUCCESS");
				onConnected();
				break;
			case 1: // login failed
				Logger.d(XmppChatConnection.class, "MSG_LOGIN_FAILED "
						+ conflicted);
				// During a conflicted reconnect, another conflict retries through reconnect(),
				// while any other error ends the attempt through the reconnect timeout case.
				if (conflicted) {
					if (msg.obj instanceof XMPPException.XMPPErrorException) {
						XMPPException.XMPPErrorException errorException = (XMPPException.XMPPErrorException) msg.obj;
						if (errorException.getXMPPError().getCondition() == XMPPError.Condition.conflict) {
							Log.d("reconnection",
									"---reconnection failed -conflict-----"
											+ connection.isConnected());
							reconnect();
						} else {
							onConnectionState(MSG_RECONNECT_TIMEOUT);
						}
					} else {
						onConnectionState(MSG_RECONNECT_TIMEOUT);
					}
				} else {
					// Outside a reconnect the listener gets code 3 for a conflict error and 0 for
					// anything else, and the connection is released afterwards.
					Logger.d("MSG_LOGIN_FAILED " + msg.obj);
					if (msg.obj instanceof XMPPException.XMPPErrorException) {
						XMPPException.XMPPErrorException errorException = (XMPPException.XMPPErrorException) msg.obj;
						if (errorException.getXMPPError().getCondition() == XMPPError.Condition.conflict) {
							if (listener != null) {
								listener.onLoginFailed(3);
							}
						} else {
							if (listener != null) {
								listener.onLoginFailed(0);
							}
						}
					} else {
						if (listener != null) {
							listener.onLoginFailed(0);
						}
					}
					release();
				}
				break;
			case MSG_ACCOUNT_REGISTER_FAILED:
				Logger.d(XmppChatConnection.class,
						"MSG_ACCOUNT_REGISTER_FAILED");
				if (listener != null) {
					listener.onLoginFailed(0);
				}
				release();
				break;
			case MSG_ERROR:
				if (listener != null) {
					listener.onError((String) msg.obj);
				}
				break;
			case MSG_RECEIVE_TEXT:
				if (listener != null) {
					listener.onRawDataReceived((String) msg.obj);
				}
				break;
			case MSG_RECEIVE_SIGNALING:
				if (listener != null) {
					// processPacket puts the sender's JID in the bundle under "jid" and the parsed
					// protocol object in obj.
					Bundle bundle = msg.getData();
					String jid = bundle.getString("jid");
					listener.onSignalingReceived(jid,
							(CChelperB2BProtocol.SignalProtocol) msg.obj);
				}
				break;
			case MSG_RECEIVE_CHAT:
				if (listener != null) {
					listener.onReceiveChatData((CCChatMessage) msg.obj);
				}
				break;
			case MSG_SEND_CHAT_FAILED:
				if (listener != null) {
					listener.onSendChatMessageFailed((CCChatMessage) msg.obj);
				}
				break;
			case MSG_RECONNECT:
				// Uses the host, port and domain saved by connect, so connect must have run before
				// any retry.
				Logger.d(XmppChatConnection.class, "MSG_RECONNECTION "
						+ serverHost + "/" + serverPort);
				connectAsync(serverHost, serverPort, domain);
				break;
			case MSG_RECONNECT_SUCCESS:
				Logger.d(XmppChatConnection.class,
						"=====MSG_RECONNECTION_SUCCESS ======");
				if (listener != null) {
					listener.onReconnected();
				}
				break;
			case MSG_RECONNECT_TIMEOUT:
				Logger.d(XmppChatConnection.class,
						"=====MSG_RECONNECT_TIMEOUT ======");
				// Code 23 goes out both here and on ping timeout; clearing conflicted and
				// reconnectCount lets a later connect start over.
				if (listener != null) {
					listener.onLoginFailed(23);
				}
				conflicted = false;
				reconnectCount = 0;
				release();
				break;
			case MSG_PING_TIMEOUT:
				Logger.d(XmppChatConnection.class,
						"=====MSG_RECEIVE_PING timeout======");
				if (listener != null) {
					listener.onLoginFailed(23);
				}
				// Unlike the reconnect timeout, this leaves reconnectCount as it was.
				conflicted = false;
				release();
				break;
			case MSG_SEND_CHAT_SUCCESS:
				if (listener != null) {
					listener.onSendChatMessageSuccess((CCChatMessage) msg.obj);
				}
				break;
			}
		}

	};

	/**
	 * Set by initChat; stays null until a chat is opened, which release checks before removing the
	 * listener.
	 */
	private ChatManager chatManager = null;

	private ChatEventListener listener;

	private String serverHost;

	private String serverPort;

	private String companyId;

	private String domain;

	private String authKey;

	/**
	 * Maps a peer JID to the display name given in initChat; incoming messages take their chat
	 * name from here, so a sender never passed to initChat gets a null name.
	 */
	private HashMap<String, String> chatNames = new HashMap<String, String>();

	/**
	 * Open chats keyed by the JID passed to initChat; sendChatMessageToServer can send only to a
	 * key present here.
	 */
	private HashMap<String, Chat> chats = new HashMap<String, Chat>();

	private String currentChatJid;

	/**
	 * Most of these callbacks are posted through mHandler. onNotificationReceived is called
	 * straight from processPacket on the IQ handler's thread, and onLoginSuccess is called by
	 * onConnected.
	 */
	public interface ChatEventListener {
		public void onLoginSuccess();

		public void onLoginFailed(int code);

		public void onRawDataReceived(String data);

		public void onSignalingReceived(String jid,
				CChelperB2BProtocol.SignalProtocol protocol);

		public void onNotificationReceived(String title, String message,
				String timestamp);

		public void onError(String reason);

		public void onReceiveChatData(CCChatMessage data);

		public void onSendChatMessageFailed(CCChatMessage data);

		public void onSendChatMessageSuccess(CCChatMessage data);

		public void onReconnected();
	}

	/**
	 * True while recovering from a reconnect that failed with a conflict; cleared by
	 * setEventListener, onConnected and both timeout cases.
	 */
	private boolean conflicted = false;

	private Context mContext;

	/**
	 * Both success and an existing account lead to login; on error the stored register flag and
	 * app UUID are cleared, so the next run in the non-master role generates a fresh UUID.
	 */
	private AccountRegistrar.RegistrationCallback accountCallback = new AccountRegistrar.RegistrationCallback() {

		@Override
		public void onSuccess() {
			Logger.d(XmppChatConnection.class, "account onSuccess");
			loginAccount();
		}

		@Override
		public void onError(String error) {
			Logger.d(XmppChatConnection.class, "account register falied =="
					+ error);
			SharedPreferencesUtils.setXmppRegister(false);
			SharedPreferencesUtils.setAppUUID("");
			onConnectionState(MSG_ACCOUNT_REGISTER_FAILED);
		}

		@Override
		public void onConflict() {
			Logger.d(XmppChatConnection.class, "account onRegistered");
			loginAccount();

		}
	};

	/**
	 * Turns each incoming Smack message into a stored CCChatMessage: a non-empty body becomes
	 * text, otherwise the attachment extension decides the type.
	 */
	private ChatMessageListener chatMessageListener = new ChatMessageListener() {

		@Override
		public void processMessage(Chat chat,
				org.jivesoftware.smack.packet.Message message) {
			// Any incoming chat message counts as proof the link is alive and pushes the ping
			// timeout back.
			resetPingTimeout();
			String msg = message.getBody();
			CCChatMessage chatMessage = new CCChatMessage();
			long time = new Date().getTime();
			chatMessage.setId(IdGenerator.generateId());
			chatMessage.setChatName(chatNames.get(message.getFrom()));
			chatMessage.setChatFrom(message.getFrom());
			chatMessage.setChatTo(SharedPreferencesUtils.getAppUUID());
			chatMessage.setMessageTime(time);
			chatMessage
					.setUserType(com.zalnolio.cchelper.chat.CCChatMessage.UserType.RECEIVE);
			chatMessage
					.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.SUCCESS);
			chatMessage
					.setMsgType(com.zalnolio.cchelper.chat.CCChatMessage.Type.UNKNOW);
			if (!TextUtils.isEmpty(msg)) {
				chatMessage
						.setMsgType(com.zalnolio.cchelper.chat.CCChatMessage.Type.TXT);
				chatMessage.setMessageText(msg);
				chatMessage.setUnRead(false);
			} else {
				DefaultExtensionElement ext = message.getExtension("attachment",
						"zalnolio.xmpp.message.attachment");
				if (ext == null) {
					// A message with neither body nor attachment is dropped without being stored
					// or reported.
					return;
				}
				String type = ext.getValue("type");
				String url = ext.getValue("url");
				String duration = ext.getValue("duration");
				chatMessage.setUrl(url);
				if (type.equalsIgnoreCase("IMAGE")) {
					chatMessage
							.setMsgType(com.zalnolio.cchelper.chat.CCChatMessage.Type.IMAGE);
					chatMessage.setUnRead(false);
				} else if (type.equalsIgnoreCase("VIDEO")) {
					chatMessage
							.setMsgType(com.zalnolio.cchelper.chat.CCChatMessage.Type.VIDEO);
					chatMessage.setUnRead(false);
				} else if (type.equalsIgnoreCase("VOICE")) {
					chatMessage
							.setMsgType(com.zalnolio.cchelper.chat.CCChatMessage.Type.VOICE);
					chatMessage.setUnRead(true);
					// The duration arrives as a decimal string and is rounded, e.g. "2.6" becomes
					// 3; an empty value gives 0.
					chatMessage.setDuration(TextUtils.isEmpty(duration) ? 0
							: Math.round(Float.valueOf(duration)));
					// Voice messages are stored and reported only after the download finishes, so
					// this path returns early.
					downloadAudio(chatMessage);
					return;
				} else {
					// An unknown attachment type is posted to the listener without being saved or
					// notified.
					onOperationError(MSG_RECEIVE_CHAT, chatMessage);
					return;
				}

				// Builds a thumbnail URL by inserting a size before the extension, e.g.
				// "img/a.jpg" gives "img/a_300x300.jpg"; with no dot, or a dot at index 0, no
				// extra URL is set.
				int position = url.lastIndexOf(".");
				if (position > 0) {
					String prefix = url.substring(0, position);
					String surfix = url.substring(position);
					chatMessage.setExtraUrl(prefix + "_" + "300x300" + surfix);
				}
			}
			// Text, image and video messages are saved first, then posted to the handler, then
			// shown through the notifier when the chat manager is initialized.
			DBManager.getInstance().getDBProxy().insert(chatMessage, true);
			Logger.d(XmppChatConnection.class, "=========chat msg "
					+ chatMessage);
			onOperationError(MSG_RECEIVE_CHAT, chatMessage);
			if (CCChatManager.getInstance().isInitialized()) {
				CCChatManager.getInstance().getNotifier().notifyMessage(chatMessage);
			}

		}
	};

	private ChatManagerListener chatManagerListener = new ChatManagerListener() {

		@Override
		public void chatCreated(Chat chat, boolean created) {
			// Both branches attach the same listener, so chats opened here and chats started by
			// the peer are handled alike.
			if (created) {
				chat.addMessageListener(chatMessageListener);
			} else {
				chat.addMessageListener(chatMessageListener);
			}
		}
	};

	/**
	 * Runs after an image or voice file is uploaded: the message is sent with its URL, its stored
	 * status becomes SUCCESS or FAIL, and the matching code is posted.
	 */
	private ChatFileUploader.UploadCallback uploadCallback = new ChatFileUploader.UploadCallback() {

		@Override
		public void onSuccess(CCChatMessage chatMessage) {
			Logger.d("chat fragment onUploadSuccess");
			try {
				// Throws when no chat is open for the recipient, which lands in the catch and
				// marks the message FAIL.
				sendChatMessageToServer(chatMessage);
				chatMessage
						.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.SUCCESS);
				DBManager.getInstance().getDBProxy()
						.update(chatMessage, false);
				onOperationError(MSG_SEND_CHAT_SUCCESS, chatMessage);
			} catch (Exception e) {
				e.printStackTrace();
				Logger.d(XmppChatConnection.class, "sendChatMessage "
						+ " exception " + e.toString());
				chatMessage
						.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.FAIL);
				DBManager.getInstance().getDBProxy()
						.update(chatMessage, false);
				onOperationError(MSG_SEND_CHAT_FAILED, chatMessage);
			}
		}

		@Override
		public void onFailure(CCChatMessage chatMessage, String reason) {
			Logger.d("chat fragment onUploadFailed" + chatMessage + reason);
			chatMessage
					.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.FAIL);
			DBManager.getInstance().getDBProxy().update(chatMessage, false);
			onOperationError(MSG_SEND_CHAT_FAILED, chatMessage);
		}
	};

	private AbstractIqRequestHandler queryHandler = new AbstractIqRequestHandler(
			"query", "zalnolio.xmpp.xiaozhi.iq.signaling", IQ.Type.get,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((ResultSignaling) iq);
			return null;
		}
	};

	private AbstractIqRequestHandler signalingHandler = new AbstractIqRequestHandler(
			"signaling", Signaling.childElementNamespace, IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((Signaling) iq);
			return null;
		}
	};

	private AbstractIqRequestHandler notificationHandler = new AbstractIqRequestHandler(
			"notification", Notification.childElementNamespace, IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((Notification) iq);
			return null;
		}
	};

	/**
	 * Answers server pings with a pong and, like other traffic, restarts the ping timeout.
	 */
	private AbstractIqRequestHandler pingHandler = new AbstractIqRequestHandler(
			"ping", "urn:xmpp:ping", IQ.Type.get,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			resetPingTimeout();
			Ping ping = (Ping) iq;
			Logger.d("ping====>>>" + ping);
			return ping.getPong();
		}
	};

	private AbstractIqRequestHandler idleCustomerServiceHandler = new AbstractIqRequestHandler(
			"query", "zalnolio.xmpp.iq.idlecustomerservice", IQ.Type.get,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((QueryIdleCustomerService) iq);
			return null;
		}
	};

	private AbstractIqRequestHandler customerServiceStatusHandler = new AbstractIqRequestHandler(
			"query", "zalnolio.xmpp.iq.customerservicestatus", IQ.Type.set,
			IQRequestHandler.Mode.async) {

		@Override
		public IQ handleIQRequest(IQ iq) {
			processPacket((CustomerServiceStatus) iq);
			return null;
		}
	};

	/**
	 * onConnected adds the listener built here to the connection, so this is called before
	 * connect; it also clears any leftover conflict state.
	 */
	public void setEventListener(ChatEventListener l) {
		if (listener != l) {
			listener = l;
		}
		connectionStateListener = new XmppConnectionListener(this);
		conflicted = false;
	}

	@Override
	public void release() {
		// During a conflicted reconnect, open chats and the chat listener are kept so sends can
		// resume afterwards; otherwise every chat is closed and the map emptied.
		if (!conflicted) {
			for (Map.Entry<String, Chat> chat : chats.entrySet()) {
				chat.getValue().close();
			}
			chats.clear();
			if (chatManager != null) {
				chatManager.removeChatListener(chatManagerListener);
			}
		}
		// The ping timer is always stopped so a released connection cannot later report a ping
		// timeout.
		cancelPingTimeout();
		super.release();
	}

	@Override
	public void onConnectionLost() {
		Logger.d(XmppChatConnection.class, "onReconnection " + released);
		// Arms the 30 second timeout only once per outage and not during a conflicted recovery,
		// which has its own retry limit.
		if (!mHandler.hasMessages(MSG_RECONNECT_TIMEOUT) && !conflicted) {
			mHandler.sendEmptyMessageDelayed(MSG_RECONNECT_TIMEOUT,
					RECONNECT_TIMEOUT_MS);
		}
	}

	@Override
	public void onReconnectFailed(Exception exception) {
		exception.printStackTrace();
		Logger.d(XmppChatConnection.class,
				"onReconnectionFailed " + exception.toString());
		// Only a conflict error starts a retry; other failures are just logged, leaving the
		// timeout armed in onConnectionLost to end the attempt.
		if (exception instanceof XMPPException.XMPPErrorException) {
			XMPPException.XMPPErrorException errorException = (XMPPException.XMPPErrorException) exception;
			if (errorException.getXMPPError().getCondition() == XMPPError.Condition.conflict) {
				Log.d("reconnection",
						"---reconnection failed --conflict---------"
								+ connection.isConnected());
				// The general timeout is dropped because the conflict path now limits retries
				// through reconnectCount.
				if (mHandler.hasMessages(MSG_RECONNECT_TIMEOUT)) {
					mHandler.removeMessages(MSG_RECONNECT_TIMEOUT);
				}
				conflicted = true;
				reconnect();
			}
		}
	}

	private void reconnect() {
		// E.g. with the limit at 6, calls one to six each release and schedule a new connect after
		// 3 seconds; the seventh posts the reconnect timeout instead.
		if (reconnectCount >= maxReconnectCount) {
			onConnectionState(MSG_RECONNECT_TIMEOUT);
		} else {
			reconnectCount++;
			release();
			mHandler.sendEmptyMessageDelayed(MSG_RECONNECT, RETRY_DELAY_MS);
		}
	}

	@Override
	public void onReconnected() {
		Logger.d(XmppChatConnection.class, "onReconnectionSuccessful ");
		onConnectionState(MSG_RECONNECT_SUCCESS);
		if (mHandler.hasMessages(MSG_RECONNECT_TIMEOUT)) {
			mHandler.removeMessages(MSG_RECONNECT_TIMEOUT);
		}
		cancelPingTimeout();
	}

	public void connect(Context mContext, String serverHost, String serverPort,
			String companyId, String domain, String authKey) {
		this.mContext = mContext;
		// The key store file lives in the app's private files directory under the name given by
		// RSAUtils_php.
		this.keyStorePath = new File(mContext.getFilesDir(), RSAUtils_php.ssl_bks_name).getPath();
		this.serverHost = serverHost;
		this.serverPort = serverPort;
		this.companyId = companyId;
		this.domain = domain;
		this.authKey = authKey;
		// The XMPP resource depends on three things: role, app type and whether the chat manager
		// is initialized, giving eight strings. If the app type is neither value, the resource
		// keeps its earlier value.
		if (AppConfigManager.getInstance().getRole() == RoleType.MASTER) {
			if (AppType.SMRAT_SDK == NetworkInfoFactory.appType) {
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "win_pc_xiaozhi_android_im";
				} else {
					resource = "win_pc_xiaozhi_android";
				}
			} else if (AppType.B2B == NetworkInfoFactory.appType) {
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "win_pc_b2b_android_im";
				} else {
					resource = "win_pc_b2b_android";
				}
			}
		} else {
			if (AppType.SMRAT_SDK == NetworkInfoFactory.appType) {
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "android_im_xiaozhi";
				} else {
					resource = "android_xiaozhi";
				}
			} else if (AppType.B2B == NetworkInfoFactory.appType) {
				if (CCChatManager.getInstance().isInitialized()) {
					resource = "android_im_b2b";
				} else {
					resource = "android_b2b";
				}
			}
		}
		connectAsync(serverHost, serverPort, domain);
	}

	private void loginAccount() {
		// Marks registration as done before login, since both the register success and the
		// existing account paths arrive here.
		SharedPreferencesUtils.setXmppRegister(true);
		String uuid = SharedPreferencesUtils.getAppUUID();
		if (AppConfigManager.getInstance().getRole() == RoleType.MASTER) {
			AccountInfo account = AppConfigManager.getInstance().getAccountInfo();
			String accountId = account.accountId;
			// The master role logs in with a password derived from the account id; the other role
			// uses the stored UUID as both username and password.
			String password = hashPassword(accountId);
			Bundle bundle = new Bundle();
			bundle.putString("username", uuid);
			bundle.putString("password", password);
			Logger.d(XmppChatConnection.class,
					"master:account register onSuccess ==" + uuid);
			sendRequest(0, bundle);
		} else {
			String password = uuid;
			Bundle bundle = new Bundle();
			bundle.putString("username", uuid);
			bundle.putString("password", password);
			Logger.d(XmppChatConnection.class,
					"controlled:account register onSuccess ==" + uuid);
			sendRequest(0, bundle);
		}
	}

	/**
	 * Lowercases the id, then hashes it alone if shorter than six characters; otherwise it appends
	 * "_" and characters 1 to 3. E.g. "AbcDefG" becomes "abcdefg_bcd" before hashing, and "abc12"
	 * is hashed as is.
	 */
	private String hashPassword(String account) {
		account = account.toLowerCase();
		if (account.length() < 6) {
			return CChelperToolUtil.getMD5String(account);
		} else {
			String code = account + "_" + account.substring(1, 4);
			return CChelperToolUtil.getMD5String(code);
		}
	}

	private void registerAccount() {
		AccountRegistrar accountRegistrar = new AccountRegistrar(connection,
				accountCallback);
		String appId = "";
		String password = "";
		Map<String, String> extras = new HashMap<String, String>();
		if (AppConfigManager.getInstance().getRole() == RoleType.MASTER) {
			AccountInfo account = AppConfigManager.getInstance().getAccountInfo();
			String accountId = account.accountId;
			if (AppType.SMRAT_SDK == NetworkInfoFactory.appType) {
				// The master device id joins account id and company id with a double underscore,
				// e.g. "u1" and "c9" give "u1__c9"; it is saved as the app UUID that loginAccount
				// later reads as the username.
				appId = accountId + "__" + account.product.smratCompanyId;
			} else if (AppType.B2B == NetworkInfoFactory.appType) {
				appId = accountId + "__" + account.product.b2bCompanyId;
			}
			SharedPreferencesUtils.setAppUUID(appId);
			password = hashPassword(accountId);
			extras.put("auth_key", account.auth.authKey);
			if (AppType.SMRAT_SDK == NetworkInfoFactory.appType) {
				extras.put("company", account.product.smratCompanyId);
			} else if (AppType.B2B == NetworkInfoFactory.appType) {
				extras.put("company", account.product.b2bCompanyId);
			}
			extras.put("device_id", appId);
			extras.put("im_capacity", account.product.imCapacity);
			extras.put("voip_capacity", "1");
			extras.put("rsupport_capacity", account.product.rsupportCapacity);
		} else {
			// The non-master role keeps one generated UUID across runs and makes it only when none
			// is stored.
			appId = SharedPreferencesUtils.getAppUUID();
			if (TextUtils.isEmpty(appId)) {
				appId = IdGenerator.getAppUUID();
				SharedPreferencesUtils.setAppUUID(appId);
			}
			password = appId;
			extras.put("auth_key", authKey);
			extras.put("company", companyId);
			extras.put("device_id", appId);
			extras.put("im_capacity", "5");
			extras.put("voip_capacity", "1");
			extras.put("rsupport_capacity", "1");
		}

		// Registration is asynchronous; the result arrives through accountCallback, which logs in
		// or posts MSG_ACCOUNT_REGISTER_FAILED.
		accountRegistrar.createAccount(appId, password, extras);

	}

	/**
	 * Runs on the handler after a login succeeds. It attaches the connection listener and IQ
	 * handlers, announces presence and records the user JID and stream id that outgoing signaling
	 * uses.
	 */
	private void onConnected() {
		Logger.d(XmppChatConnection.class, "loginSuccess");
		// 设置连接监听器
		connection.addConnectionListener(connectionStateListener);
		// sync: signals are handled one by one in the order they came, as the provider sent them
		connection.registerIQRequestHandler(new AbstractIqRequestHandler(
				"signaling", Signaling.childElementNamespace, IQ.Type.set,
				IQRequestHandler.Mode.sync) {

			@Override
			public IQ handleIQRequest(IQ iq) {
				processPacket((Signaling) iq);
				return null;
			}
		});

		connection.registerIQRequestHandler(new AbstractIqRequestHandler(
				"notification", Notification.childElementNamespace,
				IQ.Type.set, IQRequestHandler.Mode.async) {

			@Override
			public IQ handleIQRequest(IQ iq) {
				processPacket((Notification) iq);
				return null;
			}
		});

		// Besides the two handlers created above, it registers the shared field handlers for ping,
		// idle-service queries, service status and signaling query results.
		connection.registerIQRequestHandler(pingHandler);
		connection.registerIQRequestHandler(idleCustomerServiceHandler);
		connection.registerIQRequestHandler(customerServiceStatusHandler);
		connection.registerIQRequestHandler(queryHandler);
		// put online status
		Presence presence = new Presence(Presence.Type.available);
		presence.setStatus("I'm so boring!");
		sendRequest(1, presence);
		// sendSignalingToJid uses this as the sender, so signaling should only be sent after this
		// point.
		userJid = connection.getUser();
		Logger.d("userJID====>>>" + userJid);
		streamId = connection.getStreamId();
		// A login that ends an outage cancels the pending reconnect timeout.
		if (mHandler.hasMessages(MSG_RECONNECT_TIMEOUT)) {
			mHandler.removeMessages(MSG_RECONNECT_TIMEOUT);
		}
		// A first login is reported as login success; one that ends a conflicted recovery is
		// reported as a reconnection, and then the conflict state is cleared.
		if (!conflicted) {
			if (listener != null) {
				listener.onLoginSuccess();
			}
		} else {
			onConnectionState(MSG_RECONNECT_SUCCESS);
		}
		conflicted = false;
	}

	private void cancelPingTimeout() {
		if (mHandler.hasMessages(MSG_PING_TIMEOUT)) {
			mHandler.removeMessages(MSG_PING_TIMEOUT);
		}
	}

	private void resetPingTimeout() {
		cancelPingTimeout();
		// Half of 120 seconds, so the session is declared dead after 60 seconds with no ping, chat
		// message or handled packet.
		mHandler.sendEmptyMessageDelayed(MSG_PING_TIMEOUT,
				120 * 1000 / 2);
	}

	/**
	 * Must run for a peer before messages can be sent to it. A repeat call for a JID only updates
	 * its name and the current JID, and does not create a second chat.
	 */
	public void initChat(String to, String username) {
		if (connection == null) {
			Logger.d(XmppChatConnection.class, "chatInit connection is null");
			return;
		}
		chatNames.put(to, username);
		currentChatJid = to;
		chatManager = ChatManager.getInstanceFor(connection);
		Logger.d(XmppChatConnection.class, "chatInit " + to + "/" + username);
		if (!chats.containsKey(to)) {
			chatManager.addChatListener(chatManagerListener);
			Chat chat = chatManager.createChat(to);
			chats.put(to, chat);
		}
	}

	protected void downloadAudio(final CCChatMessage chatMessage) {
		// Voice files go under a fixed folder on external storage, created with its parents when
		// missing.
		String dir = Environment.getExternalStorageDirectory() + "/CChelper/audio";
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		HttpUtils.getFiles(chatMessage.getUrl(), file,
				new AsyncHttpURLConnection.AsyncHttpEvents() {

					@Override
					public void onHttpProgress(int progress) {
					}

					@Override
					public void onHttpError(String errorMessage) {
						Logger.d("=========download audio error" + errorMessage);
						// the message is still stored and delivered, with its url and no local file
						onHttpComplete(null);
					}

					// The response is taken as the saved file's path; an empty one leaves the
					// message without a local path.
					@Override
					public void onHttpComplete(String response) {
						Logger.d("=========download audio done " + response);
						if (TextUtils.isEmpty(response)) {
							Logger.d("=========download audio ,file path is null");
						} else {
							chatMessage.setLocalPath(response);
						}
						DBManager.getInstance().getDBProxy()
								.insert(chatMessage, true);
						onOperationError(MSG_RECEIVE_CHAT, chatMessage);
						if (CCChatManager.getInstance().isInitialized()) {
							CCChatManager.getInstance().getNotifier()
									.notifyMessage(chatMessage);
						}
						Logger.d(XmppChatConnection.class,
								"=========chat msg " + chatMessage);

					}
				});
	}

	/**
	 * Text is sent at once and its result posted right away; images and voice are uploaded first
	 * and finished in uploadCallback. Any other type is left INPROGRESS with nothing posted.
	 */
	public void sendChatMessage(CCChatMessage chatMessage) {
		chatMessage
				.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.INPROGRESS);
		DBManager.getInstance().getDBProxy().update(chatMessage, false);
		Logger.d(XmppChatConnection.class, "sendChatMessage" + chatMessage);
		try {
			DBManager.getInstance().getDBProxy().update(chatMessage, false);
			switch (chatMessage.getMsgType()) {
			case TXT:
				sendChatMessageToServer(chatMessage);
				chatMessage
						.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.SUCCESS);
				DBManager.getInstance().getDBProxy()
						.update(chatMessage, false);
				onOperationError(MSG_SEND_CHAT_SUCCESS, chatMessage);
				break;
			case IMAGE:
				// Images go to the account's upload URL and voice to the voice server address,
				// both read from the current account info.
				String url = AppConfigManager.getInstance().getAccountInfo().uploadUrl;
				ChatFileUploader.uploadFileAsync(mContext, chatMessage,
						uploadCallback, url);
				break;
			case VOICE:
				String voiceServer = AppConfigManager.getInstance().getAccountInfo().voiceConfig.address;
				ChatFileUploader.uploadFileAsync(mContext, chatMessage,
						uploadCallback, voiceServer);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.d(XmppChatConnection.class, "sendChatMessage text exception "
					+ e.toString());
			chatMessage
					.setMessageStatus(com.zalnolio.cchelper.chat.CCChatMessage.Status.FAIL);
			DBManager.getInstance().getDBProxy().update(chatMessage, false);
			onOperationError(MSG_SEND_CHAT_FAILED, chatMessage);
		}
	}

	/**
	 * Builds a Smack message: a plain body for text, or an Attachment extension carrying the type
	 * name and URL for media, with the duration added for voice.
	 */
	public void sendChatMessageToServer(CCChatMessage chatMessage)
			throws Exception {
		org.jivesoftware.smack.packet.Message msg = new org.jivesoftware.smack.packet.Message();
		switch (chatMessage.getMsgType()) {
		case TXT:
			int len = chatMessage.getMessageText().length();
			if (len > SystemProperty.SC_chat_len) {

			}
			msg.setBody(chatMessage.getMessageText());
			break;
		case IMAGE:
			Attachment attchImage = new Attachment();
			attchImage.setMd5("");
			attchImage.setSize("");
			attchImage.setType("image");
			attchImage.setUrl(chatMessage.getUrl());
			msg.addExtension(attchImage);
			break;
		case VIDEO:
			Attachment attchVideo = new Attachment();
			attchVideo.setMd5("");
			attchVideo.setSize("");
			attchVideo.setType("video");
			attchVideo.setUrl(chatMessage.getUrl());
			msg.addExtension(attchVideo);
			break;
		case VOICE:
			Attachment attachment = new Attachment();
			attachment.setMd5("");
			attachment.setSize("");
			attachment.setType("voice");
			attachment.setUrl(chatMessage.getUrl());
			attachment.setDuration(String.valueOf(chatMessage.getDuration()));
			msg.addExtension(attachment);
			break;
		}
		// The recipient must be a JID opened by initChat; otherwise the IllegalStateException
		// reaches the caller.
		if (chats.containsKey(chatMessage.getChatTo())) {
			chats.get(chatMessage.getChatTo()).sendMessage(msg);
		} else {
			throw new IllegalStateException("no chat with " + chatMessage.getChatTo());
		}

	}

	@Override
	protected void onOperationError(int code, Object info) {
		Message message = Message.obtain(mHandler, code);
		message.obj = info;
		message.sendToTarget();
	}

	@Override
	protected void onConnectionState(int msg) {
		Message.obtain(mHandler, msg).sendToTarget();
	}

	public void sendSignaling(byte[] data) {
		Logger.d(XmppChatConnection.class, "sendSignaling to server ");
		if (connection != null) {
			// With no explicit target, signaling goes to the server's service name.
			sendSignalingToJid(connection.getServiceName(), data);
		}
	}

	public void sendSignalingToProvider(String provider, byte[] data) {
		Logger.d(XmppChatConnection.class, "sendSignaling to provider"
				+ provider + "/ " + data);
		if (connection != null) {
			sendSignalingToJid(provider, data);
		}
	}

	/**
	 * Wraps the bytes as Base64 in a set-type Signaling IQ, filling both the stanza addresses and
	 * the Signaling fields with the same JIDs. The type tag is the same one processPacket checks
	 * before decoding, and the method returns null.
	 */
	private Signaling sendSignalingToJid(String jid, byte[] data) {
		Logger.d(XmppChatConnection.class, "sendSignaling " + jid + "/ " + data);
		Signaling signaling = new Signaling();
		signaling.setType(IQ.Type.set);
		signaling.setTo(jid);
		signaling.setFrom(userJid);
		signaling.condition = "send notification";
		signaling.to = jid;
		signaling.from = userJid;
		signaling.type = "0xEF";
		signaling.data = CChelperToolUtil.Base64EncodeToString(data);
		sendRequest(1, signaling);
		return null;
	}

	public void processPacket(Stanza packet) {
		// Each handled packet restarts the ping timeout, whatever its type.
		resetPingTimeout();
		try {
			if (packet instanceof Signaling) {
				Signaling xiaozhiIQ = (Signaling) packet;
				String xml = xiaozhiIQ.toString();
				String type = xiaozhiIQ.type;
				String from = xiaozhiIQ.from;
				String data = xiaozhiIQ.data;
				Logger.dl(XmppChatConnection.class,
						"Received SignalingIQ IQ====type " + type + "/ " + from
								+ "==============\n" + xml);
				/*
				 * receive signaling
				 */
				if ("0xEF".equalsIgnoreCase(type)) {
					byte[] cc_data = CChelperToolUtil.Base64DecodeToByte(data);
					CChelperB2BProtocol.SignalProtocol signalProtocol = CChelperB2BProtocol.SignalProtocol
							.parseFrom(cc_data);
					int signalType = signalProtocol.getType();
					Message msg = mHandler.obtainMessage(MSG_RECEIVE_SIGNALING);
					Bundle bundle = new Bundle();
					bundle.putString("jid", from);
					msg.obj = signalProtocol;
					msg.setData(bundle);
					Logger.dl(XmppChatConnection.class,
							"decodeSignalingMessage server return type is "
									+ signalType + "/ " + from);
					msg.sendToTarget();
				} else {
					onOperationError(MSG_RECEIVE_TEXT, data);
				}
			} else if (packet instanceof Notification) {
				Notification notificationIQ = (Notification) packet;

				String xml = notificationIQ.toString();
				Logger.dl(XmppChatConnection.class,
						"Received Notification IQ==================\n" + xml);
				String title = notificationIQ.title;
				String message = notificationIQ.message;
				String createTime = notificationIQ.timestamp;
				if (listener != null) {
					listener.onNotificationReceived(title, message, createTime);
				}
			} else if (packet instanceof QueryIdleCustomerService) {
				QueryIdleCustomerService idleCustomerService = (QueryIdleCustomerService) packet;
				String xml = idleCustomerService.toString();
				Logger.dl(
						XmppChatConnection.class,
						"Received CustomerServiceNode IQ==================\n"
								+ xml);

			} else if (packet instanceof CustomerServiceStatus) {
				CustomerServiceStatus serviceStatus = (CustomerServiceStatus) packet;
				String xml = serviceStatus.toString();

			} else {
				Logger.d(XmppChatConnection.class, "packet.toXML()=" + packet);
			}
		} catch (Exception e) {
			e.printStackTrace();
			onOperationError(MSG_ERROR, "Invalid data Exception ");
		}
	}
}
