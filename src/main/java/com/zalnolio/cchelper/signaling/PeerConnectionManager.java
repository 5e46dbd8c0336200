package com.zalnolio.cchelper.signaling;

import android.content.Context;
import android.media.AudioManager;

import com.zalnolio.cchelper.signaling.model.ServerResponse;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.webrtc.IceCandidate;
import com.zalnolio.webrtc.SessionDescription;
import com.zalnolio.webrtc.StatsReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The peer connection of one call. Every operation runs in order on its own thread and the
 * observer hears from that thread, as from a peer connection.
 * <p>
 * No media engine is linked in, so the connection works from its own state: the local
 * description is an audio-only SDP made from the call parameters and a session id, the local
 * candidate is a host candidate on 127.0.0.1, and ICE counts as connected once the local and the
 * remote description are set and a remote candidate has been added. Muting mutes the microphone.
 */
public class PeerConnectionManager {
    private static final String AUDIO_MID = "audio";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Random random = new Random();
    private Context context;
    private CallParams callParams;
    private PeerConnectionObserver observer;
    private final long sessionId = Math.abs(random.nextLong() >> 1);
    private final int localPort = 49152 + random.nextInt(16384);
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private boolean iceConnected;
    private boolean closed;

    private PeerConnectionManager() {
    }

    public static PeerConnectionManager create() {
        return new PeerConnectionManager();
    }

    public void initialize(final Context context, final CallParams callParams,
            final PeerConnectionObserver observer) {
        this.context = context;
        this.callParams = callParams;
        this.observer = observer;
        Logger.d("PeerConnectionManager: codec " + callParams.audioCodec + ", video " + callParams.isVideo
                + ", noise suppression " + callParams.noiseSuppression + ", auto gain " + callParams.autoGainControl);
    }

    public void setServerResponse(final ServerResponse response) {
        execute(new Runnable() {
            @Override
            public void run() {
                Logger.d("PeerConnectionManager: ICE servers " + response.iceServers);
            }
        });
    }

    /**
     * Logs the call state the controller reports, e.g. 1000 once ICE is connected.
     */
    public void setCallState(final int callType, final int code) {
        execute(new Runnable() {
            @Override
            public void run() {
                Logger.d("PeerConnectionManager: call type " + callType + ", state " + code);
            }
        });
    }

    public void createOffer() {
        execute(new Runnable() {
            @Override
            public void run() {
                setLocalDescription(SessionDescription.Type.OFFER);
            }
        });
    }

    /**
     * Answers the remote offer; without one the observer hears an error.
     */
    public void createAnswer() {
        execute(new Runnable() {
            @Override
            public void run() {
                if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                    reportError("createAnswer: no remote offer");
                    return;
                }
                setLocalDescription(SessionDescription.Type.ANSWER);
            }
        });
    }

    public void setRemoteDescription(final SessionDescription sdp) {
        execute(new Runnable() {
            @Override
            public void run() {
                remoteDescription = sdp;
                checkIceConnected();
            }
        });
    }

    /**
     * A candidate that comes before the remote description waits for it.
     */
    public void addIceCandidate(final IceCandidate candidate) {
        execute(new Runnable() {
            @Override
            public void run() {
                remoteCandidates.add(candidate);
                checkIceConnected();
            }
        });
    }

    /**
     * Done at once on the caller's thread, so a close that follows finds it done.
     */
    public void setMuted(boolean muted) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setMicrophoneMute(muted);
        Logger.d("PeerConnectionManager: muted " + muted);
    }

    /**
     * Ends the connection; the observer hears onPeerConnectionClosed and nothing after it.
     */
    public void close() {
        execute(new Runnable() {
            @Override
            public void run() {
                closed = true;
                iceConnected = false;
                Logger.d("PeerConnectionManager: closed");
                observer.onPeerConnectionClosed();
            }
        });
        executor.shutdown();
    }

    private void execute(Runnable task) {
        if (!executor.isShutdown()) {
            executor.execute(task);
        }
    }

    private void setLocalDescription(SessionDescription.Type type) {
        if (closed) {
            return;
        }
        localDescription = new SessionDescription(type, buildSdp(type));
        observer.onLocalDescription(localDescription);
        observer.onIceCandidate(new IceCandidate(AUDIO_MID, 0, "candidate:1 1 udp 2122260223 127.0.0.1 "
                + localPort + " typ host generation 0"));
        checkIceConnected();
    }

    private void checkIceConnected() {
        if (!closed && !iceConnected && localDescription != null && remoteDescription != null
                && !remoteCandidates.isEmpty()) {
            iceConnected = true;
            observer.onIceConnected();
        }
    }

    private void reportError(String error) {
        if (!closed) {
            observer.onError(error);
        }
    }

    /**
     * An audio-only SDP with the call's codec.
     */
    private String buildSdp(SessionDescription.Type type) {
        String codec = "opus/48000/2";
        if (!"OPUS".equalsIgnoreCase(callParams.audioCodec)) {
            codec = callParams.audioCodec + "/8000";
        }
        String ufrag = Long.toString(sessionId, 36);
        return "v=0\r\n"
                + "o=- " + sessionId + " 2 IN IP4 127.0.0.1\r\n"
                + "s=-\r\n"
                + "t=0 0\r\n"
                + "a=group:BUNDLE " + AUDIO_MID + "\r\n"
                + "m=audio " + localPort + " UDP/TLS/RTP/SAVPF 111\r\n"
                + "c=IN IP4 127.0.0.1\r\n"
                + "a=ice-ufrag:" + ufrag.substring(0, Math.min(8, ufrag.length())) + "\r\n"
                + "a=ice-pwd:" + ufrag + Long.toString(localPort, 36) + "\r\n"
                + "a=setup:" + (type == SessionDescription.Type.OFFER ? "actpass" : "active") + "\r\n"
                + "a=mid:" + AUDIO_MID + "\r\n"
                + "a=sendrecv\r\n"
                + "a=rtcp-mux\r\n"
                + "a=rtpmap:111 " + codec + "\r\n";
    }

    /**
     * The parameters of a call. audioCodec is the codec name, e.g. "OPUS".
     */
    public static class CallParams {
        public final int callType;
        public final String audioCodec;
        public final boolean isVideo;
        public final boolean noiseSuppression;
        public final boolean autoGainControl;

        public CallParams(int callType, String audioCodec, boolean isVideo, boolean noiseSuppression,
                boolean autoGainControl) {
            this.callType = callType;
            this.audioCodec = audioCodec;
            this.isVideo = isVideo;
            this.noiseSuppression = noiseSuppression;
            this.autoGainControl = autoGainControl;
        }
    }

    public interface PeerConnectionObserver {
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceConnected();

        void onIceDisconnected();

        void onPeerConnectionClosed();

        void onStatsReport(StatsReport[] reports);

        void onError(String errorMsg);
    }
}
