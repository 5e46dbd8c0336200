/*
 * Logs a provider account in and resolves its chat server. queryOpenfire builds login parameters
 * from the account, username, password and ServerConfig's client id, then posts them to the new
 * open-fire data URL. The reply is Base64-decoded and parsed by AccountInfo; resultCode 1 saves
 * the account info and calls onServerFound with the broker fields, while any other code is passed
 * to onFailed. HTTP errors and any exception report onFailed(0).
 */
package com.zalnolio.cchelper.request;

import com.zalnolio.cchelper.config.AccountInfo;
import com.zalnolio.cchelper.config.AppConfigManager;
import com.zalnolio.cchelper.config.BrokerInfo;
import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RequestParams;
import com.zalnolio.cchelper.utils.ServerConfig;
import com.zalnolio.cchelper.utils.SystemProperty;

public class QueryOpenfireThread extends Thread {
	private OpenfireCallback listener;
	private String username;
	private String password;
	private String account;

	public QueryOpenfireThread(String account, String username, String secret) {
		this.account = account;
		this.username = username;
		this.password = secret;
	}

	public QueryOpenfireThread setListener(OpenfireCallback listen) {
		if (this.listener != listen) {
			this.listener = listen;
		}
		return this;
	}

	private void queryOpenfire() {
		String params = RequestParams.buildProviderLoginParams(account,
				username, password, ServerConfig.getClientId());
		HttpUtils.postMessage(ServerConfig.getOpenFireDataNewUrl(), params,
				new AsyncHttpURLConnection.AsyncHttpEvents() {
					@Override
					public void onHttpProgress(int percent) {
					}

					@Override
					public void onHttpError(String errorMessage) {
						Logger.d("QueryOpenfireThread error message = "
								+ errorMessage);
						if (listener != null) {
							listener.onFailed(0);
						}
					}

					@Override
					public void onHttpComplete(String response) {
						Logger.d("QueryOpenfireThread complete " + response);
						try {
							String dec = CChelperToolUtil
									.Base64DecodeToString(response);
							AccountInfo accountInfo = new AccountInfo(dec);
							// The username comes from the constructor, not from the reply.
							accountInfo.username = username;
							// Parsed in its own try, so a non-numeric chatLen leaves SC_chat_len
							// unchanged and the login still goes on.
							try {
								SystemProperty.SC_chat_len = Integer.valueOf(accountInfo.chatLen);
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Example: a reply with resultCode 2 skips saving and calls
							// onFailed(2).
							if (accountInfo.resultCode == 1) {
								AppConfigManager.getInstance().saveAccountInfo(
										accountInfo);
								if (listener != null) {
									BrokerInfo broker = accountInfo.brokerInfo;
									// A non-numeric broker port throws here after the account info
									// is already saved, and the catch reports onFailed(0).
									listener.onServerFound(broker.address,
											Integer.valueOf(broker.port),
											broker.domain, broker.authKey,
											accountInfo.uploadUrl);
								}
							} else {
								if (listener != null) {
									listener.onFailed(accountInfo.resultCode);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (listener != null) {
								// HTTP errors and parse failures both report code 0, so the
								// callback cannot tell them apart.
								listener.onFailed(0);
							}
							Logger.d("QueryBrokerThread request user failed"
									+ e.toString());
						}

					}
				});
	}

	@Override
	public void run() {
		queryOpenfire();
	}

	public interface OpenfireCallback {
		public void onServerFound(String address, int port, String domain,
				String key, String uploadUrl);

		public void onFailed(int code);
	}
}
