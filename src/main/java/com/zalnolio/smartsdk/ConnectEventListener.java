/*
 * Events CCHelperManager reports to its listener: login and queue results, provider requests and
 * their timeouts, and the outcomes of the video, voice and camera links.
 */
package com.zalnolio.smartsdk;

/**
 * 引擎层 (CCHelperManager) 向 SdkController 报告的事件
 */
public interface ConnectEventListener {

	void onCameraStatus(int operation, boolean isOpen);

	void onLoginRespond(int code, String providerId, String workNumber);

	void onProviderStopConnect();

	void onRequestOpenCamera(int operation);

	void onRequestSatisfaction();

	void onRequestDesktopShared();

	/**
	 * operation is the command that would have answered the request: 3 share, 4 rating, 5 camera,
	 * 6 wait.
	 */
	void onRespondTimeout(int operation);

	void onServerError(int code);

	void onStop();

	void onSwitchProviderSuccess(String providerId, String workNumber);

	void onVideoConnectStatus(boolean success);

	void onVoiceConnectStatus(boolean success);

	void onWaitingClient(int clientNum);
}
