package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 短语音的上传服务, 来自 broker 应答的 short_voice: {"address": 上传地址}
 */
public class VoiceConfig {
	public String address;

	public VoiceConfig(String json) throws JSONException {
		address = new JSONObject(json).optString("address");
	}
}
