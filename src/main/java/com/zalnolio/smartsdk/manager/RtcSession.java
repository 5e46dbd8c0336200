/*
 * Singleton session that owns at most one CallController for a voice call. startRtc creates it and
 * starts the call, parseSingleData feeds it incoming signaling text, and toggleVoice mutes or
 * unmutes it. stop and clearRtc disconnect it and drop the reference. init and releaseResources
 * are empty, so SessionBase.release effectively just runs stop.
 */
package com.zalnolio.smartsdk.manager;

import android.content.Context;
import android.media.AudioManager;

import com.zalnolio.cchelper.signaling.CallController;

/**
 * RTC对象
 */
class RtcSession extends SessionBase {
	private CallController rtcClient;

	private RtcSession() {
	}

	private static RtcSession instance = null;

	public static RtcSession getInstance() {
		synchronized (RtcSession.class) {
			if (instance == null) {
				instance = new RtcSession();
			}
			return instance;
		}
	}

	@Override
	protected String getLogTag() {
		return "[RTC]";
	}

	@Override
	protected void init() {
	}

	@Override
	protected void releaseResources() {
	}

	@Override
	protected void stop() {
		logMessage("RTC stop");
		if(this.rtcClient!=null){
			this.rtcClient.disconnect();
			this.rtcClient=null;
		}
	}

	/**
	 * @param signalListener
	 */
	public void startRtc(CallController.CallEventListener signalListener) {
		logMessage("start TRC");
		this.rtcClient = new CallController(mContext, signalListener);
		rtcClient.startCall(false,0,"OPUS", true, false);
	}

	/**
	 *RTC协商数据单路分发,由CCHelperService到call controller
	 * 
	 * @param data
	 */
	public void parseSingleData(String data) {
		logMessage("parseSingle" + data);
		if(this.rtcClient!=null){
			// Messages that arrive before startRtc or after a stop are dropped.
			this.rtcClient.onWebSocketMessage(data);
		}
	}

	/**
	 * 设置系统媒体声音初始音量
	 */
	@SuppressWarnings("deprecation")
	public void setDefaultVolume() {
		if (mContext != null) {
			AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
			int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
			int currentVolume = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
			// The music stream is set to three quarters of its own maximum, using integer
			// division (max 15 gives 11). Flag 0 means no volume UI is shown.
			am.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume*3/4, 0);
		}
	}

	/**
	 * 开关声音(采集(含软件与硬件)编码)
	 */
	public void toggleVoice(boolean start) {
		if (this.rtcClient != null) {
			// Mute is the inverse of start, so toggleVoice(true) unmutes.
			this.rtcClient.setMuted(!start);
		}
	}

	/**
	 * 清除RTC,关闭语音(编码,解码)
	 */
	public void clearRtc() {
		logMessage("RTC clearRTC");
		if (this.rtcClient != null) {
			this.rtcClient.disconnect();
			// Nulling makes parseSingleData and toggleVoice no-ops until startRtc builds a new
			// controller.
			this.rtcClient = null;
		}
	}

}
