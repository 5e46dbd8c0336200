/*
 * Runs one call: it checks permissions, fetches ICE server info on a background looper, creates a
 * PeerConnectionManager from the server response, and exchanges SDP and ICE candidates with the
 * remote side as JSON that the CallEventListener carries. Callbacks from the server connector, the
 * peer connection, the signaling channel and the WebRTC audio error hook are all turned into
 * numbered messages for mHandler, so state changes happen on the thread that built the controller.
 * Callers construct it, call startCall, feed incoming signaling into onWebSocketMessage, and end
 * with disconnect. Remote SDP and candidates that arrive before the peer connection exists are
 * buffered and replayed once the server response creates it.
 */
package com.zalnolio.cchelper.signaling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zalnolio.cchelper.looper.LooperExecutor;
import com.zalnolio.cchelper.signaling.model.ServerResponse;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RequestParams;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cloudcc.utils.NativeRSAUtils;
import com.zalnolio.webrtc.IceCandidate;
import com.zalnolio.webrtc.SessionDescription;
import com.zalnolio.webrtc.StatsReport;
import com.zalnolio.webrtc.voiceengine.WebRtcAudioErrorCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CallController implements PeerConnectionManager.PeerConnectionObserver {

    /**
     * Checked in this order by checkPermissions; the first one not granted aborts startCall, so at
     * most one denial is reported per attempt.
     */
    private final static String[] REQUIRED_PERMISSIONS = new String[] {
            "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO",
            "android.permission.INTERNET"
    };
    /**
     * Used only to add CPU figures to the short stats line, and only when isSupported returns
     * true.
     */
    private final StatsCollector statsCollector = new StatsCollector();
    private final Context context;

    private PeerConnectionManager peerConnectionManager = null;
    private CallEventListener eventListener;
    private AudioDeviceManager audioDeviceManager = null;
    private final LooperExecutor looperExecutor;
    /**
     * Set by handleServerResponse; sendLocalDescription and handleRemoteDescription read its
     * initiator flag, so they rely on the server response having been handled first.
     */
    private ServerResponse serverResponse;
    private PeerConnectionManager.CallParams callParams;
    private Toast toast;
    /**
     * Copied from the server response on the looper thread before message 1 is posted; it picks
     * the listener method in sendMessage and which of offer or answer onWebSocketMessage accepts.
     * Until then it is false, so early traffic is treated as the receiver's.
     */
    private boolean initiator;
    private boolean iceConnected;
    /**
     * Latched true by the first reportError and never cleared in this class, so later errors are
     * only logged and onWebSocketMessage drops every further message.
     */
    private boolean errorOccurred;
    /**
     * Set in startCall and used only for the delay figures in log lines.
     */
    private long startTime = 0;
    /**
     * Holds a remote description that arrived before the peer connection existed; only the latest
     * is kept, because a second one overwrites the first.
     */
    private SessionDescription pendingRemoteDescription;
    /**
     * Remote candidates buffered in arrival order while the peer connection is missing;
     * handleServerResponse replays them.
     */
    private List<IceCandidate> pendingIceCandidates = new ArrayList<>();

    /**
     * The no-argument Handler binds to the looper of the thread that creates CallController, so
     * every handle method runs there. Codes: 0 error, 1 server response, 2 and 3 local SDP and
     * candidate, 4 and 5 ICE state, 6 stats, 7 and 8 remote SDP and candidate, 9 hangup, 10
     * closed, 11 and 12 audio errors.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    handleErrorMessage((String) msg.obj);
                    break;
                case 1:
                    handleServerResponse((ServerResponse) msg.obj);
                    break;
                case 2:
                    sendLocalDescription((SessionDescription) msg.obj);
                    break;
                case 3:
                    sendLocalCandidate((IceCandidate) msg.obj);
                    break;
                case 4:
                    handleIceConnected();
                    break;
                case 5:
                    handleIceDisconnected();
                    break;
                case 6:
                    handleStats((StatsReport[]) msg.obj);
                    break;
                case 7:
                    handleRemoteDescription((SessionDescription) msg.obj);
                    break;
                case 8:
                    handleRemoteCandidate((IceCandidate) msg.obj);
                    break;
                case 9:
                    handleRemoteHangup();
                    break;
                case 10:
                    if (eventListener != null) {
                        eventListener.onPeerConnectionClosed();
                    }
                    break;
                case 11:
                    handleAudioError(msg.arg1, (String) msg.obj);
                    break;
                case 12:
                    handleAudioTrackError(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Resources are released before the listener hears of the error, so a listener that starts a
     * new call does not meet the old peer connection.
     */
    private void handleErrorMessage(String errorMessage) {
        disconnect();
        eventListener.onConnectionError(errorMessage);
    }

    /**
     * The outgoing type comes from serverResponse.initiator rather than description.type;
     * sendMessage then wraps the JSON as {"cmd":"send","msg":...}.
     */
    private void sendLocalDescription(SessionDescription description) {
        long delta = (System.currentTimeMillis() - startTime);
        Logger.d("Sending " + description.type + ", delay=" + delta
                + "ms");
        JSONObject json = new JSONObject();
        putJson(json, "sdp", description.description);

        if (serverResponse.initiator) {
            putJson(json, "type", "offer");
        } else {
            putJson(json, "type", "answer");
        }
        sendMessage(MessageType.MESSAGE, json.toString());
    }

    /**
     * label carries sdpMLineIndex and id carries sdpMid, the same keys onWebSocketMessage reads
     * back when it rebuilds a remote IceCandidate.
     */
    private void sendLocalCandidate(IceCandidate candidate) {
        JSONObject json = new JSONObject();
        putJson(json, "type", "candidate");
        putJson(json, "label", candidate.sdpMLineIndex);
        putJson(json, "id", candidate.sdpMid);
        putJson(json, "candidate", candidate.sdp);
        sendMessage(MessageType.MESSAGE, json.toString());
    }

    /**
     * Setting iceConnected first lets handleStats start building reports, and onCallConnected
     * pushes the call state to the peer connection.
     */
    private void handleIceConnected() {
        long ms = (System.currentTimeMillis() - startTime);
        Logger.d("ICE connected, delay=" + ms + "ms");
        iceConnected = true;
        onCallConnected();
        eventListener.onIceConnected();
    }

    private void handleIceDisconnected() {
        Logger.d("ICE disconnected");
        disconnect();
        eventListener.onIceDisconnected();
    }

    /**
     * Stats are dropped before ICE connects and after any error; disconnect clears iceConnected,
     * so reports that arrive after teardown are ignored too.
     */
    private void handleStats(StatsReport[] reports) {
        if (errorOccurred || !iceConnected) {
            return;
        }
        buildStatsReport(reports);
    }

    /**
     * With no peer connection yet the description is stored, and handleServerResponse applies it
     * in its receiver branch. A receiver answers straight after setting the remote offer.
     */
    private void handleRemoteDescription(SessionDescription remoteDescription) {
        long ms = (System.currentTimeMillis() - startTime);
        if (peerConnectionManager == null) {
            Logger.e("Received remote SDP for non-initilized peer connection.");
            pendingRemoteDescription = remoteDescription;
            return;
        }
        Logger.d("Received remote " + remoteDescription.type + ", delay=" + ms
                + "ms");
        peerConnectionManager.setRemoteDescription(remoteDescription);
        if (!serverResponse.initiator) {
            Logger.d("Creating ANSWER...");
            peerConnectionManager.createAnswer();
        }
    }

    /**
     * Buffered candidates are added by handleServerResponse after any pending remote description
     * has been set.
     */
    private void handleRemoteCandidate(IceCandidate candidate) {
        if (peerConnectionManager == null) {
            Logger.e("Received ICE candidate for non-initilized peer connection.");
            pendingIceCandidates.add(candidate);
            return;
        }
        peerConnectionManager.addIceCandidate(candidate);
    }

    private void handleRemoteHangup() {
        Logger.d("Remote end hung up; dropping PeerConnection");
        disconnect();
        eventListener.onRemoteHangup();
    }

    private void handleAudioError(int errorCode, String errorMsg) {
        Logger.d("audioError");
        disconnect();
        eventListener.onAudioError(errorCode, errorMsg);
    }

    private void handleAudioTrackError(int errorCode) {
        Logger.d("audiotrackError");
        disconnect();
        eventListener.onAudioTrackError(errorCode);
    }

    /**
     * The background looper starts at once, and the audio error hook is registered here, so audio
     * failures reach the listener even before startCall.
     */
    public CallController(Context context, CallEventListener eventListener) {
        this.context = context;
        this.eventListener = eventListener;
        looperExecutor = new LooperExecutor();
        looperExecutor.startLooper();
        setupAudioErrorListener();
    }

    /**
     * The permission check also builds callParams; the server request then runs on the looper
     * thread while the audio manager starts on the calling thread without waiting for it.
     */
    public void startCall(boolean isVideo, int callType, String audioCodec, boolean noiseSuppression, boolean autoGainControl) {
        startTime = System.currentTimeMillis();
        if (!checkPermissions(isVideo, callType, audioCodec, noiseSuppression, autoGainControl)) {
            return;
        }

        looperExecutor.execute(new Runnable() {

            @Override
            public void run() {
                connectToServer();
            }
        });
        initAudioManager();
    }

    /**
     * Stops the looper, sends the fixed LEAVE message, then closes and nulls both managers, so a
     * repeated call skips the closes and later handle methods see a null peer connection.
     */
    public void disconnect() {
        if (looperExecutor != null) {
            looperExecutor.requestStop();
        }
        sendMessage(MessageType.LEAVE, null);
        if (peerConnectionManager != null) {
            peerConnectionManager.close();
            peerConnectionManager = null;
        }

        if (audioDeviceManager != null) {
            audioDeviceManager.close();
            audioDeviceManager = null;
        }
        iceConnected = false;
    }

    public void setMuted(boolean muted) {
        if (peerConnectionManager != null) {
            peerConnectionManager.setMuted(muted);
        }
    }

    /**
     * Expects an outer JSON object whose "msg" field holds a nested JSON string, for example
     * {"msg":"{\"type\":\"bye\"}"}, which posts a hangup. A missing "msg" key throws JSONException
     * and is reported as a parse error. Parsing runs on the caller's thread, and results are
     * posted to mHandler.
     */
    public void onWebSocketMessage(String message) {
        if (errorOccurred) {
            Logger.e("Ice was disconnected or occur error.");
            return;
        }
        Logger.d("Parse message : " + message);
        try {
            JSONObject json = new JSONObject(message);
            String msg = json.getString("msg");
            String errMsg = json.optString("error");
            // An empty "msg" with a non-empty "error", such as {"msg":"","error":"full"}, is
            // reported as a WebSocket error; any other empty "msg" is reported as unexpected.
            if (msg.length() > 0) {
                json = new JSONObject(msg);
                String type = json.optString("type");
                if (type.equals("candidate")) {

                    IceCandidate candidate = new IceCandidate(json.getString("id"),
                            json.getInt("label"), json.getString("candidate"));
                    postIceCandidate(candidate);
                } else if (type.equals("answer")) {
                    // Only the initiator accepts an answer and only the receiver accepts an offer;
                    // a mismatch goes to reportError, which ends the call through disconnect.
                    if (initiator) {
                        SessionDescription sdp = new SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(type),
                                json.getString("sdp"));
                        postSessionDescription(sdp);
                    } else {
                        reportError("Received answer for call initiator: " + message);
                    }
                } else if (type.equals("offer")) {
                    if (!initiator) {
                        SessionDescription sdp = new SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(type),
                                json.getString("sdp"));
                        postSessionDescription(sdp);
                    } else {
                        reportError("Received offer for call receiver: " + message);
                    }
                } else if (type.equals("bye")) {
                    postRemoteHangup();
                } else if (type.equals("pause") || type.equals("resume")) {
                    // pause and resume messages are ignored
                } else {
                    reportError("Unexpected WebSocket message: " + message);
                }
            } else {
                if (errMsg != null && errMsg.length() > 0) {
                    reportError("WebSocket error message: " + errMsg);
                } else {
                    reportError("Unexpected WebSocket message: " + message);
                }
            }
        } catch (JSONException e) {
            reportError("WebSocket message JSON parsing error: " + e.toString());
        }
    }

    /**
     * Passes the callType from callParams to the peer connection once ICE connects.
     */
    private void onCallConnected() {
        long delta = (System.currentTimeMillis() - startTime);
        Logger.d("Call connected: delay=" + delta + "ms");
        if (peerConnectionManager != null) {
            peerConnectionManager.setCallState(callParams.callType, 1000);
        }
    }

    private void onAudioManagerReady() {
    }

    /**
     * Runs on the looper thread. The request body is RequestParams output passed through
     * NativeRSAUtils.native_encrypt; a successful response hops back onto the looper, and errors
     * go to reportError.
     */
    private void connectToServer() {
        String server = ServerConfig.getIceServerInfoUrl();
        Logger.d("Connect to : " + server);
        ServerConnector.ServerConnectorListener listener = new ServerConnector.ServerConnectorListener() {

            @Override
            public void onResponse(final ServerResponse response) {
                looperExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onServerResponseReceived(response);
                    }
                });
            }

            @Override
            public void onError(String error) {
                reportError(error);
            }
        };

        String params = RequestParams.buildIceServerParams();
        String postArgs = NativeRSAUtils.native_encrypt(params, 0x2);
        ServerConnector connector = new ServerConnector(server, postArgs, listener);
        connector.connect();
    }

    /**
     * Only the initiator gets the raw response through onSessionResponse before it creates an
     * offer. The peer connection is created once and reused if a later response arrives. Pending
     * remote data is applied only in the receiver branch.
     */
    private void handleServerResponse(ServerResponse response) {
        long delta = (System.currentTimeMillis() - startTime);
        serverResponse = response;
        if (serverResponse.initiator) {
            eventListener.onSessionResponse(serverResponse.response);
        }
        if (peerConnectionManager == null) {
            Logger.d("Creating peer connection factory, delay=" + delta
                    + "ms");
            peerConnectionManager = PeerConnectionManager.create();
            peerConnectionManager.initialize(context, callParams, this);
        }
        peerConnectionManager.setServerResponse(serverResponse);
        
        if (serverResponse.initiator) {
            Logger.d("AA Creating OFFER...");
            peerConnectionManager.createOffer();
        } else {
            if (pendingRemoteDescription != null) {
                peerConnectionManager.setRemoteDescription(pendingRemoteDescription);
                Logger.d("AA Creating ANSWER...");
                peerConnectionManager.createAnswer();
            }
            // Candidates are added after the remote description because WebRTC needs a remote
            // description before it can use remote candidates.
            if (pendingIceCandidates != null && pendingIceCandidates.size() > 0) {
                for (IceCandidate candidate : pendingIceCandidates) {
                    peerConnectionManager.addIceCandidate(candidate);
                }
            }
        }
    }

    /**
     * When every permission is granted it also builds callParams, which initialize and
     * onCallConnected read later; on a denial callParams is left unchanged.
     */
    private boolean checkPermissions(boolean isVideo, int callType, String audioCodec, boolean noiseSuppression, boolean autoGainControl) {
        for (String permission : REQUIRED_PERMISSIONS) {
            int result = context.checkCallingOrSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                showToast("Permission " + permission + " is not granted");
                eventListener.onPermissionDenied(permission);
                return false;
            }
        }
        callParams = new PeerConnectionManager.CallParams(callType, audioCodec, isVideo, noiseSuppression, autoGainControl);
        return true;
    }

    /**
     * The ready callback ends in onAudioManagerReady, which does nothing, so the call flow never
     * waits on the audio manager.
     */
    private void initAudioManager() {
        audioDeviceManager = AudioDeviceManager.create(context, new Runnable() {

            @Override
            public void run() {
                onAudioManagerReady();
            }
        });
        Logger.d("Initializing the audio manager...");
        audioDeviceManager.init();
    }

    private void onServerResponseReceived(final ServerResponse response) {
        Logger.d("Request ice server address connection completed.");
        initiator = response.initiator;
        postServerResponse(response);
    }

    /**
     * Can be called from the looper, the server connector or peer connection callbacks; only the
     * first call posts code 0, and every later one is just logged.
     */
    private void reportError(final String errorMessage) {
        Logger.e(errorMessage);
        if (!errorOccurred) {
            errorOccurred = true;
            Message msg = Message.obtain(mHandler);
            msg.what = 0;
            msg.obj = errorMessage;
            msg.sendToTarget();
        }
    }

    /**
     * Cancelling the previous toast keeps repeated messages from queuing up behind each other.
     */
    private void showToast(String msg) {
        Logger.d(msg);
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    private void postServerResponse(ServerResponse response) {
        Message msg = Message.obtain(mHandler);
        msg.what = 1;
        msg.obj = response;
        msg.sendToTarget();
    }

    /**
     * Turns the checked JSONException into a RuntimeException so the builders above need no try
     * blocks.
     */
    private static void putJson(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * For LEAVE the message argument is ignored and replaced by {"cmd":"leave","msg":"{\"type\":
     * \"bye\"}"}; for MESSAGE a payload P becomes {"cmd":"send","msg":P}. The initiator flag then
     * picks which listener method sends the result.
     */
    private void sendMessage(MessageType messageType, String message) {
        Logger.d("C->GAE: " + message);
        if (messageType == MessageType.LEAVE) {
            JSONObject json = new JSONObject();
            try {
                json.put("cmd", "leave");
                json.put("msg", "{\"type\": \"bye\"}");
                message = json.toString();
                Logger.d("C->WSS: " + message);
            } catch (JSONException e) {
                reportError("Socket send JSON error: " + e.getMessage());
                return;
            }
        } else if (messageType == MessageType.MESSAGE) {
            JSONObject json = new JSONObject();
            try {
                json.put("cmd", "send");
                json.put("msg", message);
                message = json.toString();
                Logger.d("C->WSS: " + message);
            } catch (JSONException e) {
                reportError("Socket send JSON error: " + e.getMessage());
                return;
            }
        }

        if (initiator) {
            eventListener.sendMessageAsInitiator(message);
        } else {
            eventListener.sendMessageAsReceiver(message);
        }
    }

    /**
     * If a report repeats a value name, the later value overwrites the earlier one.
     */
    private Map<String, String> toStatsMap(StatsReport report) {
        Map<String, String> reportMap = new HashMap<>();
        for (StatsReport.Value value : report.values) {
            reportMap.put(value.name, value.value);
        }
        return reportMap;
    }

    /**
     * Keeps only googCandidatePair reports whose googActiveConnection is "true" and strips "goog"
     * from names, so googRtt=12 becomes Rtt=12. The short line reads "CPU%: a/b/c" when CPU stats
     * are supported and is empty otherwise.
     */
    public void buildStatsReport(StatsReport[] reports) {
        StringBuilder shortBuilder = new StringBuilder(128);
        StringBuilder reportBuilder = new StringBuilder();
        for (StatsReport report : reports) {
            if (report.type.equals("googCandidatePair")) {
                Map<String, String> stats = toStatsMap(report);
                String active = stats.get("googActiveConnection");
                if (active != null && active.equals("true")) {
                    reportBuilder.append(report.id).append("\n");
                    for (StatsReport.Value value : report.values) {
                        String name = value.name.replace("goog", "");
                        reportBuilder.append(name).append("=").append(value.value).append("\n");
                    }
                }
            }
        }

        if (statsCollector.isSupported()) {
            shortBuilder.append("CPU%: ").append(statsCollector.getCpuPercent()).append("/")
                    .append(statsCollector.getCpuCurrent()).append("/").append(statsCollector.getCpuAverage());
        }
        eventListener.onStatsReport(shortBuilder.toString(), reportBuilder.toString());
    }

    /**
     * Peer connection callbacks only post messages, so no controller state is touched off the
     * handler thread.
     */
    @Override
    public void onLocalDescription(SessionDescription sdp) {
        Message msg = Message.obtain(mHandler);
        msg.what = 2;
        msg.obj = sdp;
        msg.sendToTarget();
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        Message msg = Message.obtain(mHandler);
        msg.what = 3;
        msg.obj = candidate;
        msg.sendToTarget();
    }

    @Override
    public void onIceConnected() {
        Message msg = Message.obtain(mHandler);
        msg.what = 4;
        msg.sendToTarget();
    }

    @Override
    public void onIceDisconnected() {
        Message msg = Message.obtain(mHandler);
        msg.what = 5;
        msg.sendToTarget();
    }

    @Override
    public void onPeerConnectionClosed() {
        Logger.d("onPeerConnectionClosed ");
        Message msg = Message.obtain(mHandler);
        msg.what = 10;
        msg.sendToTarget();
    }

    @Override
    public void onStatsReport(StatsReport[] reports) {
        Message msg = Message.obtain(mHandler);
        msg.what = 6;
        msg.obj = reports;
        msg.sendToTarget();
    }

    /**
     * Peer connection errors share the code-0 path through reportError, so they too are reported
     * only once.
     */
    @Override
    public void onError(String errorMsg) {
        reportError(errorMsg);
    }

    private void postSessionDescription(SessionDescription sdp) {
        Message msg = Message.obtain(mHandler);
        msg.what = 7;
        msg.obj = sdp;
        msg.sendToTarget();
    }

    private void postIceCandidate(IceCandidate candidate) {
        Message msg = Message.obtain(mHandler);
        msg.what = 8;
        msg.obj = candidate;
        msg.sendToTarget();
    }

    private void postRemoteHangup() {
        Message msg = Message.obtain(mHandler);
        msg.what = 9;
        msg.sendToTarget();
    }

    private void postAudioError(int errorCode, String msgType) {
        Message msg = Message.obtain(mHandler);
        msg.what = 11;
        msg.arg1 = errorCode;
        msg.obj = msgType;
        msg.sendToTarget();
    }

    private void postAudioTrackError(int errorCode) {
        Message msg = Message.obtain(mHandler);
        msg.what = 12;
        msg.arg1 = errorCode;
        msg.sendToTarget();
    }

    /**
     * An audio error becomes "[WebRTC]<name>:<code>,ErrorMsg:<msg>" and is posted as code 11,
     * while a track error is posted as code 12; both end in disconnect followed by the matching
     * listener call.
     */
    private void setupAudioErrorListener() {
        WebRtcAudioErrorCallBack.getInstance().setAudioErrorListener(new WebRtcAudioErrorCallBack.OnAudioErrorListener() {
            @Override
            public void onError(final int errorCode, final String errorMsg) {
                StringBuffer buffer = new StringBuffer();
                buffer.append("[WebRTC]");
                buffer.append(WebRtcAudioErrorCallBack.getErrorName(errorCode));
                buffer.append(":");
                buffer.append(errorCode);
                buffer.append(",ErrorMsg:");
                buffer.append(errorMsg);
                Logger.e("  WebRtcAudioErrorCallBack===>>" + buffer.toString());
                postAudioError(errorCode, buffer.toString());
            }

            @Override
            public void onAudioTrackError(int errorCode) {
                Logger.e("  onAudioTrackError===>>" + errorCode);
                postAudioTrackError(errorCode);
            }
        });
    }

    /**
     * Gets the outgoing signaling JSON through the two send methods, plus call-state callbacks.
     * Most are called on the handler thread, but onPermissionDenied runs on the thread that called
     * startCall.
     */
    public interface CallEventListener {
        public void sendMessageAsInitiator(final String message);

        public void sendMessageAsReceiver(final String message);

        public void onIceConnected();

        public void onIceDisconnected();

        public void onPeerConnectionClosed();

        public void onRemoteHangup();

        public void onStatsReport(String shortStats, String longStats);

        public void onSessionResponse(String response);

        public void onConnectionError(String errorMessage);

        public void onPermissionDenied(String permission);

        public void onAudioError(int errorCode, String errorMessage);

        public void onAudioTrackError(int errorCode);
    }

    /**
     * MESSAGE wraps a payload in a send command; LEAVE replaces it with a fixed bye.
     */
    private enum MessageType {
        MESSAGE, LEAVE
    }
}
