/*
 * Runs the camera-sharing session as a process-wide singleton: it opens the local camera through
 * CameraPreviewManager, draws each preview frame on the local view and sends it to the provider
 * over a ConnectController, built by buildUpdateBlockByAes with the RSA key given to connect. The
 * expected order is connect, then a login response from the provider, which makes applyPreviewSize
 * choose a preview size and announce the scaled dimensions, while openCamera starts the frame
 * callbacks that feed previewListener. Incoming signals reach connectListener, which dispatches by
 * type to handlers that report status codes to the host, pause or resume frame sending, or end the
 * session through stopInternal. A provider-side camera exception starts a 30-second handler
 * timeout that a later reconnect or relogin cancels; otherwise it ends the session as a failed
 * reconnect.
 */
package com.zalnolio.smartsdk.manager;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceView;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.utils.device.DeviceInfo;
import com.zalnolio.smartsdk.camera.CameraPreviewManager;
import com.zalnolio.smartsdk.camera.OnCameraPreviewListener;
import com.zalnolio.smartsdk.camera.PreviewViewProvider;
import com.zalnolio.smartsdk.connect.ConnectController;
import com.zalnolio.smartsdk.protocol.ProtocolMessages;
import com.zalnolio.smartsdk.ui.SmartLog;

class CameraController extends SessionBase {

    private int cameraId = -1;

    /**
     * Set by connect and read by applyScale after a successful login or relogin; stopInternal
     * resets both scale fields to false and -1.
     */
    private boolean scaleEnabled = false;

    /**
     * A value of zero or below makes applyScale use the fixed width thresholds instead of
     * dividing.
     */
    private int scaleDivisor = -1;

    /**
     * Passed into every outgoing frame; it is null before connect and after stopInternal.
     */
    private CChelperB2BProtocolData.RSA rsaKey;

    /**
     * Thresholds used by applyScale when no positive divisor is given: if either side is at least
     * 1920 the frame is divided by 4, at least 1280 by 3, at least 800 by 2, and otherwise it
     * keeps full size.
     */
    private final int minWidth = 800;

    private final int midWidth = 1280;

    private final int maxWidth = 1920;

    private static CameraController instance = null;

    // 自定义预览用的SurfaceView
    private SurfaceView surfaceView;

    /**
     * Created lazily by connect and kept across stop, which only stops it; releaseResources drops
     * it so the next connect builds a new one.
     */
    ConnectController connectThread;


