/*
 * Drives one signaling-server session through a four-state status field. connect() opens a
 * SignalConnection and arms a 20 s timeout. The SignalListener callbacks then move the status,
 * start the receive thread and heartbeat, and send the login. Timeouts and delayed reconnect steps
 * are messages on mHandler, and each outcome reaches the upper layer as a SignalProtocol built by
 * ProtocolMessages and passed to the ProtocolListener. A socket exception on a logged-in session
 * starts retries about 2 s apart until the 30 s reconnect timeout stops everything. stop() returns
 * to CONNECT_NO and clears timers, messages and login state.
 */
package com.zalnolio.smartsdk.connect;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.protocol.ProtocolMessages;

public class ConnectController {

	private enum ConnectStatus {
		CONNECT_NO, CONNECTING, CONNECT_SUCC, DISCONNECT;
	}

	/**
	 * connect() is accepted only from CONNECT_NO, and stop() is the only method that sets
	 * CONNECT_NO again.
	 */
	private ConnectStatus status = ConnectStatus.CONNECT_NO;
	private SignalConnection signalConnection;// 与信令服务器连接
	private int heartbeatId = -1;
	private int port;
	private RepeatingTimer heatbeatTimer;// 心跳包控制定时器
	private GraphicReceiveThread receiveThread;
	private String serverIp;
	private Context mContext;
	private int loginType;
	private String sessionId;// 远端id
	/**
	 * Set by onSocketException on a logged-in session. It decides which timeout the callbacks
	 * cancel and whether the next login is sent as a relogin.
	 */
	private boolean reconnecting = false;// 重连标志位
	/**
	 * Becomes true when a signal of type 259 arrives. A socket exception reconnects only while
	 * this is true; otherwise the session is stopped and reported.
	 */
	private boolean loggedIn = false;
	private String threadName;

	public ConnectController(Context c) {
		mContext = c;
	}

	public interface ProtocolListener {
		public void onProtocol(SignalProtocol signal);
	}

	private ProtocolListener listener;
	/**
	 * Guards listener, so setListener and notifyListener do not interleave; the listener callback
	 * itself runs while holding this lock.
	 */
	private Object listenerLock = new Object();

	public void setName(String name) {
		threadName = name;
	}

	public void setListener(ProtocolListener mListener) {
		synchronized (listenerLock) {
			listener = mListener;
		}
	}

	private void logMessage(String message) {
		Logger.d("[Connect]" + threadName + "========>>>>" + message);
	}

	/**
	 * Removing any pending copy first keeps at most one pending message per id, so arming a
	 * timeout again restarts its delay instead of queueing a second one.
	 */
	public void sendDelayedMessage(int msg, long time) {
		removeMessage(msg);
		mHandler.sendEmptyMessageDelayed(msg, time);
	}

	public void removeMessage(int msg) {
		mHandler.removeMessages(msg);
	}

	/**
	 * 连接到服务器
	 * 
	 * @param loginType
	 */
	public synchronized void connect(int loginType, String ip, int port,
			String sessionId) {
		// A call while connecting, connected or disconnected is only logged; after a failed first
		// attempt the status is DISCONNECT, so stop() must run before connect() can start again.
		if (isNoConnect()) {
			this.loginType = loginType;
			this.sessionId = sessionId;
			this.port = port;
			this.serverIp = ip;
			// The connection object is reused across connects and stop(); only release() drops it.
			if (signalConnection == null) {
				signalConnection = new SignalConnection();
			}
			signalConnection.setListener(signalListener);
			logMessage("mListener==" + signalListener);
			logMessage("serverIp==" + ip + ",port==" + port + ",mSessionId = "
					+ sessionId);
			setStatus(ConnectStatus.CONNECTING);
			// The timeout reports only if the status is still CONNECTING when it fires, so a late
			// message after success or stop does nothing.
			sendDelayedMessage(MSG_CONNECT_TIMEOUT, 20000L);
			signalConnection.connect(mContext, ip, port);
		} else {
			logMessage("Cannot connect server, because status is not CONNECT_NO.");
		}
	}

	/**
	 * 延迟启动重连服务器
	 */
	private synchronized void scheduleReconnect() {
		sendDelayedMessage(MSG_RECONNECT_TO_SERVER, 2000L);
	}

