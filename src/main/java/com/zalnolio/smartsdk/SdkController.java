/*
 * Provides the public entry point of the SDK: init wires a session manager, the engine manager and
 * the UI manager together, and public calls become numbered engine commands. Every engine command
 * and every engine event is posted to one Handler, so both reach CCHelperManager or the registered
 * callbacks on the thread whose Looper the Handler was built on. Engine events arrive through
 * internalListener and are turned into user callbacks. UI actions arrive through uiListener and
 * become the same commands the public methods send. init must run before startConnect or
 * startConnectByUserId, which write into the session it creates, and release drops that session so
 * init is needed again.
 */
package com.zalnolio.smartsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.zalnolio.cchelper.chat.CCChatManager;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.utils.InfoUtil;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.dispatch.DisplayControl;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;
import com.zalnolio.smartsdk.manager.CCHelperManager;
import com.zalnolio.smartsdk.manager.SessionManager;
import com.zalnolio.smartsdk.manager.UIManager;
import com.zalnolio.smartsdk.ui.SmartLog;

import java.util.ArrayList;

/**
 * SDK外观控制类, 提供对外的访问接口
 */
@SuppressLint("NewApi")
public class SdkController {

	/**
	 * Application context taken in init and cleared in release.
	 */
	private Context mContext;
	/**
	 * Copied from startConnect's arguments and written into the session by startConnectImpl; they
	 * keep the last values across calls.
	 */
	private int serverPort, connectType;
	private String serverHost, userId, providerId, workNumber, customerName,
			extraInfo;
	/**
	 * Created in init and cleared in release; it is null before init and after release, which
	 * stopAllServices and notifyDesktopSharedStatus check for.
	 */
	private SessionManager clientConfig;
	// 用户回调的接口
	private ArrayList<ControlledCallbacks> controlledCallbacks = new ArrayList<ControlledCallbacks>();
	// 用户状态回调的接口
	private ArrayList<StatusControlledCallbacks> statusCallbacks = new ArrayList<StatusControlledCallbacks>();

	/*************************************** private methods **************************************/
	private boolean checkAlreadyStarted() {
		// Delegates to the engine's connection state; when it reports connected, the start call is
		// refused and onAlreadyStart is raised instead.
		if (!isStart()) {
			return false;
		}
		Logger.d("Already start");
		return true;
	}

	/**
	 * The list is copied under its lock so that callbacks may register or unregister while the
	 * copy is iterated. The lock is held only for the copy, and an empty list gives null, which
	 * every caller checks.
	 */
	private Object[] getControlledCallbackSnapshot() {
		synchronized (controlledCallbacks) {
			Object[] controlledCallbacksSnapshot = null;
			if (controlledCallbacks.size() > 0) {
				controlledCallbacksSnapshot = controlledCallbacks.toArray();
			}
			return controlledCallbacksSnapshot;
		}
	}

	/**
	 * Same copy-under-lock pattern as the controlled-callback snapshot, applied to the status
	 * list.
	 */
	private Object[] getStatusCallbackSnapshot() {
		synchronized (statusCallbacks) {
			Object[] statusCallbacksSnapshot = null;
			if (statusCallbacks.size() > 0) {
				statusCallbacksSnapshot = statusCallbacks.toArray();
			}
			return statusCallbacksSnapshot;
		}
	}

	// 引擎层消息总入口
	private void handleEngineMessage(Message msg) {
		// arg1 carries the command number set by sendEngineCommand and obj its optional argument;
		// CCHelperManager interprets both.
		CCHelperManager.getInstance().handleMessage(msg);
	}

