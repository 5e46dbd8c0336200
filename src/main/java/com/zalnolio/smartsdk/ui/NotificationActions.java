package com.zalnolio.smartsdk.ui;

public final class NotificationActions {

	/***
	 * suffix attached to the action names.
	 */
	public static int actionSuffix = NotificationActions.class.hashCode();

	public static final String ACTION_STOP_CONNECT = "com.zalnolio.smartsdk.action_stop_connect_notification"
			+ actionSuffix;

	public static final String ACTION_TOGGLE_VIDEO = "com.zalnolio.smartsdk.action_toggle_video_notification"
			+ actionSuffix;

	public static final String ACTION_TOGGLE_VOIP = "com.zalnolio.smartsdk.action_toggle_voip_notification"
			+ actionSuffix;

	public static final String ACTION_TOGGLE_CAMERA = "com.zalnolio.smartsdk.action_toggle_camera_notification"
			+ actionSuffix;
}
