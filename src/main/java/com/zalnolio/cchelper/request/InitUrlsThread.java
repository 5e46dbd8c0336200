/*
 * Fetches the server endpoint configuration. One of the three build methods must run before start
 * to fill params; otherwise null is posted. run posts params to ServerConfig.officialRequestUri;
 * on code 1 it stores an optional salt as the client id and passes the "uri" object to
 * ServerConfig.updateFromJson, whose boolean result chooses onSuccess or onError. Any other code,
 * an HTTP error or a JSON error reports onError.
 */
package com.zalnolio.cchelper.request;

import android.content.Context;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RequestParams;
import com.zalnolio.cchelper.utils.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class InitUrlsThread extends Thread {
	private UrlsCallback listener;
	String params;
	
	public InitUrlsThread setListener(UrlsCallback listen) {
		if (this.listener != listen) {
			this.listener = listen;
		}
		return this;
	}
	
	/**
	 * Each build method overwrites params, so only the last one called before start takes effect.
	 */
	public void buildParams(Context context, String sdkVersion, String appKey) {
		this.params = RequestParams.buildQueryBrokerParams(
				context, sdkVersion, appKey);
	}
	
	public void buildLoginParams(Context context, String sdkVersion, String companyGuid) {
		this.params = RequestParams.buildCompanyQueryParams(context, 
				sdkVersion, companyGuid);
	}
	
	public void buildParamsWithKey(Context context, String sdkVersion, String appKey, String compkey) {
		this.params = RequestParams.buildProviderQueryParams(
				context, sdkVersion, appKey, compkey);
	}
	
	private void requestUrls() {
		Logger.d("InitUrlsThread：" + "url = " + ServerConfig.officialRequestUri);
		Logger.d("paramsMessage = " + params);
		HttpUtils.postMessage(ServerConfig.officialRequestUri, params,
				new AsyncHttpURLConnection.AsyncHttpEvents() {
					@Override
					public void onHttpProgress(int percent) {
					}

					@Override
					public void onHttpError(String errorMessage) {
						Logger.d("onHttpError initurls error message = "
								+ errorMessage);
						if (listener != null) {
							listener.onError();
						}
					}

					@Override
					public void onHttpComplete(String response) {
						try {
							JSONObject json = new JSONObject(response);
							Logger.d("onHttpComplete initUrl " + response);
							// getInt throws JSONException when "code" is absent or not numeric,
							// which lands in the catch and reports onError.
							int status = json.getInt("code");
							if (status == 1) {
								// The salt is optional; when it is absent, the client id set
								// earlier stays in place.
								if (json.has("salt")) {
									ServerConfig.setClientId(json
											.getString("salt"));
								}
								// A missing "uri" object throws here and is reported as onError.
								boolean result = ServerConfig
										.updateFromJson(json
												.getJSONObject("uri"));
								Logger.d("onHttpComplete initUrl is succ："
										+ result);
								if (listener != null) {
									if (result) {
										listener.onSuccess();
									} else {
										listener.onError();
									}
								}
							} else {
								Logger.d("onHttpComplete initUrl code is :"
										+ status);
								if (listener != null) {
									listener.onError();
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
							if (listener != null) {
								listener.onError();
							}
						}
					}
				});
	}

	@Override
	public void run() {
		requestUrls();
	}

	public interface UrlsCallback {
		public void onSuccess();

		public void onError();
	}
}
