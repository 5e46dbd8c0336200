package com.zalnolio.smartsdk.dispatch;

import android.view.SurfaceView;

/**
 * User answers and switches from the SDK's dialogs, notification and float view; preview surface.
 */
public interface DisplayControl {
    void onProviderBusyAnswered(boolean wait);

    void onDesktopRequestAnswered(boolean accept);

    void onCameraToggled(boolean turnOn);

    void setSurfaceView(SurfaceView surfaceView);

    void onCameraRequestAnswered(boolean accept);

    void onSatisfactionRated(int grade);

    void onConnectingCanceled();

    void onStopConfirmed();

    void onDesktopSharedToggled(boolean turnOn);

    void onVoiceToggled(boolean turnOn);
}
