/*
 * Runs a graphic session that streams this device's screen to a remote provider and applies the
 * input the provider sends back, all over one ConnectController. connect opens the link, waiting
 * for screen-capture authorization first when capture mode is 0. signalListener then turns each
 * incoming signal type into one handler call. A connect success starts GraphicManager video and a
 * send thread whose callbacks encode captured blocks and push them out. Results go upward as
 * status codes through reportStatusObject. stopSession is the shared teardown that resets
 * per-session fields so the next connect starts clean.
 */
package com.zalnolio.smartsdk.manager;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.capture.ScreenCapture;
import com.zalnolio.cchelper.utils.SystemProperty;
import com.zalnolio.smartsdk.activityManager.CCHelperActivityManager;
import com.zalnolio.smartsdk.connect.ConnectController;
import com.zalnolio.smartsdk.graphic.GraphicManager;
import com.zalnolio.smartsdk.graphic.StreamListener;
import com.zalnolio.smartsdk.graphic.TouchListener;
import com.zalnolio.smartsdk.protocol.ProtocolMessages;

/**
 * Lazily created singleton; SessionBase supplies the context and the init/release lifecycle around
 * it.
 */
public class GraphicSession extends SessionBase {
    private static GraphicSession instance = null;
    /**
     * Key handed to buildUpdateBlockByAes for every update block; set by connect and cleared by
     * stopSession.
     */
    private CChelperB2BProtocolData.RSA rsaKey;
    private ConnectController connection;//信令交互类
    /**
     * controllable and sessionMode are handed to startVideo on connect success; stopSession sets
     * sessionMode to -1.
     */
    private boolean controllable;
    private int sessionMode;

    private GraphicSession() {

    }

    public static GraphicSession getInstance() {
        // Locking on the class makes sure only one instance is created when several threads call
        // this at once.
        synchronized (GraphicSession.class) {
            if (instance == null) {
                instance = new GraphicSession();
            }
            return instance;
        }
    }

    @Override
    protected String getLogTag() {
        return "[Grahpic]";
    }

    @Override
    public void init() {
        logMessage("init private res");
        // Runs from SessionBase.init after mContext is set; with a null context nothing here is
        // set up or registered.
        if (mContext != null) {
            GraphicManager.getInstance().init(mContext);
            GraphicManager.getInstance().setGraphicMotionEventListener(touchListener);
            ScreenCapture.getInstance().init(mContext);
        }
    }

    @Override
    protected void releaseResources() {
        logMessage("release private res");
        // SessionBase.release calls stop before this, so the connection is stopped and then
        // released; nulling it makes the next connect build a new controller.
        GraphicManager.getInstance().release();
        ScreenCapture.getInstance().release();
        if (this.connection != null) {
            this.connection.release();
        }
        connection = null;
        mContext = null;
    }

    @Override
    public void stop() {
        logMessage("stop");
        stopSession(true);
    }

    /**
     * @param fromClient 为 true 时先通知服务器客户端离开
     */
    private void stopSession(boolean fromClient) {
        logMessage("stop:" + fromClient);
        // release graphic res
        if (fromClient) {
            logMessage("send client leave msg to server");
            sendClientLeave();
        }
        synchronized (mHandler) {
            // Dropping every queued message cancels a pending provider-reconnect wait, so
            // onProviderReconnectFailed cannot run after the session has stopped.
            mHandler.removeCallbacksAndMessages(null);
        }
        GraphicManager.getInstance().stop();
        ScreenCapture.getInstance().stop();
        if (this.connection != null) {
            // The connection is only stopped and its reference kept, so a later connect reuses it.
            this.connection.stop();
        }
        this.controllable = false;
        this.sessionMode = -1;
        this.rsaKey = null;
        this.lastEventType = -1;
        graffitiId = "";
    }

    public void connect(int connectType, String serviceIpPortStr, int port, String sessionId, boolean controllable, int sessionMode,
            CChelperB2BProtocolData.RSA rsaKey) {
        logMessage("connect Graphic mSessionId==" + sessionId);
        // Created lazily with the context from init and reused across connects until
        // releaseResources nulls it.
        if (this.connection == null) {
            this.connection = new ConnectController(this.mContext);
            this.connection.setName("Graphic connect");
        }
        this.connection.setListener(this.signalListener);
        // In capture mode 0 the connection waits for the screen-capture authorization callback,
        // and it connects whatever the result, which is only logged.
        if (SystemProperty.SC_capture_mode == 0) {
            ScreenCapture.getInstance().requestAuthorization(new ScreenCapture.AuthorizationListener() {
                @Override
                public void onAuthorizationFinish(boolean result) {
                    logMessage("onAuthorizationFinish " + result);
                    connection.connect(connectType, serviceIpPortStr, port, sessionId);
                }
            });
        } else {
            this.connection.connect(connectType, serviceIpPortStr, port, sessionId);
        }
        // These values are read later by onConnectSuccess and by the update-block callback.
        this.controllable = controllable;
        this.sessionMode = sessionMode;
        this.rsaKey = rsaKey;
    }