	/**
	 * Ids only need to be distinct within mHandler; clearMessages removes all of them at once.
	 */
	private static final int MSG_CONNECT_TIMEOUT = 0;
	private static final int MSG_LOGIN_TIMEOUT = 1;
	private static final int MSG_RECONNECT_TIMEOUT = 2;
	private static final int MSG_RELOGIN_TIMEOUT = 3;
	private static final int MSG_RECONNECT_TO_SERVER = 4;
	private static final int MSG_RECONNECT = 5;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			SignalProtocol sp;
			switch (msg.what) {
			// Unlike the login timeouts, this case does not call stop(), so the status stays
			// CONNECTING until the caller stops the session.
			case MSG_CONNECT_TIMEOUT:
				logMessage("MSG_CONNECT_TIMEOUT");
				if (isConnecting()) {
					sp = ProtocolMessages.buildConnectTimeout();
					notifyListener(sp);
				}
				break;
			case MSG_LOGIN_TIMEOUT:
				logMessage("MSG_LOGIN_TIMEOUT");
				stop();
				sp = ProtocolMessages.buildLoginTimeout();
				notifyListener(sp);
				break;
			case MSG_RECONNECT_TIMEOUT:
				logMessage("MSG_RECONNECT_TIMEOUT");
				onReconnectTimeout();
				break;
			case MSG_RELOGIN_TIMEOUT:
				logMessage("MSG_RELOGIN_TIMEOUT");
				stop();
				sp = ProtocolMessages.buildReloginTimeout();
				notifyListener(sp);
				break;
			case MSG_RECONNECT_TO_SERVER:
				reconnectServer();
				break;
			// Reconnects go through scheduleReconnect, so each attempt starts 2 s after the
			// failure that caused it.
			case MSG_RECONNECT:
				scheduleReconnect();
				break;
			}
		};
	};

	private SignalConnection.SignalListener signalListener = new SignalConnection.SignalListener() {

		@Override
		public void onConnected() {
			synchronized (ConnectController.this) {
				logMessage("onConnected");
				// On success, the timeout that belongs to the current attempt is cancelled: the 30
				// s reconnect timeout during a reconnect, otherwise the 20 s connect timeout.
				removeMessage(MSG_RECONNECT_TO_SERVER);
				if (reconnecting) {
					removeMessage(MSG_RECONNECT_TIMEOUT);
				} else {
					removeMessage(MSG_CONNECT_TIMEOUT);
				}
				// Drops a callback that arrives after stop() or after a timeout has moved the
				// status on.
				if (!isConnecting()) {
					logMessage("onConnected, is not connecting status, connectStatus =="
							+ status.toString());
					return;
				}
				setStatus(ConnectStatus.CONNECT_SUCC);
				startReceiveThread();
				startHeartbeat();
				SignalProtocol sp = ProtocolMessages
						.buildConnectSuccess(reconnecting);
				notifyListener(sp);
				// The flag is read before it is cleared, so login() can still choose the relogin
				// path and its 30 s timeout.
				boolean isReconnect = reconnecting;
				reconnecting = false;
				login(isReconnect);
			}

		}

		@Override
		public void onConnectFailed() {
			logMessage("onConnectedFailed");
			synchronized (ConnectController.this) {
				if (!reconnecting) {
					removeMessage(MSG_CONNECT_TIMEOUT);
				} else {
					removeMessage(MSG_RECONNECT_TO_SERVER);
				}

				if (!isConnecting()) {
					logMessage("onConnectedFailed, is not connecting status, connectStatus =="
							+ status.toString());

					return;
				}
				// During a reconnect, this failure posts another MSG_RECONNECT, so attempts repeat
				// until MSG_RECONNECT_TIMEOUT fires. On a first connect, only the failure signal
				// is reported.
				setStatus(ConnectStatus.DISCONNECT);

				if (reconnecting) {
					logMessage("start reconnect");
					sendDelayedMessage(MSG_RECONNECT, 0);
				} else {
					SignalProtocol sp = ProtocolMessages.buildConnectFailed();
					notifyListener(sp);
				}
			}

		}

		@Override
		public void onSocketException() {
			synchronized (ConnectController.this) {
				logMessage("onSocketException");
				if (!isConnecting() && !isConnected()) {
					logMessage("onSocketException, is not connecting and connected status. connectStatus =="
							+ status.toString());
					return;
				}
				setStatus(ConnectStatus.DISCONNECT);
				if (loggedIn) {
					// The 30 s reconnect timeout is armed only on the first exception of a series;
					// without this guard, sendDelayedMessage would restart the deadline on each
					// failed retry.
					if (!reconnecting) {
						reconnecting = true;
						sendDelayedMessage(MSG_RECONNECT_TIMEOUT, 30000L);
					}
					logMessage("start reconnect");
					sendDelayedMessage(MSG_RECONNECT, 0);
				} else {
					// Before login completes, an exception ends the session instead of retrying.
					stop();

					SignalProtocol sp = ProtocolMessages.buildConnectException();
					notifyListener(sp);
				}
			}

		}

		@Override
		public void onSignal(SignalProtocol signal) {
			synchronized (ConnectController.this) {
				// Signals that arrive while not connecting or connected are discarded.
				if (!isConnecting() && !isConnected()) {
					logMessage("onSignal,connectStatus ==" + status.toString());
					return;
				}
				if (signal != null) {
					int signalType = signal.getType();
					// Type 259 marks the login done and cancels the login timeout; 371 cancels the
					// relogin timeout. Both are still forwarded like any other signal.
					if (signalType == 259 || signalType == 371) {
						if (signalType == 259) {
							loggedIn = true;
							logMessage("remove MSG_LOGIN_TIMEOUT");
							removeMessage(MSG_LOGIN_TIMEOUT);

						} else {
							removeMessage(MSG_RELOGIN_TIMEOUT);
						}
					}

					notifyListener(signal);
				}

			}

		}
	};

	/**
	 * CONNECT_SUCC 通知上层 信令消息
	 * 
	 * @param s
	 */
	private void notifyListener(SignalProtocol s) {
		// Runs on whichever thread calls it, mHandler's thread or a holder of the controller lock,
		// while holding listenerLock.
		synchronized (listenerLock) {
			if (listener != null) {
				listener.onProtocol(s);
			}
		}
	}

	/**
	 * login to server
	 * 
	 * @param isReconnect
	 *            : if reconnect login,true, else false.
	 */
	private synchronized void login(boolean isReconnect) {
		logMessage("loginServer,isReconnect=" + isReconnect);
		if (signalConnection != null) {
			// A first login resets loggedIn and gets 20 s; a relogin keeps loggedIn set and gets
			// 30 s.
			if (isReconnect) {
				sendDelayedMessage(MSG_RELOGIN_TIMEOUT, 30000L);
			} else {
				loggedIn = false;
				sendDelayedMessage(MSG_LOGIN_TIMEOUT, 20000L);
			}
			sendLogin(loginType, sessionId, isReconnect);
		}
	}

	private void sendLogin(int loginType, String sessionId, boolean isReconnect) {
		SignalProtocol sp = ProtocolMessages.buildUserLogin(loginType,
				sessionId, isReconnect);
		logMessage("sendLoginToServer====>>>isReconnect==>>" + isReconnect + ","
				+ sp.toString());
		send(sp.toByteArray());
	}

	/**
	 * 启动信令接收线程
	 */
	private void startReceiveThread() {
		// Stopping the old thread first leaves only one receive thread reading the connection.
		stopReceiveThread();
		if (signalConnection != null) {
			receiveThread = new GraphicReceiveThread(signalConnection);
			receiveThread.start();
		}
	}

	/**
	 * 停止信令接收
	 */
	private void stopReceiveThread() {
		// requestStop is sent once to a live thread; the reference is dropped in every case.
		if (receiveThread != null && receiveThread.isAlive()
				&& !receiveThread.isStopRequested()) {
			receiveThread.requestStop();
		}
		receiveThread = null;
	}

	/**
	 * 启动心跳控制
	 */
	private void startHeartbeat() {
		if (heatbeatTimer == null) {
			heatbeatTimer = new RepeatingTimer(60000L, 60000L);
			heatbeatTimer.setListener(new RepeatingTimer.TickListener() {

				@Override
				public void onTick() {
					if (signalConnection != null) {
						Logger.d("send heartbeat to server:" + heartbeatId);
						SignalProtocol.Builder builder = ProtocolMessages
								.newHeartbeatBuilder();
						send(builder.build().toByteArray());
					}
				}
			});
		}
		if (heatbeatTimer != null) {
			heatbeatTimer.start();
		}
	}

	/**
	 * 停止心跳控制
	 */
	private void stopHeartbeat() {
		if (heatbeatTimer != null) {
			heatbeatTimer.cancel();
			heatbeatTimer = null;
		}
	}

	/**
	 * 发送信息到服务器
	 * 
	 * @param bytes
	 */
	public void send(byte[] bytes) {
		// Bytes are silently dropped when no connection object exists, for example after
		// release().
		if (signalConnection != null)
			signalConnection.sendSignalPacket(bytes);
	}

	/**
	 * 发送信息到服务器
	 * 
	 * @param bytes
	 */
	public void sendGraphic(byte[] bytes) {
		if (signalConnection != null)
			signalConnection.sendWrappedPacket(bytes);
	}

	private ConnectStatus getStatus() {
		return status;
	}

	private void setStatus(ConnectStatus status) {
		this.status = status;
	}

	/**
	 * 是否连接断开
	 * 
	 * @return true if no connect, false otherwise
	 */
	private boolean isNoConnect() {
		return getStatus() == ConnectStatus.CONNECT_NO ? true : false;
	}

	/**
	 * 是否已连接
	 * 
	 * @return true if connected, false otherwise
	 */
	private boolean isConnected() {
		return getStatus() == ConnectStatus.CONNECT_SUCC ? true : false;
	}

	/**
	 * 是否已经断开连接
	 * 
	 * @return true if disconnect, false otherwise
	 */
	private boolean isDisconnected() {
		return getStatus() == ConnectStatus.DISCONNECT ? true : false;
	}

	/**
	 * 是否正在连接
	 * 
	 * @return true if connecting, false otherwise
	 */
	private boolean isConnecting() {
		return getStatus() == ConnectStatus.CONNECTING ? true : false;
	}

	/**
	 * 实现重连
	 */
	private synchronized void reconnectServer() {
		logMessage("reconnectServer");
		// A stop() between scheduling and running resets the status and loggedIn, which cancels
		// this attempt.
		if (isDisconnected() && loggedIn) {
			if (signalConnection == null) {
				signalConnection = new SignalConnection();
			}
			// disconnect closes the old socket on a worker thread, and onReady runs there to
			// switch to CONNECTING and open a new connection to the saved address.
			signalConnection.disconnect(new SocketConnection.ConnectCallback() {

				@Override
				public void onReady() {
					setStatus(ConnectStatus.CONNECTING);
					signalConnection.connect(mContext, serverIp, port);
				}
			});

		} else {
			logMessage("reconnect server return, status is not disconnected or don't already login.");
		}

	}

	private synchronized void onReconnectTimeout() {
		// The timeout acts only in DISCONNECT; it is cancelled by onConnected when a reconnect
		// succeeds.
		if (!isDisconnected()) {
			logMessage("reconnect timeout return, status is not disconnected.");
			return;
		}
		removeMessage(MSG_RECONNECT_TO_SERVER);
		stop();
		SignalProtocol sp = ProtocolMessages.buildReconnectTimeout();
		notifyListener(sp);
	}

	/**
	 * close connection to server and free resource
	 */
	public synchronized void stop() {
		logMessage("stop");
		// Repeated calls are harmless: once the status is CONNECT_NO, nothing more is torn down.
		if (isNoConnect()) {
			logMessage("Is No connect status");
			return;
		}
		setStatus(ConnectStatus.CONNECT_NO);
		stopHeartbeat();
		stopReceiveThread();
		if (signalConnection != null) {
			// The listener is detached before release so that notifications still queued from the
			// old socket do not reach this controller.
			signalConnection.setListener(null);
			signalConnection.release();
		}
		// Removes every pending timeout and reconnect step, so none can fire after the stop.
		clearMessages();
		reconnecting = false;
		sessionId = null;
		loggedIn = false;

	}

	public synchronized void release() {
		logMessage("relese");
		stop();
		signalConnection = null;
		setListener(null);
		mContext = null;
	}

	/**
	 * remove all messages
	 */
	private void clearMessages() {
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * set the sessionId.
	 * 
	 * @param sessionId
	 */
	public void setSessionId(String sessionId) {
		// The value is used by the next login, until stop() resets it to null.
		this.sessionId = sessionId;
	}
}
