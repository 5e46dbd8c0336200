/*
 * User callbacks during a session: the provider assigned, busy or switched, requests awaiting an
 * answer and their timeouts, the queue size, and the voice and desktop-share results.
 */
package com.zalnolio.smartsdk;

/**
 * 用户状态回调接口
 */
public interface StatusControlledCallbacks {

	void onCameraStatus(int operation, boolean isOpen);

	void onConnectSuccess(String providerId, String workNumber);

	void onProviderBusy();

	void onRequestOpenCamera(int operation);

	void onRequestSatisfaction();

	void onRequestDesktopShared();

	void onRespondTimeout(int operation);

	void onDesktopSharedStatus(boolean success);

	void onSwitchProviderSuccess(String providerId, String workNumber);

	void onVoiceConnectStatus(boolean success);

	void onWaitingClientNum(int waitingClientNum);
}
