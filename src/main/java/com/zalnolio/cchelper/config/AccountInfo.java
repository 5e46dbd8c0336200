/*
 * Filled field by field through the empty constructor, or parsed from the server's JSON through
 * the String constructor. Parsing uses the opt methods, so a missing key gives "" for strings and
 * 0 for result rather than an error.
 */
package com.zalnolio.cchelper.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号信息。受控端由 QueryBrokerThread 填写; 客服端 (QueryOpenfireThread) 由服务器应答的 JSON 构造:
 * {"result", "account_id", "chat_len", "upload_url", "short_voice": {"address"},
 * "broker": {"address", "port", "domain", "auth_key"},
 * "product": {"smrat_company_id", "b2b_company_id", "im_capacity", "rsupport_capacity"},
 * "auth": {"auth_key"}}
 */
public class AccountInfo {
	public String accountId;
	public String username;
	// 图片上传地址
	public String uploadUrl;
	public String chatLen;
	public int resultCode;
	/**
	 * null unless the JSON has a "broker" object.
	 */
	public BrokerInfo brokerInfo;
	// 语音上传服务
	public VoiceConfig voiceConfig;
	/**
	 * product and auth are never null, but their fields stay null when their section is absent.
	 */
	public Product product = new Product();
	public Auth auth = new Auth();

	public static class Product {
		public String smratCompanyId;
		public String b2bCompanyId;
		public String imCapacity;
		public String rsupportCapacity;
	}

	public static class Auth {
		public String authKey;
	}

	public AccountInfo() {
	}

	/**
	 * Throws JSONException only when the text is not a JSON object, or when short_voice cannot be
	 * parsed.
	 */
	public AccountInfo(String json) throws JSONException {
		JSONObject obj = new JSONObject(json);
		resultCode = obj.optInt("result");
		accountId = obj.optString("account_id");
		chatLen = obj.optString("chat_len");
		uploadUrl = obj.optString("upload_url");
		if (obj.has("short_voice")) {
			// The value's string form is passed to VoiceConfig, which parses it again as JSON.
			voiceConfig = new VoiceConfig(obj.getString("short_voice"));
		}
		JSONObject broker = obj.optJSONObject("broker");
		if (broker != null) {
			brokerInfo = new BrokerInfo();
			brokerInfo.address = broker.optString("address");
			// The port is kept as a string, as the server sends it.
			brokerInfo.port = broker.optString("port");
			brokerInfo.domain = broker.optString("domain");
			brokerInfo.authKey = broker.optString("auth_key");
		}
		JSONObject p = obj.optJSONObject("product");
		if (p != null) {
			product.smratCompanyId = p.optString("smrat_company_id");
			product.b2bCompanyId = p.optString("b2b_company_id");
			product.imCapacity = p.optString("im_capacity");
			product.rsupportCapacity = p.optString("rsupport_capacity");
		}
		JSONObject a = obj.optJSONObject("auth");
		if (a != null) {
			auth.authKey = a.optString("auth_key");
		}
	}
}