    /**
     * Uses the connection's send; the message is dropped when there is no connection or it is
     * null.
     */
    private void sendToServer(CChelperB2BProtocol.SignalProtocol msg) {
        if (this.connection != null && msg != null) {
            this.connection.send(msg.toByteArray());
        }
    }

    /**
     * Uses the graphic channel (sendGraphic) instead of send, with the same null checks.
     */
    private void sendToProvider(CChelperB2BProtocol.SignalProtocol msg) {
        if (this.connection != null && msg != null) {
            logMessage("send to provider:" + msg.getType());
            this.connection.sendGraphic(msg.toByteArray());
        }
    }

    /**
     * @param resume 为 true 时恢复桌面，为 false 时暂停桌面
     */
    public void setPaused(boolean resume) {
        // A local change: GraphicManager is updated and the new state is sent to the provider
        // instead of being reported upward.
        setDesktopPaused(resume ? "resume" : "pause", false);
    }

    private void sendClientLeave() {
        sendToServer(ProtocolMessages.buildDesktopClientLeave());
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the singleton. Only message 0 is handled: when the wait set by onProviderException runs out,
     * the session ends as a failed provider reconnect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    logMessage("MSG_WAIT_PROVIDER_RECONNECT_TIMEOUT");
                    GraphicSession.this.onProviderReconnectFailed();
                    break;
                default:
                    break;
            }
        }
    };

    private void scheduleTimeout(int type, long delayMillis) {
        // Cancelling first keeps at most one pending message per type, so rescheduling restarts
        // the delay rather than stacking timers.
        cancelTimeout(type);
        mHandler.sendEmptyMessageDelayed(type, delayMillis);
    }

    private void cancelTimeout(int type) {
        if (mHandler.hasMessages(type)) {
            mHandler.removeMessages(type);
        }
    }

    private ConnectController.ProtocolListener signalListener = new ConnectController.ProtocolListener() {

        @Override
        public void onProtocol(CChelperB2BProtocol.SignalProtocol signal) {

            logMessage("dispatchSignal signal = " + signal);
            logMessage("dispatchSignal signal.getType = " + signal.getType());
            // Each known type code maps to one handler; any type not listed falls to default and
            // is ignored.
            switch (signal.getType()) {
                case 2: {
                    logMessage("TYPE_CONNECT_SUCC");
                    onConnectSuccess();
                }
                break;

                case 3: {
                    logMessage("TYPE_CONNECT_FAIL");
                    onConnectFail();
                }
                break;

                case 4: {
                    logMessage("TYPE_CONNECT_TIMEOUT");
                    onConnectTimeout();

                }
                break;

                case 5: {
                    logMessage("TYPE_CONNECT_EXCEPTION");
                    onConnectException();
                }
                break;

                case 7: {
                    logMessage("TYPE_RECONNECT_TIMEOUT");
                    onReconnectTimeout();
                }
                break;
                case 8: {
                    logMessage("TYPE_RECONNECT_SUCC");
                    onReconnectSuccess();
                }
                break;

                case 6: {
                    logMessage("TYPE_LOGIN_TIMEOUT");
                    onLoginTimeout();
                }
                break;
                case 259: {
                    logMessage("TYPE_LOGIN_SERVER_RESPONSE");
                    CChelperB2BProtocolData.UserLoginRespond response = signal.getUserLoginRespond();
                    onLoginResponse(response);
                }
                break;
                case 273: {
                    logMessage("TYPE_REQUEST_MOTION_EVENT");
                    CChelperB2BProtocolData.DsEvent event = signal.getDesktopEvent();
                    handleMotionEvent(event);
                }
                break;
                case 274: {
                    logMessage("TYPE_REQUEST_KEYCODE_EVENT");
                    CChelperB2BProtocolData.DsEvent event = signal.getDesktopEvent();
                    handleKeyEvent(event);
                }
                break;
                case 275: {
                    logMessage("TYPE_REQUEST_COMMAND_CLEAR");
                    clearCommands();
                }
                break;
                case 272: {
                    logMessage("TYPE_REQUEST_UPDATE_SCREEN");
                    int screenState = signal.getDataInt();
                    startUpdateScreen(screenState);
                }
                break;

                case 9: {
                    logMessage("TYPE_RELOGIN_TIMEOUT");
                    onReloginTimeout();
                }
                break;
                case 371: {
                    logMessage("TYPE_RECONNECT_LOGIN_RESPONSE");
                    CChelperB2BProtocolData.UserLoginRespond response = signal.getUserLoginRespond();
                    onReloginResponse(response);
                }
                break;
                case 25: {
                    logMessage("TYPE_SEND_DESKTOP_STATUS");
                    String status = signal.getDataString();
                    setDesktopPaused(status, true);
                }
                break;
                case 369: {
                    logMessage("TYPE_PROVIDER_GRAPHIC_LEAVE");
                    onProviderLeave();
                }
                break;
                case 374: {
                    logMessage("TYPE_PROVIDER_GRAPHIC_RECONNECT_SUCCESS");
                    String sessionId = signal.getDataString();
                    onProviderReloginSuccess(sessionId);
                }
                break;
                case 373: {
                    logMessage("TYPE_PROVIDER_GRAPHIC_RECONNECT_FAILED");
                    onProviderReconnectFailed();
                }
                break;

                case 372: {
                    logMessage("TYPE_PROVIDER_GRAPHIC_EXCEPTION");
                    onProviderException();
                }
                break;

                case 297: {
                    logMessage("TYPE_GRAFFITI_OPEN_SYN");
                    String graffitiId = signal.getDataString();
                    onGraffitiOpenSyn(graffitiId);
                }

                break;
                case 305: {
                    logMessage("TYPE_GRAFFITI_OPEN");
                    String graffitiId = signal.getDataString();
                    onGraffitiOpen(graffitiId);

                }
                break;
                case 306: {
                    logMessage("TYPE_GRAFFITI_CLOSE_SYN");
                    String graffitiId = signal.getDataString();
                    onGraffitiCloseSyn(graffitiId);

                }
                break;
                default:

                    break;
            }

        }
    };
    /**
     * Previous remote touch type, used by handleMotionEvent to tell a press from a drag;
     * stopSession sets it to -1 so the next press starts fresh.
     */
    private int lastEventType = -1;

    /*
    连接成功，开始发送桌面数据
    */
    private void onConnectSuccess() {
        logMessage("graphic connect success");
        GraphicManager.getInstance().startVideo(this.controllable, this.sessionMode);
        // Each captured block is encrypted with rsaKey and sent to the provider; the capture-size
        // callback sends orientation and screen dimensions as an initial request.
        GraphicManager.getInstance().startSendThread(new StreamListener() {

            @Override
            public void onUpdateBlock(byte[] rgb24, int picType, short x, short y, short width, short height, int screenWidth,
                    int screenHeight, int orientation, boolean fullScreen, int timeStamp) {
                logMessage("send update block");
                CChelperB2BProtocol.SignalProtocol xmlMessage = ProtocolMessages.buildUpdateBlockByAes(0, rgb24, picType, x, y, width, height,
                        screenWidth, screenHeight, orientation, timeStamp, fullScreen, rsaKey);
                sendToProvider(xmlMessage);
            }

            @Override
            public void onCaptureSize(int orientation, int screenWidth, int screenHeight) {
                logMessage("send initial info");
                CChelperB2BProtocol.SignalProtocol xmlMessage = ProtocolMessages.buildInitialRequest(orientation, screenWidth, screenHeight);
                sendToProvider(xmlMessage);
            }
        });
    }

    private void onConnectFail() {
        logMessage("graphic connect fail");
        // Failures and timeouts report a status and end the session without sending a leave
        // message.
        reportStatusObject(16387, null);
        stopSession(false);
    }

    private void onConnectTimeout() {
        logMessage("graphic connect timeout");
        reportStatusObject(16388, null);
        stopSession(false);
    }

    /**
     * 5 与服务端网络连接异常
     */
    private void onConnectException() {
        logMessage("graphic connect exception");
        // Unlike a failure, the session is kept: GraphicManager moves to state one and the session
        // waits for a reconnect success or reconnect timeout signal.
        GraphicManager.getInstance().setStateOne();
        reportStatusObject(16391, null);
    }

    /**
     * 重连超时，通知上层
     */
    private void onReconnectTimeout() {
        logMessage("reconnect graphic timeout");
        reportStatusObject(16392, null);
        stopSession(false);
    }

    private void onReconnectSuccess() {
        // Only clears a pending provider-reconnect wait, if there is one; nothing else is restored
        // here.
        cancelTimeout(0);
    }

    /**
     * 网络已经连通，登录超时
     */
    private void onLoginTimeout() {
        logMessage("login graphic timeout");
        reportStatusObject(16393, null);
        stopSession(false);
    }

    /**
     * 重连登录超时，通知上层
     */
    protected void onReloginTimeout() {
        logMessage("relogin graphic timeout");
        reportStatusObject(16406, null);
        stopSession(false);
    }

    /**
     * 登录服务端应答 TYPE_LOGIN_SERVER_RESPONSE;
     */
    private void onLoginResponse(CChelperB2BProtocolData.UserLoginRespond response) {
        // A result of zero means failure and any other value means success. Success resets
        // GraphicManager state and reports; failure reports and then stops the session.
        boolean loginSuccess = response.getResult() != 0;
        if (loginSuccess) {
            logMessage("login graphic success");
            GraphicManager.getInstance().resetState();
            reportStatusObject(16389, null);
        } else {
            logMessage("login graphic failed");
            reportStatusObject(16390, null);
            stopSession(false);
        }

    }

    /**
     * 重连登录服务端应答 TYPE_RECONNECT_LOGIN_RESPONSE;
     */
    private void onReloginResponse(CChelperB2BProtocolData.UserLoginRespond response) {
        boolean loginSuccess = response.getResult() != 0;
        if (!loginSuccess) {
            logMessage("relogin graphic failed");
            reportStatusObject(16400, null);
            stopSession(false);
        } else {
            logMessage("relogin graphic success");
            // The server returns a session id that replaces the connection's. Updates are
            // re-enabled and a refresh is requested, and the current pause state is resent so both
            // sides agree after the reconnect.
            String sessionId = response.getSessionId();
            this.connection.setSessionId(sessionId);
            GraphicManager.getInstance().enableGraphicUpdate();
            GraphicManager.getInstance().requestUpdate();
            GraphicManager.getInstance().setStateTwo();
            sendToProvider(ProtocolMessages.buildDesktopStatus(GraphicManager.getInstance().isPaused() ? "pause"
                    : "resume"));
            reportStatusObject(16418, null);
        }
    }

    /**
     * 更新desktop
     */
    private void startUpdateScreen(int type) {
        logMessage("start update screen");
        GraphicManager.getInstance().onGraphicUpdateRequest(type);
    }

    /**
     * 处理触屏事件
     */
    private void handleMotionEvent(CChelperB2BProtocolData.DsEvent event) {

        int type = event.getEventType();
        int x = event.getX();
        int y = event.getY();
        long timeStamp = event.getTimeStamp();
        // Remote types become gestures: a 1 after a 1 is a move, a first 1 is a down, 0 is an up
        // and any other type is a cancel. Example: types 1,1,1,0 give DOWN, MOVE, MOVE, UP, and a
        // following 1 is a DOWN again because the last type is 0.
        int action = MotionEvent.ACTION_CANCEL;
        if (type == this.lastEventType && type == 1) {
            action = MotionEvent.ACTION_MOVE;
        } else if (type == 1) {
            action = MotionEvent.ACTION_DOWN;

        } else if (type == 0) {
            action = MotionEvent.ACTION_UP;
        }
        this.lastEventType = type;
        logMessage("action=" + action + ", x = " + x + ",y = " + y + ",timeStamp=" + timeStamp);
        GraphicManager.getInstance().onMotionEvent(action, x, y, timeStamp);
    }

    /**
     * 处理按键事件
     */
    private void handleKeyEvent(CChelperB2BProtocolData.DsEvent event) {

        int keyCode = event.getKeyCode();
        long timeStamp = event.getTimeStamp();
        // Key events are dropped, before logging or forwarding, while allowEnvent returns false.
        if (!CCHelperActivityManager.getInstance().allowEnvent()) {
            return;//过滤掉键盘事件
        }
        logMessage("keyCode=" + keyCode + ",timeStamp=" + timeStamp);
        GraphicManager.getInstance().onGraphicKeyEvent(keyCode);
    }

    /**
     * 清除遮罩层
     */
    private void clearCommands() {
        GraphicManager.getInstance().clearGraffiti();
    }

    /**
     * noticeBL 为 true 时通知上层，否则把状态发给对方
     */
    private void setDesktopPaused(String status, boolean noticeBL) {
        // Any status other than exactly "pause" or "resume" is ignored. When noticeBL is true the
        // change came from the remote side, so it is only reported upward; sending it back would
        // echo it to the sender.
        if ("pause".equals(status)) {
            logMessage("pause desktop");
            GraphicManager.getInstance().pauseGraphic();
            if (noticeBL) {
                reportStatusObject(16401, null);
            } else {
                sendToProvider(ProtocolMessages.buildDesktopStatus(status));
            }
        } else if ("resume".equals(status)) {
            logMessage("resume desktop");
            GraphicManager.getInstance().resumeGraphic();
            if (noticeBL) {
                reportStatusObject(16402, null);
            } else {
                sendToProvider(ProtocolMessages.buildDesktopStatus(status));
            }
        }
    }

    private void onProviderLeave() {
        logMessage("provider leave");
        // The leave is reported before teardown, and no leave message is sent back because
        // fromClient is false.
        reportStatusObject(16404, null);
        stopSession(false);
    }

    /**
     * @param value 新的 session id
     */
    protected void onProviderReloginSuccess(String value) {
        logMessage("provider  relogin graphic success  ==>" + value);
        // Follows the same steps as a successful relogin response, but first cancels the 30-second
        // provider wait that onProviderException scheduled.
        cancelTimeout(0);
        this.connection.setSessionId(value);
        GraphicManager.getInstance().enableGraphicUpdate();
        GraphicManager.getInstance().requestUpdate();
        GraphicManager.getInstance().setStateTwo();
        sendToProvider(ProtocolMessages.buildDesktopStatus(GraphicManager.getInstance().isPaused() ? "pause" : "resume"));
        reportStatusObject(16417, null);
    }

    protected void onProviderReconnectFailed() {
        // Reached from signal 373 or from handler message 0. stopSession then clears any other
        // queued messages and resets state before the status is reported.
        cancelTimeout(0);
        stopSession(false);
        reportStatusObject(16405, null);
    }

    /**
     * 等待对方重连，超时则结束会话
     */
    protected void onProviderException() {
        logMessage("provider graphic connect exception");
        GraphicManager.getInstance().setStateOne();
        // 30 * 1000 ms gives the provider 30 seconds to return through signal 374 or 8 before
        // message 0 ends the session.
        scheduleTimeout(0, 30 * 1000);
    }

    /* 开启涂鸦 */
    protected void onGraffitiOpenSyn(String id) {
        // Stores the proposed graffiti id and acknowledges it; later open and close signals act
        // only when they carry this same id.
        this.graffitiId = id;
        sendToProvider(ProtocolMessages.buildGraffitiOpenAck(graffitiId));
    }

    /* 涂鸦开启 */
    protected void onGraffitiOpen(String id) {
        // An open whose id differs from the last stored one is ignored.
        if (isSameGraffiti(id)) {
            GraphicManager.getInstance().toggleGraffiti(true);//打开涂鸦
            reportStatusObject(16409, Boolean.TRUE);
        }
    }

    protected void onGraffitiCloseSyn(String id) {
        if (isSameGraffiti(id)) {
            GraphicManager.getInstance().toggleGraffiti(false);//关涂鸦
            // The ack is built before graffitiId is cleared, so it carries the id being closed.
            sendToProvider(ProtocolMessages.buildGraffitiCloseAck(graffitiId));
            reportStatusObject(16409, Boolean.FALSE);
            graffitiId = "";
        }
    }

    /**
     * Id of the current graffiti exchange; it is cleared on close and by stopSession.
     */
    private String graffitiId = "";

    private boolean isSameGraffiti(String id) {
        // equals is called on the stored id, so a null incoming id simply fails to match.
        if (this.graffitiId.equals(id)) {
            return true;
        }
        return false;
    }

    /**
     * Registered with GraphicManager in init. Each local touch is reported upward with its
     * MotionEvent, and arg1 is 1 for a gesture and 0 otherwise.
     */
    TouchListener touchListener = new TouchListener() {

        @Override
        public void onTouchEvent(MotionEvent event, boolean isGesture) {
            reportResult(16416, event, isGesture ? 1 : 0);
        }

    };

}