	// what 为 0 的消息交给引擎层，其余转为用户回调
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Runs on the Looper of the thread that constructed this controller, because the
			// Handler is built with no Looper argument; events and commands are handled in the
			// order they were posted.
			int what = msg.what;
			Bundle bundle = msg.getData();
			switch (what) {
			// Commands from sendEngineCommand; for example, startConnectImpl posts what 0 with
			// arg1 0.
			case 0:
				handleEngineMessage(msg);
				break;
			// arg1 holds the login or server error code.
			case 2:
				onServerError(msg.arg1);
				break;
			case 4:
				onProviderBusy();
				break;
			// Bundle keys must match those written by onLoginRespond and onSwitchProviderSuccess.
			case 5:
				String providerId = bundle.getString("providerId");
				String workNumber = bundle.getString("workNumber");
				onConnectSuccess(providerId, workNumber);
				break;
			case 6:
				String pid = bundle.getString("providerId");
				String wn = bundle.getString("workNumber");
				onSwitchProviderSuccess(pid, wn);
				break;
			case 7:
				notifyRequestDesktopShared();
				break;
			// The casts in cases 8, 11 and 17 rely on the listener posting a non-null Boolean in
			// obj; a null would fail on unboxing.
			case 8:
				notifyDesktopSharedStatus((Boolean) msg.obj);
				break;
			case 9:
				onRequestSatisfaction();
				break;
			case 10:
				onRequestOpenCamera(msg.arg1);
				break;
			case 11:
				onCameraStatus(msg.arg1, (Boolean) msg.obj);
				break;
			case 12:
				onProviderStopConnect();
				break;
			case 13:
				onRespondTimeout(msg.arg1);
				break;
			case 17:
				notifyVoiceConnectStatus((Boolean) msg.obj);
				break;
			case 18:
				onWaitingClientNum(msg.arg1);
				break;
			// Codes with no case are dropped.
			default:
				break;
			}
		}
	};

	// 引擎层回调事件监听
	private ConnectEventListener internalListener = new ConnectEventListener() {
		@Override
		public void onCameraStatus(int operation, boolean isOpen) {
			Logger.d("onRequestOpenCamera " + operation);
			// Builds the message directly rather than through postMessageWithArg because it needs
			// both arg1 and obj.
			Message msg = mHandler.obtainMessage(11);
			msg.arg1 = operation;
			msg.obj = isOpen;
			msg.sendToTarget();
		}

		@Override
		public void onLoginRespond(int code, String providerId,
				String workNumber) {
			Logger.d("onLoginRespond，result=" + code);
			// Worked case: code 3 stops all services silently, then posts what 2 with arg1 3. The
			// handler turns that into onServerError(3), which closes the chat and notifies
			// ControlledCallbacks.
			switch (code) {
			case 1:
				// 登录成功
				Bundle bundle = new Bundle();
				bundle.putString("providerId", providerId);
				bundle.putString("workNumber", workNumber);
				postMessageWithBundle(5, bundle);
				break;
			case 2:
				// 所有客服忙
				postMessageWithArg(4, code);
				break;
			// Any other code is a failure: services stop with isRequest false, so listeners get
			// onServerError and not onStopConnect.
			default:
				stopAllServices(false);
				// 登录失败
				postMessageWithArg(2, code);
				break;
			}
		}

		@Override
		public void onProviderStopConnect() {
			// Teardown happens at once on the engine's call, before the posted what 12 reaches
			// users as onProviderStopConnect.
			stopAllServices(false);
			sendSimpleMessage(12);
		}

		@Override
		public void onRequestOpenCamera(int operation) {
			Logger.d("onRequestOpenCamera " + operation);
			postMessageWithArg(10, operation);
		}

		@Override
		public void onRequestSatisfaction() {
			Logger.d("onRequestSaticfaction");
			sendSimpleMessage(9);
		}

		@Override
		public void onRequestDesktopShared() {
			Logger.d("onRequestSharedScreen");
			sendSimpleMessage(7);
		}

		@Override
		public void onRespondTimeout(int operation) {
			// Only operation 0 ends the session; other timeouts are just reported to status
			// callbacks.
			if (operation == 0) {
				stopAllServices(false);
			}
			postMessageWithArg(13, operation);
		}

		@Override
		public void onServerError(int code) {
			Logger.d("onServerError");
			stopAllServices(false);
			postMessageWithArg(2, code);
		}

		@Override
		public void onStop() {
			// Stops without any user callback, since isRequest is false and nothing is posted.
			stopAllServices(false);
		}

		@Override
		public void onSwitchProviderSuccess(String providerId,
				String workNumber) {
			Logger.d("onSwitchProvider");
			Bundle bundle = new Bundle();
			bundle.putString("providerId", providerId);
			bundle.putString("workNumber", workNumber);
			postMessageWithBundle(6, bundle);
		}

		@Override
		public void onVideoConnectStatus(boolean success) {
			Logger.d("onVideoConnectStatus ");
			// Boxed so that the handler can read it back from msg.obj in case 8.
			postMessageWithObject(8, Boolean.valueOf(success));
		}

		@Override
		public void onVoiceConnectStatus(boolean success) {
			Logger.d("onVoiceConnectSuccess ");
			postMessageWithObject(17, Boolean.valueOf(success));
		}

		@Override
		public void onWaitingClient(
				int clientNum) {
			Logger.d("onWaitingClient ");
			postMessageWithArg(18, clientNum);
		}
	};

	// 回调处理
	// 已经开始
	private void onAlreadyStart() {
		// 需要回调用户
		Object[] snapshot = getControlledCallbackSnapshot();
		// Runs on the caller's thread, not through the Handler, since startConnect and
		// startConnectByUserId call it directly.
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				// The instanceof test also skips null entries, which the register methods accept
				// without checking.
				if (callbackObject instanceof ControlledCallbacks) {
					((ControlledCallbacks) callbackObject).onAlreadyStart();
				}
			}
		}
	}

	// 打开或关闭摄像头
	protected void onCameraStatus(int operation, boolean isOpen) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onCameraStatus(operation, isOpen);
				}
			}
		}
	}

	// 登录成功
	protected void onConnectSuccess(String providerId, String workNumber) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		// Reached only through handler case 5, after a login code of 1.
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onConnectSuccess(providerId, workNumber);
				}
			}
		}
	}

	// 所有客服忙
	protected void onProviderBusy() {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		// Reached through handler case 4 when login returns code 2; the code itself is not passed
		// on to listeners.
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onProviderBusy();
				}
			}
		}
	}

	// 客服停止连接
	protected void onProviderStopConnect() {
		// The chat is closed before any listener runs.
		CCChatManager.getInstance().onCloseChat();
		// 需要回调用户
		Object[] snapshot = getControlledCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof ControlledCallbacks) {
					((ControlledCallbacks) callbackObject)
							.onProviderStopConnect();
				}
			}
		}
	}

	// 打开摄像头
	protected void onRequestOpenCamera(int operation) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onRequestOpenCamera(operation);
				}
			}
		}
	}

	// 请求评价
	protected void onRequestSatisfaction() {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onRequestSatisfaction();
				}
			}
		}
	}

	// 请求查看远程桌面
	protected void notifyRequestDesktopShared() {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onRequestDesktopShared();
				}
			}
		}
	}

	// 回复超时
	protected void onRespondTimeout(int operation) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onRespondTimeout(operation);
				}
			}
		}
	}

	// 服务器连接异常
	protected void onServerError(int code) {
		// Code 1 leaves the chat open; any other code closes it before listeners run.
		if (code != 1) {
			CCChatManager.getInstance().onCloseChat();
		}
		// 需要回调用户
		Object[] snapshot = getControlledCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof ControlledCallbacks) {
					((ControlledCallbacks) callbackObject).onServerError(code);
				}
			}
		}
	}

	// 视频连接状态
	protected void notifyDesktopSharedStatus(boolean success) {
		// A failed desktop share under connect type 2 ends the whole session, with onStopConnect,
		// before listeners get the failure status. After release there is no session left to stop.
		if (!success && clientConfig != null) {
			// Reads the connect type that startConnectImpl or startConnectByUserId stored in the
			// session.
			int connectType = clientConfig.createSessionInfo().getConnectType();
			if (connectType == 2) {
				stop();
			}
		}
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onDesktopSharedStatus(success);
				}
			}
		}
	}

	// 开始停止连接
	private void onStopConnect() {
		// Called only from stopAllServices with isRequest true, so it runs before the UI, the
		// engine and the session resources are stopped.
		CCChatManager.getInstance().onCloseChat();
		// 需要回调用户
		Object[] snapshot = getControlledCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof ControlledCallbacks) {
					((ControlledCallbacks) callbackObject).onStopConnect();
				}
			}
		}
	}

	// 切换客服成功
	protected void onSwitchProviderSuccess(String providerId, String workNumber) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onSwitchProviderSuccess(providerId, workNumber);
				}
			}
		}
	}

	// 音频连接状态
	protected void notifyVoiceConnectStatus(boolean success) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onVoiceConnectStatus(success);
				}
			}
		}
	}

	//排队通知
	protected void onWaitingClientNum(
			int waitingClientNum) {
		// 需要回调用户
		Object[] snapshot = getStatusCallbackSnapshot();
		// Reached through handler case 18 with the count the engine passed to onWaitingClient.
		if (snapshot != null) {
			for (int i = 0; i < snapshot.length; i++) {
				Object callbackObject = snapshot[i];
				if (callbackObject instanceof StatusControlledCallbacks) {
					((StatusControlledCallbacks) callbackObject)
							.onWaitingClientNum(waitingClientNum);
				}
			}
		}
	}

	/*************************************** 对外提供的方法 **************************************/
	/**
	 * 获取SDK版本
	 */
	public String getVersion() {
		return VERSION;
	}

	public static final String VERSION = "2.0.9";

	/**
	 * 初始化SDK，获取Application Context
	 * 
	 * @param ctx
	 *            获取Application Context
	 */
	public void init(Context ctx) {
		// A null context returns before anything is touched, leaving any earlier state as it was.
		if (ctx == null) {
			Logger.ee("init failed: application context is null");
			return;
		}
		// Only the application context is kept, so no Activity is held beyond its lifetime.
		mContext = ctx.getApplicationContext();
		// The session manager must exist before CCHelperManager.init, which receives it; both
		// listeners are attached after their managers are initialised.
		clientConfig = new SessionManager(mContext);
		CCHelperManager.getInstance().init(mContext, clientConfig);
		CCHelperManager.getInstance().setCallback(internalListener);
		UIManager.getInstance().init(mContext);
		UIManager.getInstance().setCallback(uiListener);
	}

	/**
	 * 初始化SDK，获取Application Context
	 * 
	 * @param ctx
	 *            获取Application Context
	 */
	public void init(Context ctx, String appKey) {
		// The null check comes before the app key is stored, so a failed call changes nothing.
		if (ctx == null) {
			Logger.ee("init failed: application context is null");
			return;
		}

		Logger.d("setAppKey");
		InfoUtil.setAppkey(appKey);
		init(ctx);
	}

	/**
	 * 判断是否已经启动
	 */
	public boolean isStart() {
		// Reports the engine's connection state, not whether startConnect was called; a start that
		// has not yet connected reads as false.
		return CCHelperManager.getInstance().isXmppConnected();
	}

	/**
	 * UI层回调事件监听
	 */
	private DisplayControl uiListener = new DisplayControl() {

		@Override
		public void onCameraRequestAnswered(boolean agree) {
			respondCameraRequest(agree);
		}

		@Override
		public void onDesktopRequestAnswered(boolean agree) {
			Logger.d("onAcceptShareScreen===" + agree);
			respondRemoteDesktopRequest(agree);
		}

		@Override
		public void onConnectingCanceled() {
			// If connecting is canceled before login, the session is stopped and users are told
			// through onStopConnect.
			boolean isLogin = CCHelperManager.getInstance().isLoggedIn();
			// After login, nothing happens here.
			if (!isLogin) {
				stopAllServices(true);
			}
		}

		@Override
		public void onSatisfactionRated(int grade) {
			respondSatisfactionRequest(grade);
		}

		@Override
		public void setSurfaceView(SurfaceView surfaceView) {
			// Sends the same command 7 as setCustomSurfaceView, but without hiding the camera.
			sendEngineCommand(7, surfaceView);
		}

		@Override
		public void onStopConfirmed() {
			// A user-confirmed stop, so listeners get onStopConnect.
			stopAllServices(true);
		}

		@Override
		public void onCameraToggled(boolean openCamera) {
			toggleCamera(openCamera);
		}

		@Override
		public void onDesktopSharedToggled(boolean turnOn) {
			toggleDesktopShared(turnOn);
		}

		@Override
		public void onVoiceToggled(boolean openSpeaker) {
			toggleVoice(openSpeaker);
		}

		@Override
		public void onProviderBusyAnswered(boolean wait) {
			respondProviderBusy(wait);
		}

	};

	/**
	 * 启动连接
	 * 
	 * @param connectType
	 *            启动连接类型
	 * @param host
	 *            服务主机
	 * @param port
	 *            服务端口
	 */
	public void startConnect(int connectType, String host, int port,
			String appKey, String userName, String nickname, String ext,
			String json) {
		// A second start while connected is refused and reported through onAlreadyStart, leaving
		// the stored fields unchanged.
		if (checkAlreadyStarted()) {
			onAlreadyStart();
			return;
		}
		// Arguments are stored under other field names: appKey as userId, userName as providerId,
		// nickname as workNumber, ext as customerName and json as extraInfo.
		this.connectType = connectType;
		serverHost = host;
		serverPort = port;
		userId = appKey;
		providerId = userName;
		workNumber = nickname;
		customerName = ext;
		extraInfo = json;
		Logger.d("startConnect " + connectType + "/ " + serverHost + "/ "
				+ serverPort + "/ " + userId + "/ " + providerId + "/ "
				+ workNumber + "/ " + customerName + "/ " + extraInfo);
		startConnectImpl();
	}

	private void startConnectImpl() {
		Logger.d("startConnectImpl ");
		// clientConfig is null until init runs, so calling startConnect before init throws here.
		// Each setter reaches the session through createSessionInfo.
		clientConfig.createSessionInfo().setConnectType(connectType);
		clientConfig.createSessionInfo().setServerHost(serverHost);
		clientConfig.createSessionInfo().setServerPort(serverPort);
		clientConfig.createSessionInfo().setUserId(userId);
		clientConfig.createSessionInfo().setProviderId(providerId);
		clientConfig.createSessionInfo().setWorkNumber(workNumber);
		clientConfig.createSessionInfo().setCustomerName(customerName);
		clientConfig.createSessionInfo().setExtraInfo(extraInfo);
		// Command 0 starts the engine. It is queued on the Handler, so all the session fields
		// above are already set when the engine reads them.
		sendEngineCommand(0, null);
	}

	/**
	 * 以连接类型 2 发起客服请求
	 */
	public void startConnectByUserId(String providerId) {
		if (checkAlreadyStarted()) {
			onAlreadyStart();
			return;
		}
		// Only connect type 2 and the user id, taken from the providerId argument, are written;
		// the other session fields are not touched here.
		clientConfig.createSessionInfo().setConnectType(2);
		clientConfig.createSessionInfo().setUserId(providerId);
		sendEngineCommand(0, null);
	}

	/**
	 * 结束所有连接
	 */
	public void stop() {
		stopAllServices(true);
	}

	/**
	 * 停止一切服务
	 * 
	 * @param isRequest
	 *            是否回调用户停止连接
	 */
	private void stopAllServices(boolean isRequest) {
		// With isRequest true, ControlledCallbacks hear onStopConnect before teardown.
		// Engine-driven stops pass false, and either a specific event callback follows or none is
		// sent.
		if (isRequest) {
			onStopConnect();
		}
		// Teardown runs in this order: dispatcher messages, UI, engine, then session resources.
		// The null check covers a stop before init or after release.
		MessageDispatcher.getInstance().cancelPendingMessages();
		UIManager.getInstance().stop();
		CCHelperManager.getInstance().stop();
		if (clientConfig != null) {
			clientConfig.stopAllResources();
		}
	}

	/**
	 * 释放初始化对象
	 */
	public void release() {
		// After release, clientConfig is null, so startConnect fails until init runs again; the
		// callback lists are kept.
		if (clientConfig != null) {
			clientConfig.releaseAllResources();
			clientConfig = null;
		}
		CCHelperManager.getInstance().release();
		UIManager.getInstance().release();
		mContext = null;
	}

	/**
	 * 设置是否SDK自定义模式
	 */
	public void setCustomMode(boolean isCustomView) {
		UIManager.getInstance().setCustomMode(isCustomView);
		Logger.d("custom mode =" + isCustomView);
	}

	/**
	 * 注册用户回调接口
	 * 
	 * @param callbacks
	 */
	public void registerControlledCallbacks(ControlledCallbacks callbacks) {
		// Duplicates are allowed: a listener added twice is called twice and needs two unregister
		// calls, because remove drops only one match.
		synchronized (controlledCallbacks) {
			controlledCallbacks.add(callbacks);
		}
	}

	/**
	 * 反注册用户回调接口
	 * 
	 * @param callbacks
	 */
	public void unRegisterControlledCallbacks(ControlledCallbacks callbacks) {
		synchronized (controlledCallbacks) {
			controlledCallbacks.remove(callbacks);
		}
	}

	/**
	 * 设置用户创建的view
	 *
	 * @param surfaceView
	 */
	public void setCustomSurfaceView(SurfaceView surfaceView) {
		// Hides the camera in the UI before handing the caller's view to the engine through
		// command 7.
		UIManager.getInstance().setCameraHidden(true);
		sendEngineCommand(7, surfaceView);
	}

	/**
	 * 注册用户状态回调接口
	 * 
	 * @param callbacks
	 */
	public void registerStatusControlledCallbacks(
			StatusControlledCallbacks callbacks) {
		// The same duplicate and null rules as registerControlledCallbacks apply.
		synchronized (statusCallbacks) {
			statusCallbacks.add(callbacks);
		}
	}

	/**
	 * 反注册用户状态回调接口
	 * 
	 * @param callbacks
	 */
	public void unregisterStatusControlledCallbacks(
			StatusControlledCallbacks callbacks) {
		synchronized (statusCallbacks) {
			statusCallbacks.remove(callbacks);
		}
	}

	/**
	 * 回复打开摄像头请求
	 * 
	 * @param accept
	 */
	public void respondCameraRequest(boolean accept) {
		// Each respond and toggle method sends a what 0 message whose arg1 is its command number;
		// this one carries the boxed accept flag in obj.
		sendEngineCommand(5, accept);
	}

	/**
	 * 回复所有客服忙的提示
	 * 
	 * @param accept
	 */
	public void respondProviderBusy(boolean accept) {
		sendEngineCommand(6, accept);
	}

	/**
	 * 回复用户请求远程桌面请求
	 * 
	 * @param accept
	 */
	public void respondRemoteDesktopRequest(boolean accept) {
		sendEngineCommand(3, accept);
	}

	/**
	 * 回复用户评价请求
	 * 
	 * @param grade
	 */
	public void respondSatisfactionRequest(int grade) {
		// The grade travels boxed in msg.obj.
		sendEngineCommand(4, grade);
	}

	/**
	 * 发送聊天内容
	 * 
	 * @param messageData
	 *            聊天内容
	 */
	public void sendChatMessage(CCChatMessage messageData) {
		sendEngineCommand(8, messageData);
	}

	private void postMessageWithArg(int what, int arg) {
		// obtainMessage takes a Message from the pool, bound to mHandler, so sendToTarget queues
		// it there.
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg;
		msg.sendToTarget();
	}

	private void postMessageWithBundle(int what, Bundle bundle) {
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		// With no bundle set, getData in the handler returns an empty Bundle, so string lookups
		// give null.
		if (bundle != null) {
			msg.setData(bundle);
		}
		msg.sendToTarget();
	}

	private void postMessageWithObject(int what, Object obj) {
		Message msg = mHandler.obtainMessage();
		msg.what = what;
		if (obj != null) {
			msg.obj = obj;
		}
		msg.sendToTarget();
	}

	/**
	 * Posting instead of calling the engine directly keeps every command on the Handler's thread
	 * and in call order; a null obj leaves msg.obj null.
	 */
	private void sendEngineCommand(int operation, Object obj) {
		Message msg = mHandler.obtainMessage();
		msg.what = 0;
		msg.arg1 = operation;
		if (obj != null) {
			msg.obj = obj;
		}
		msg.sendToTarget();
	}

	private void sendSimpleMessage(int what) {
		postMessageWithBundle(what, null);
	}

	/**
	 * 操作摄像头开启关闭
	 * 
	 * @param turnOn
	 */
	public void toggleCamera(boolean turnOn) {
		// Command 9 toggles the camera, while command 5 answers a camera request.
		sendEngineCommand(9, turnOn);
	}

	/**
	 * 操作声音开启关闭
	 * 
	 * @param turnOn
	 */
	public void toggleVoice(boolean turnOn) {
		sendEngineCommand(2, turnOn);
	}

	/**
	 * 操作同屏允许关闭
	 * 
	 * @param turnOn
	 */
	public void toggleDesktopShared(boolean turnOn) {
		sendEngineCommand(1, turnOn);
	}

	/**
	 * 打开关闭打印信息
	 */
	public void setDebug(boolean need) {
		// Switches both logging facilities together.
		Logger.setDebug(need);
		SmartLog.setDebug(need);
	}

	public void setInitUrl(String url) {
		// The URL is queued as command 17 like any other engine command, so it is handled in order
		// with them.
		sendEngineCommand(17, url);
	}
}
