/*
 * Prepares the device for a voice call and restores it afterwards. init saves the current audio
 * mode, speakerphone state and microphone mute state. It then takes transient focus on the
 * voice-call stream and switches to communication mode. close puts the saved values back. The
 * initialized flag makes a repeated init, or a close without init, do nothing. That way a second
 * init cannot overwrite the saved state. onReady runs on init's thread once setup is done.
 */
package com.zalnolio.cchelper.signaling;

import android.content.Context;
import android.media.AudioManager;

import com.zalnolio.cchelper.utils.Logger;

/**
 * Sets the device up for a voice call and puts it back afterwards: audio focus for the voice
 * call stream, communication mode, the speaker unless a wired headset is in, and an open
 * microphone.
 */
public class AudioDeviceManager {
    private final AudioManager audioManager;
    private final Runnable onReady;
    private boolean initialized;
    private int savedAudioMode;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;
    /**
     * The same listener instance is given to requestAudioFocus and abandonAudioFocus, so the
     * system can match the release to the request. Focus changes are only logged.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            Logger.d("AudioDeviceManager: audio focus " + focusChange);
        }
    };

    private AudioDeviceManager(Context context, Runnable onReady) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onReady = onReady;
    }

    public static AudioDeviceManager create(Context context, Runnable onReady) {
        return new AudioDeviceManager(context, onReady);
    }

    @SuppressWarnings("deprecation")
    public void init() {
        if (initialized) {
            return;
        }
        // These values are read before anything is changed, so close returns the device to its
        // state before the call.
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();

        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        // With a wired headset plugged in, the speaker stays off and audio goes to the headset.
        audioManager.setSpeakerphoneOn(!audioManager.isWiredHeadsetOn());
        audioManager.setMicrophoneMute(false);
        initialized = true;
        if (onReady != null) {
            onReady.run();
        }
    }

    @SuppressWarnings("deprecation")
    public void close() {
        if (!initialized) {
            return;
        }
        // Restores the saved settings first and releases focus last.
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(focusListener);
        initialized = false;
    }
}
