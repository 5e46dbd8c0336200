package com.zalnolio.smartsdk.dispatch;

import android.view.SurfaceView;

/**
 * Switches and output surface for local preview, audio, video and screen sharing.
 */
public interface DisplayControl {
    void setLocalPreview(boolean preview);

    void setAudioEnabled(boolean enable);

    void setVideoEnabled(boolean enable);

    void setSurfaceView(SurfaceView surfaceView);

    void setScreenShare(boolean share);

    void setQuality(int tier);

    void startDisplay();

    void stopDisplay();

    void setMuted(boolean isMuted);

    void setSpeakerOn(boolean isSpeakerOn);
}
