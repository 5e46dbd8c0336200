/*
 * Sends a one-time auto-registration request on its own thread, and skips it when a stored
 * preference flag shows that an earlier run succeeded. run chooses the URL and the parameter
 * builder from NetworkInfoFactory.appType and thirdParty, and returns early when the flag is
 * already set or the URL is empty. postRegister posts the parameters and sets the matching flag
 * when the body is "1" or "3", so later runs stop before any network call.
 */
package com.zalnolio.cchelper.request;

import android.content.Context;
import android.text.TextUtils;

import com.zalnolio.cchelper.protocol.NetworkInfoFactory;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RequestParams;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

public class AutoRegisterThread extends Thread {
	private String sdkVersion;
	private String appKey;
	/**
	 * Selects which preference flag is read and written, and makes both app types use the shared
	 * getAutoRegister URL instead of their type-specific one.
	 */
	private boolean thirdParty = false;
	private Context mContext;

	public AutoRegisterThread(Context context, String sdkVersion, String appKey,
			boolean thirdParty) {
		mContext = context;
		this.sdkVersion = sdkVersion;
		this.appKey = appKey;
		this.thirdParty = thirdParty;
	}

	private void postRegister(String url, String param) {
		HttpUtils.postMessage(url, param, new AsyncHttpURLConnection.AsyncHttpEvents() {
			@Override
			public void onHttpProgress(int percent) {
			}

			@Override
			public void onHttpError(String errorMessage) {
				Logger.d("AutoRegisterThread error message = " + errorMessage);
			}

			@Override
			public void onHttpComplete(String response) {
				try {
					Logger.d("AutoRegisterThread" + " "
							+ " response = " + response);
					// Only an exact "1" or "3" sets the flag; any other body leaves it unset, so
					// the next run posts again. A null response throws here and is caught below.
					if (response.equals("1")
							|| response.equals("3")) {
						if (thirdParty) {
							SharedPreferencesUtils.setAutoRegisterThird(true);
						} else {
							SharedPreferencesUtils.setAutoRegister(true);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					Logger.d("AutoRegisterThread" + " request user failed");
				}

			}
		});
	}

	@Override
	public void run() {
		String url = null;
		String params = null;
		// If appType matches neither case, url and params stay null, and the isEmpty check after
		// the switch returns without posting.
		switch (NetworkInfoFactory.appType) {
		case B2B:
			if (thirdParty) {
				if (SharedPreferencesUtils.getAutoRegisterThird()) {
					return;
				}
				url = ServerConfig.getAutoRegister();
			} else {
				if (SharedPreferencesUtils.getAutoRegister()) {
					return;
				}
				url = ServerConfig.getAutoRegisterNewUrl();
			}
			if (TextUtils.isEmpty(url)) {
				Logger.d("B2B" + " " + "AutoRegisterThread url is null，isThird="
						+ thirdParty);
				return;
			} 
			// B2B uses the service variant of the parameter builder; the other case uses
			// buildAutoRegisterParams.
			params = RequestParams.buildAutoRegisterWithServiceParams(mContext,
					sdkVersion, appKey);
			break;
		case SMRAT_SDK:
			if (thirdParty) {
				if (SharedPreferencesUtils.getAutoRegisterThird()) {
					return;
				}
				url = ServerConfig.getAutoRegister();
			} else {
				if (SharedPreferencesUtils.getAutoRegister()) {
					return;
				}
				url = ServerConfig.getAutoRegisterSmartUrl();
			}
			if (TextUtils.isEmpty(url)) {
				Logger.d("Smart" + " " + "AutoRegisterThread url is null，isThird="
						+ thirdParty);
				return;
			}
			params = RequestParams.buildAutoRegisterParams(mContext,
					sdkVersion, appKey);
			 break;
		}
		// An empty parameter string stops the request, and the registered flag stays unset.
		if(TextUtils.isEmpty(params)){
			return;
		}
		postRegister(url, params);
	}
}
