/*
 * Floating session controls built from resources that are looked up by name at runtime, so the
 * layout, ids and drawables must exist in the host app's package. Clicks only reach the listeners
 * the owner installs, and the view never flips its own state. The owner must call the set...State
 * methods, which store the flag and redraw that button. The owner also adds the view to a
 * WindowManager with getWindowManagerLayoutParams and switches the camera preview between visible
 * and gone.
 */
package com.zalnolio.cloudcc.activity.floatview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnolio.cchelper.utils.CChelperToolUtil;

/**
 * Floating controls shown over other apps during a session: the provider's name, a stop button,
 * voice, screen and camera toggles, and a camera preview surface. Each toggle's background shows
 * its state with the same cc_notice_* drawables as the notification.
 */
public class FloatControlView extends LinearLayout {

    private final TextView providerText;
    private final Button stopButton;
    private final Button voiceButton;
    private final Button videoButton;
    private final Button cameraButton;
    private final SurfaceView surfaceView;

    private boolean voiceMuted = false;
    private boolean paused = false;
    private boolean cameraPaused = false;

    public FloatControlView(Context context) {
        super(context);
        // Inflation must come first: the final fields below are found inside the inflated layout,
        // and the three update calls read those buttons.
        inflate(context, res("cc_float_control_view", "layout"), this);
        providerText = (TextView) findViewById(res("cc_float_provider", "id"));
        stopButton = (Button) findViewById(res("cc_float_stop_button", "id"));
        voiceButton = (Button) findViewById(res("cc_float_voice_button", "id"));
        videoButton = (Button) findViewById(res("cc_float_video_button", "id"));
        cameraButton = (Button) findViewById(res("cc_float_camera_button", "id"));
        surfaceView = (SurfaceView) findViewById(res("cc_float_camera_preview", "id"));
        // Sets the starting backgrounds. All flags start false, so enabled buttons show
        // cc_notice_audio_on, cc_notice_video_pause and cc_notice_camera_play.
        updateVoice();
        updateVideo();
        updateCamera();
    }

    private int res(String name, String type) {
        return CChelperToolUtil.getResourceIdByType(getContext(), name, type);
    }

    public void setStopOnClickListener(View.OnClickListener l) {
        stopButton.setOnClickListener(l);
    }

    public void setVoiceToggleOnClickListener(View.OnClickListener l) {
        voiceButton.setOnClickListener(l);
    }

    public void setVideoToggleOnClickListener(View.OnClickListener l) {
        videoButton.setOnClickListener(l);
    }

    public void setCameraToggleOnClickListener(View.OnClickListener l) {
        cameraButton.setOnClickListener(l);
    }

    public void setVoiceToggleButtonEnabled(boolean enabled) {
        // The enabled state is set before the redraw because the update reads isEnabled. A
        // disabled button shows its disabled drawable at half opacity, whatever its flag.
        voiceButton.setEnabled(enabled);
        updateVoice();
    }

    public void setVideoToggleButtonEnabled(boolean enabled) {
        videoButton.setEnabled(enabled);
        updateVideo();
    }

    public void setCameraToggleButtonEnabled(boolean enabled) {
        cameraButton.setEnabled(enabled);
        updateCamera();
    }

    public void setVoiceToggleButtonState(boolean muted) {
        voiceMuted = muted;
        updateVoice();
    }

    public boolean isVoiceMuted() {
        return voiceMuted;
    }

    public void setVideoToggleButtonState(boolean paused) {
        this.paused = paused;
        updateVideo();
    }

    public boolean isPaused() {
        return paused;
    }

    public void setCameraToggleButtonState(boolean paused) {
        cameraPaused = paused;
        updateCamera();
    }

    public boolean isCameraPaused() {
        return cameraPaused;
    }

    public void setProvider(String provider) {
        providerText.setText(provider);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void showCameraPreview() {
        surfaceView.setVisibility(View.VISIBLE);
    }

    public void hideCameraPreview() {
        surfaceView.setVisibility(View.GONE);
    }

    /**
     * An overlay window at the top left that takes no key focus from the app beneath.
     */
    @SuppressWarnings("deprecation")
    public WindowManager.LayoutParams getWindowManagerLayoutParams() {
        // Below API 26 the overlay uses TYPE_PHONE; from API 26 apps must use
        // TYPE_APPLICATION_OVERLAY. FLAG_NOT_FOCUSABLE also lets touches outside the view reach
        // the window beneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        return params;
    }

    private void updateVoice() {
        // A disabled or a muted button picks cc_notice_audio_off; only an enabled, unmuted button
        // shows cc_notice_audio_on.
        setState(voiceButton, voiceButton.isEnabled() && !voiceMuted
                ? "cc_notice_audio_on" : "cc_notice_audio_off");
    }

    private void updateVideo() {
        // There are three cases: disabled gives cc_notice_video_unable, paused gives
        // cc_notice_video_play, and running gives cc_notice_video_pause.
        setState(videoButton, !videoButton.isEnabled() ? "cc_notice_video_unable"
                : paused ? "cc_notice_video_play" : "cc_notice_video_pause");
    }

    private void updateCamera() {
        // A disabled or a paused button picks cc_notice_camera_stop; only an enabled, running
        // button shows cc_notice_camera_play.
        setState(cameraButton, cameraButton.isEnabled() && !cameraPaused
                ? "cc_notice_camera_play" : "cc_notice_camera_stop");
    }

    private void setState(Button button, String drawable) {
        button.setBackgroundResource(res(drawable, "drawable"));
        // Disabled buttons are drawn at half opacity on top of whichever drawable was chosen.
        button.setAlpha(button.isEnabled() ? 1f : 0.5f);
    }
}
