/*
 * Stand-in for the native WebRTC media engine (com.zalnolio.webrtc), which cannot be had here.
 * It carries no media, so no audio error ever arises: it only holds the listener that the
 * project's code registers, with the members that code calls.
 */
package com.zalnolio.webrtc.voiceengine;

/**
 * Where the audio device layer reports recording and playout errors.
 */
public class WebRtcAudioErrorCallBack {

    public interface OnAudioErrorListener {
        void onError(int errorCode, String errorMsg);

        void onAudioTrackError(int errorCode);
    }

    private static final WebRtcAudioErrorCallBack instance = new WebRtcAudioErrorCallBack();

    private OnAudioErrorListener listener;

    private WebRtcAudioErrorCallBack() {
    }

    public static WebRtcAudioErrorCallBack getInstance() {
        return instance;
    }

    public synchronized void setAudioErrorListener(OnAudioErrorListener listener) {
        this.listener = listener;
    }

    /** The name the log shows for an error code. */
    public static String getErrorName(int errorCode) {
        return "AudioError" + errorCode;
    }
}