    private CameraController() {
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls still
     * share one object.
     */
    public static CameraController getInstance() {
        synchronized (CameraController.class) {
            if (null == instance)
                instance = new CameraController();
            return instance;
        }
    }

    @Override
    protected String getLogTag() {
        return "[Camera]";
    }

    @Override
    protected void init() {
    }

    @Override
    protected void stop() {
        logMessage("stop");
        // Sends the leave signal, unlike the failure and provider-close paths, which call
        // stopInternal(false).
        stopInternal(true);
    }

    /**
     * 停止主服务，释放资源
     */
    private void stopInternal(boolean notifyProvider) {
        logMessage("stop:" + notifyProvider);
        if (notifyProvider) {
            logMessage("send client leave to provider");
            // Queued before connectThread.stop() below, while the connection is still running;
            // sendSignal drops it if connectThread is null.
            sendClientLeave();
        }
        // Clears every pending handler message, including the provider-reconnect timeout, so it
        // cannot fire after the session has ended.
        synchronized (mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopPreview();
        if (null != connectThread)
            connectThread.stop();
        // Resets the per-connection settings, so a later connect must supply them again.
        cameraId = -1;
        scaleEnabled = false;
        scaleDivisor = -1;
        rsaKey = null;
        surfaceView = null;
    }

    @Override
    protected void releaseResources() {
        logMessage("release private res");
        if (null != connectThread)
            connectThread.release();
        connectThread = null;
    }

    /**
     * Camera是否开启
     */
    public boolean isOpen() {
        return CameraPreviewManager.getInstance().isOpen();
    }

    public void stopPreview() {
        logMessage("stop camera");
        CameraPreviewManager.getInstance().stopCameraPreview();
    }

    /**
     * 连接服务器
     */
    public void connect(int type, String host, int port, String identity,
                        int cameraId, boolean isScaled, int scaleDivisor,
                        CChelperB2BProtocolData.RSA rsa) {
        logMessage("connect camera");
        if (null == connectThread) {
            // The same ConnectController is reused for later connects until releaseResources drops
            // it.
            connectThread = new ConnectController(mContext);
            connectThread.setName("Camera connect");
        }
        // The listener is set again on each connect; the settings stored below are read later by
        // the login handling and by the frame listener.
        connectThread.setListener(connectListener);
        connectThread.connect(type, host, port, identity);
        this.cameraId = cameraId;
        this.scaleEnabled = isScaled;
        this.scaleDivisor = scaleDivisor;
        this.rsaKey = rsa;
    }

    /**
     * 发送信令
     */
    private void sendSignal(CChelperB2BProtocol.SignalProtocol protocol) {
        // Signals are dropped without error when there is no connection or nothing to send.
        if ((null != connectThread) && null != protocol) {
            logMessage("send singal to provider：" + protocol.getType());
            connectThread.sendGraphic(protocol.toByteArray());
        }
    }

    /**
     * 设置自定义预览组件
     */
    public void setCustomSurfaceView(SurfaceView view) {
        logMessage("set surfaceView");
        surfaceView = view;
        // onCameraUpdate also checks this view and reports a status when none is set.
        PreviewViewProvider.getInstance().setSurfaceView(mContext, view);
    }


    private void drawPreview(byte[] b, int width, int height) {
        PreviewViewProvider.getInstance().drawPreview(b, width,
                height);
    }

    /**
     * 打开Camera，并启动预览
     */
    public boolean openCamera(int cameraId) {
        // Both failures report the same status code; when the preview fails to start, the
        // just-opened camera is stopped again so it is not left open.
        boolean result = CameraPreviewManager.getInstance().openCamera(cameraId);
        logMessage("open camera result is " + result);
        if (result) {
            if (CameraPreviewManager.getInstance().startCameraPreview(mContext,
                    previewListener)) {
                return true;
            } else {
                reportStatusObject(20502, null);
                CameraPreviewManager.getInstance().stopCameraPreview();
                return false;
            }
        } else {
            reportStatusObject(20502, null);
            return false;
        }
    }

    /**
     * Camera监听器
     */
    private OnCameraPreviewListener previewListener = new OnCameraPreviewListener() {
        @Override
        public void onCameraPreviewFrame(byte[] buffer, int width, int height,
                                         int cameraId, int rotation) {
            // Each frame is drawn on the local preview first, then wrapped as one update block at
            // origin 0,0 with the frame's width, height, camera id, rotation and the current
            // rsaKey.
            drawPreview(buffer, width, height);
            logMessage("send Camera Preview frame to provider");
            CChelperB2BProtocol.SignalProtocol clientData = ProtocolMessages
                    .buildUpdateBlockByAes(1, buffer, 0, (short) 0,
                            (short) 0, (short) width, (short) height,
                            0, 0, cameraId, rotation, true, rsaKey);
            SmartLog.debugTagged("jordan", "Camera Frame=========>>>" + clientData.toString());
            sendSignal(clientData);

        }

        @Override
        public void onCameraStatus(int cameraId, boolean isOpen) {
            //启动、关闭摄像头都会触发
            logMessage("camera status cameraId=" + cameraId + ",open="
                    + isOpen);
            // Reports the open state together with the camera id; on close it also closes the
            // local preview view.
            reportResult(20483, isOpen, cameraId);
            if (!isOpen) {
                PreviewViewProvider.getInstance().closePreview();
            }

        }

        @Override
        public void onCameraTakePictureResult(boolean isSuccess) {
            logMessage("take picture result:" + isSuccess);
            reportStatusObject(20500, isSuccess);
        }

    };

    /**
     * 开启、停止摄像头
     */
    public void toggleCamera(boolean resume) {
        // Goes through the local path of handleCameraCommand, which forwards the command to the
        // provider instead of reporting a status to the host.
        handleCameraCommand(resume ? "resume"
                : "pause", false);
    }

    /**
     * 暂停camera
     */
    private void pausePreview() {
        logMessage("pause camera");
        CameraPreviewManager.getInstance().pauseCameraPreview();
    }

    /**
     * 恢复camera
     */
    private void resumePreview() {
        logMessage("resume camera");
        CameraPreviewManager.getInstance().resumeCameraPreview();
    }

    /**
     * 客户端主动断开连接时通知主服务器
     */
    private void sendClientLeave() {
        sendSignal(ProtocolMessages.buildCameraClientLeave());
    }

    /**
     * 连接协议结果监听器
     */
    private ConnectController.ProtocolListener connectListener = new ConnectController.ProtocolListener() {
        @Override
        public void onProtocol(CChelperB2BProtocol.SignalProtocol protocol) {
            // Dispatches by signal type and ignores any type not listed; connect failure, connect
            // timeout, login timeout, relogin timeout and provider close end the session without a
            // leave signal, while a connect exception only pauses frame sending.
            switch (protocol.getType()) {
                case 259:
                    // 登录响应
                    logMessage("TYPE_LOGIN_SERVER_RESPONSE");
                    CChelperB2BProtocolData.UserLoginRespond respond = protocol.getUserLoginRespond();
                    handleLoginResponse(respond);
                    break;
                case 371:
                    // 重新登录响应
                    logMessage("TYPE_RECONNECT_LOGIN_RESPONSE");
                    CChelperB2BProtocolData.UserLoginRespond relogin = protocol.getUserLoginRespond();
                    handleReloginResponse(relogin);
                    break;
                case 6:
                    // 登录超时
                    logMessage("TYPE_LOGIN_TIMEOUT");
                    onLoginTimeout();
                    break;
                case 3:
                    // 连接失败
                    logMessage("TYPE_CONNECT_FAIL");
                    onConnectFail();
                    break;
                case 4:
                    // 连接超时
                    logMessage("TYPE_CONNECT_TIMEOUT");
                    onConnectTimeout();
                    break;
                case 2:
                    // 连接成功
                    logMessage("TYPE_CONNECT_SUCC");
                    onConnectSuccess();
                    break;
                case 5:
                    // 连接异常
                    logMessage("TYPE_CONNECT_EXCEPTION");
                    onConnectException();
                    break;
                case 8:
                    // 重连成功
                    logMessage("TYPE_RECONNECT_SUCC");
                    onReconnectSuccess();
                    break;
                case 7:
                    // 重连超时
                    logMessage("TYPE_RECONNECT_TIMEOUT");
                    onReconnectTimeout();
                    break;
                case 9:
                    // 重新登录
                    logMessage("TYPE_RELOGIN_TIMEOUT");
                    onReloginTimeout();
                    break;
                case 2737:
                    // ack camerainfo
                    logMessage("TYPE_CAMERA_DEVICEINFO_RESPONSE");
                    onDeviceInfoAck();
                    break;
                case 2738:
                    // 请求重新截图
                    logMessage("TYPE_REQUEST_UPDATE_CAMERA");
                    // The count from the provider is passed straight to
                    // CameraPreviewManager.setCount.
                    int count = protocol.getDataInt();
                    onCameraUpdate(count);
                    break;
                case 2745:
                    // 开启、关闭摄像头
                    logMessage("TYPE_CAMERA_CMD");
                    String cmd = protocol.getDataString();
                    handleCameraCommand(cmd, true);
                    break;
                case 2741:
                    logMessage("TYPE_TAKE_PICTURE");
                    takePicture();
                    break;
                case 2742:
                    logMessage("TYPE_PROVIDER_CAMERA_CLOSE");
                    onProviderCloseCamera();
                    break;
                case 372:
                    logMessage("TYPE_PROVIDER_CAMERA_EXCEPTION");
                    onProviderCameraException();
                    break;
                case 374:
                    logMessage("TYPE_PROVIDER_CAMERA_RECONNECT_SUCCESS");
                    String session = protocol.getDataString();
                    onProviderReloginSuccess(session);
                    break;
                case 373:
                    logMessage("TYPE_PROVIDER_CAMERA_RECONNECT_FAILED");
                    onReconnectFailed();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that first
     * calls getInstance; only message 3, the provider-reconnect timeout, is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    logMessage("wait provider reconnect timeout");
                    onReconnectFailed();
                    break;
            }
        }
    };


    /**
     * Cancelling first keeps at most one pending message per type, so scheduling again restarts
     * the delay.
     */
    private void scheduleTimeout(int type, long time) {
        cancelTimeout(type);
        mHandler.sendEmptyMessageDelayed(type, time);
    }

    private void cancelTimeout(int type) {
        if (mHandler.hasMessages(type))
            mHandler.removeMessages(type);
    }

    private void onConnectSuccess() {
        logMessage("camera connect success");
    }

    /**
     * 连接超时，停止
     */
    private void onConnectTimeout() {
        logMessage("camera connect timeout");
        reportStatusObject(20485, null);
        stopInternal(false);
    }

    /**
     * 连接失败
     */
    private void onConnectFail() {
        logMessage("camera connect fail");
        reportStatusObject(20486, null);
        stopInternal(false);
    }

    /**
     * 连接异常
     */
    private void onConnectException() {
        logMessage("camera connect exception");
        reportStatusObject(20487, null);
        // Unlike the connect failure paths, the session stays up and frame sending is paused until
        // a relogin resumes it.
        pausePreviewUpdate();
    }

    /**
     * 登录超时
     */
    private void onLoginTimeout() {
        logMessage("logig camera  timeout");
        reportStatusObject(20488, null);
        stopInternal(false);
    }

    /**
     * 重连超时...主动断开
     */
    private void onReconnectTimeout() {
        logMessage("reconnect timeout");
        reportStatusObject(20489, null);
        stopInternal(false);
    }

    /**
     * 重连成功
     */
    private void onReconnectSuccess() {
        // Only clears the provider-reconnect timeout; frame sending is resumed by the relogin
        // response.
        cancelTimeout(3);
    }

    /**
     * 重新登录超时
     */
    protected void onReloginTimeout() {
        logMessage("relogin camera timeout");
        reportStatusObject(20505, null);
        stopInternal(false);
    }

    /**
     * 处理登录响应
     */
    private void handleLoginResponse(CChelperB2BProtocolData.UserLoginRespond respond) {
        // A result of 0 means failure and any other value success; on success applyPreviewSize
        // sends the scaled frame size to the provider.
        if (respond.getResult() == 0) {
            logMessage("login failed");
            reportStatusObject(20484, null);
            stopInternal(false);
        } else {
            logMessage("login success");
            // 登录成功
            reportStatusObject(32771, null);
            // 开始获取Camera图片
            applyPreviewSize();
        }
    }

    /**
     * 处理重新登录响应
     */
    private void handleReloginResponse(CChelperB2BProtocolData.UserLoginRespond respond) {
        if (respond.getResult() == 0) {
            logMessage("relogin failed");
            reportStatusObject(20496, null);
            stopInternal(false);
        } else {
            logMessage("relogin success");
            String sessionId = respond.getSessionId();
            // The new session id is stored before any further signal is sent.
            connectThread.setSessionId(sessionId);
            applyPreviewSize();
            resumePreviewUpdate();
            // Tells the provider whether the local preview is paused, so both sides agree after
            // reconnecting.
            sendSignal(ProtocolMessages
                    .buildCameraCommand(CameraPreviewManager.getInstance()
                            .isPaused() ? "pause"
                            : "resume"));
        }
    }

    /**
     * 返回摄像头信息
     */
    private void onDeviceInfoAck() {
        logMessage("receive the camera ack info");
    }

    /**
     * 请求重新生成截图
     */
    private void onCameraUpdate(int count) {
        CameraPreviewManager.getInstance().setCount(count);
        if (surfaceView == null)
            reportStatusObject(20512, null);
    }

    /**
     * 拍照指令
     */
    private void takePicture() {
        logMessage("Take Picture");
        CameraPreviewManager.getInstance().takePicture();
    }

    /**
     * 处理Camera指令：启动、关闭
     */
    private void handleCameraCommand(String cmd, boolean isProvider) {
        // isProvider tells where the command came from: a provider command is applied and reported
        // to the host, a local one is applied and forwarded to the provider. Any other string,
        // including null, is ignored.
        if ("pause".equals(cmd)) {
            logMessage("pause  camera");
            pausePreview();
            if (isProvider)
                reportStatusObject(20498, null);
            else
                sendSignal(ProtocolMessages.buildCameraCommand(cmd));
        } else if ("resume".equals(cmd)) {
            logMessage("resume  camera");
            resumePreview();
            if (isProvider)
                reportStatusObject(20499, null);
            else
                sendSignal(ProtocolMessages.buildCameraCommand(cmd));
        }
    }

    private void onProviderCloseCamera() {
        logMessage("provider close camera");
        reportStatusObject(20497, null);
        stopInternal(false);
    }

    /**
     * 获取并设置界面参数
     */
    private void applyPreviewSize() {
        // Asks CameraPreviewManager for a preview size that suits the screen; when it returns
        // null, only a log line is written and the provider gets no size update.
        Point point = DeviceInfo.getScreenSize(mContext);
        Camera.Size size = CameraPreviewManager.getInstance().getPropCameraPreviewSize(point.x,point.y);
        if (size != null) {
            // The count is reset before the new size is announced.
            CameraPreviewManager.getInstance().resetCount();
            applyScale(size.width, size.height, scaleEnabled, scaleDivisor);
        } else {
            logMessage("camara size is null");
        }
    }

    /**
     * 设置Camera视频质量，Scaled
     */
    private void applyScale(int width, int height, boolean isScaled,
                            int divisor) {
        // With a positive divisor each side becomes side / divisor + 1 and both take the larger;
        // for example, 1280x720 with divisor 640 gives 3 and 2, so both become 3 and the size sent
        // is 426x240. An exact multiple is still raised by one, and without scaling both stay 1.
        int widthScale = 1;
        int heightScale = 1;
        if (isScaled) {
            if (divisor > 0) {
                widthScale = width / divisor + 1;
                heightScale = height / divisor + 1;
                if (widthScale < heightScale) {
                    widthScale = heightScale;
                } else {
                    heightScale = widthScale;
                }
            } else {
                // Examples: 1920x1080 gives 4, 1280x720 gives 3 because 1280 is not below
                // midWidth, 1024x768 gives 2, and 640x480 gives 1.
                if (width < maxWidth && height < maxWidth) {
                    if (width < midWidth && height < midWidth) {
                        if (width < minWidth && height < minWidth) {
                            heightScale = 1;
                            widthScale = 1;
                        } else {
                            heightScale = 2;
                            widthScale = 2;
                        }
                    } else {
                        heightScale = 3;
                        widthScale = 3;
                    }
                } else {
                    heightScale = 4;
                    widthScale = 4;
                }
            }
        }

        int toHeight = height / heightScale;
        int toWidth = width / widthScale;
        // Only heightScale is passed, which equals widthScale in every branch above;
        // buildDesktopInfoUpdate takes the height before the width.
        CameraPreviewManager.getInstance().setScaled(heightScale);
        CChelperB2BProtocol.SignalProtocol data = ProtocolMessages.buildDesktopInfoUpdate(
                toHeight, toWidth, 0);
        sendSignal(data);
    }

    private void pausePreviewUpdate() {
        // initialized comes from SessionBase; the current send state is checked so the flag is
        // only changed when it differs, and resumePreviewUpdate below works the same way.
        if (initialized
                && CameraPreviewManager.getInstance().isSendPreview()) {
            logMessage("pause update");
            CameraPreviewManager.getInstance().sendPreview(false);
        }
    }

    private void resumePreviewUpdate() {
        if (initialized
                && !CameraPreviewManager.getInstance().isSendPreview()) {
            logMessage("resume update");
            CameraPreviewManager.getInstance().sendPreview(true);
        }
    }

    /**
     * Does the same as a successful relogin response, except that the session id comes from the
     * signal's data string and the reconnect timeout is cancelled first.
     */
    protected void onProviderReloginSuccess(String session) {
        logMessage("provider  relogin camera success");
        cancelTimeout(3);
        connectThread.setSessionId(session);
        applyPreviewSize();
        resumePreviewUpdate();
        sendSignal(ProtocolMessages.buildCameraCommand(CameraPreviewManager
                .getInstance().isPaused() ? "pause"
                : "resume"));
    }

    /**
     * stop() sends a leave signal and clears handler messages before the failure status is
     * reported.
     */
    protected void onReconnectFailed() {
        cancelTimeout(3);
        stop();
        reportStatusObject(20504, null);
    }

    protected void onProviderCameraException() {
        logMessage("provider camera connect exception");
        pausePreviewUpdate();
        // 等待提供端重连，超时后按重连失败处理
        scheduleTimeout(3, 30000L);
    }
}
