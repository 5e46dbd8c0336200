/*
 * Looks up the chat broker for an app key. queryBroker builds the company parameters, encrypts
 * them with NativeRSAUtils.native_encrypt and posts them to the open-fire data URL. The reply is
 * decrypted through RSAUtils_php, parsed, and must carry result 1. On success, it saves an
 * AccountInfo holding the upload URL and optional voice config, passes the info object to
 * SystemProperty.init, and calls onBrokerFound with the trimmed fields. Any exception along the
 * way ends in onError.
 */
package com.zalnolio.cchelper.request;

import android.content.Context;

import com.zalnolio.cchelper.config.AccountInfo;
import com.zalnolio.cchelper.config.AppConfigManager;
import com.zalnolio.cchelper.config.VoiceConfig;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.RequestParams;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SystemProperty;
import com.zalnolio.cloudcc.utils.NativeRSAUtils;

import org.json.JSONObject;

public class QueryBrokerThread extends Thread {
	private BrokerCallback listener;
	private String appKey;
	private String sdkVersion;
	private Context mContext;

	public QueryBrokerThread(Context context, String ak, String version) {
		mContext = context;
		appKey = ak;
		sdkVersion = version;
	}

	public QueryBrokerThread setListener(BrokerCallback listen) {
		if (this.listener != listen) {
			this.listener = listen;
		}
		return this;
	}

	private void queryBroker() {
		String params = RequestParams.buildCompanyParams(mContext,
				appKey, sdkVersion);
		Logger.e(params);
		// The encrypted string is what gets posted, not the plain params logged above.
		String encryptParams = NativeRSAUtils.native_encrypt(params, 2);
		HttpUtils.postMessage(ServerConfig.getOpenFireDataUrl(),
				encryptParams, new AsyncHttpURLConnection.AsyncHttpEvents() {
					@Override
					public void onHttpProgress(int percent) {
					}

					@Override
					public void onHttpError(String errorMessage) {
						Logger.d("QueryBrokerThread error message = "
								+ errorMessage);
						if (listener != null) {
							listener.onError();
						}
					}

					@Override
					public void onHttpComplete(String response) {
						Logger.dl("QueryBrokerThread complete " + response);
						try {
							String decResponse = RSAUtils_php
									.decryptDataUsePublicKey(response);
							JSONObject json = new JSONObject(decResponse);
							Logger.d("QueryBrokerThread json is "
									+ json.toString());
							// optInt gives 0 when "result" is absent, so a missing field is
							// treated as failure.
							int result = json.optInt("result");
							if (result != 1) {
								Logger.d("QueryBrokerThread json result "
										+ result);
								if (listener != null) {
									listener.onError();
								}
								return;
							}
							JSONObject info = json.getJSONObject("info");
							String address = info.optString("address").trim();
							// An absent port yields "", and Integer.valueOf throws
							// NumberFormatException, which reaches the catch and onError; a value
							// such as " 5222" trims to 5222.
							int port = Integer.valueOf(info.optString("port").trim());
							String domain = info.optString("domain").trim();
							String auth_key = info.optString("auth_key").trim();
							String uploadUrl = info.optString("upload_url").trim();
							
							// The account info is saved before SystemProperty.init and the
							// callback, so the listener sees the stored config. Only uploadUrl and
							// voiceConfig are set on this new instance.
							AccountInfo accountInfo = new AccountInfo();
							accountInfo.uploadUrl = uploadUrl;
							// short_voice is optional; without it voiceConfig is left as the
							// AccountInfo default.
							if(info.has("short_voice")){
								accountInfo.voiceConfig = new VoiceConfig(
										info.getString("short_voice"));
							}
							AppConfigManager.getInstance().saveAccountInfo(accountInfo);
							SystemProperty.init(info);
							if (listener != null) {
								listener.onBrokerFound(address, port, domain,
										auth_key, uploadUrl);
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (listener != null) {
								listener.onError();
							}
							Logger.d("QueryBrokerThread request user failed"
									+ e.toString());
						}

					}
				});
	}

	@Override
	public void run() {
		queryBroker();
	}

	public interface BrokerCallback {
		public void onBrokerFound(String address, int port, String domain,
				String key,String uploadUrl);

		public void onError();
	}
}
