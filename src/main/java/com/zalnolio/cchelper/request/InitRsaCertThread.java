/*
 * Keeps two key files in the app's files directory in step with hashes the server reports. run
 * posts to the RSA public key URL with no body; the JSON reply carries a time, an md5 and url for
 * the RSA certificate, and an sslmd5 and sslurl for the SSL keystore. Each local file is hashed
 * and compared; a match is kept, a mismatch is deleted and downloaded again, and the download is
 * checked against the expected hash. The rsaValid and sslValid flags are shared between the reply
 * handler and the download callbacks, and onSuccess fires only when one completing step finds the
 * other flag already true.
 */
package com.zalnolio.cchelper.request;

import android.content.Context;

import com.zalnolio.cchelper.utils.AsyncHttpURLConnection;
import com.zalnolio.cchelper.utils.CChelperToolUtil;
import com.zalnolio.cchelper.utils.FileDownloader;
import com.zalnolio.cchelper.utils.HttpUtils;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.RSAUtils_php;
import com.zalnolio.cchelper.utils.ServerConfig;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class InitRsaCertThread extends Thread {
	private RsaCertCallback listener;
	private Context mContext;
	/**
	 * Volatile so that a value written in one download callback is seen when the other callback
	 * reads it, whatever thread each runs on.
	 */
	private volatile boolean rsaValid = false;
	private volatile boolean sslValid = false;

	public InitRsaCertThread(Context context) {
		mContext = context;
		rsaValid = false;
		sslValid = false;
	}

	public InitRsaCertThread setListener(RsaCertCallback listen) {
		if (this.listener != listen) {
			this.listener = listen;
		}
		return this;
	}

	private void requestCerts() {
		HttpUtils.postMessage(ServerConfig.getDownloadRsaPublicKeyUrl(), null,
				new AsyncHttpURLConnection.AsyncHttpEvents() {
					@Override
					public void onHttpProgress(int percent) {
					}

					@Override
					public void onHttpError(String errorMessage) {
						Logger.d("onHttpError initRsaCert error message = "
								+ errorMessage);
						if (listener != null) {
							listener.onError();
						}
					}

					@Override
					public void onHttpComplete(String response) {
						try {
							JSONObject json = new JSONObject(response);
							// The server time is stored before the md5 check, so it is recorded
							// even when the reply is rejected.
							CChelperToolUtil.setTime(json.optLong("time"));
							if (!json.has("md5")) {
								Logger.d("onHttpComplete initRsaCert null");
								if (listener != null) {
									listener.onError();
								}
								return;
							}
							final String md5 = json.optString("md5");
							String url = json.optString("url");
							String locMd5 = "";
							File originalFile = new File(
									mContext.getFilesDir(),
									RSAUtils_php.rsa_cert_name);
							if (originalFile.exists()) {
								locMd5 = CChelperToolUtil
										.getFileMD5(originalFile);
								// A null hash becomes an empty string so the equals comparison
								// below cannot throw.
								if (locMd5 == null) {
									locMd5 = "";
								}
							}
							
							
							final String sslmd5 = json.optString("sslmd5");
							String sslurl = json.optString("sslurl");
							String sslLocMd5 = "";
							File sslFile = new File(
									mContext.getFilesDir(),
									RSAUtils_php.ssl_bks_name);
							if (sslFile.exists()) {
								sslLocMd5 = CChelperToolUtil
										.getFileMD5(sslFile);
								if (sslLocMd5 == null) {
									sslLocMd5 = "";
								}
							}
							// Example: a missing local file leaves locMd5 as "", so rsaValid is
							// false unless the server md5 also equals that, and the file is
							// fetched.
							rsaValid = locMd5.equals(md5);
							sslValid = sslLocMd5.equals(sslmd5);
							Logger.d("initRsaCert md5 = " + md5 + ", locMd5 = "
									+ locMd5 + "/" + sslmd5 + "/" + sslLocMd5
									+ "," + rsaValid + "/" + sslValid);
							if (rsaValid) {
								// A matching file is loaded directly, with no download.
								RSAUtils_php.initRSAPublicKey(mContext);
							} else {
								// The stale file is removed before the download writes to the same
								// path.
								originalFile.delete();
								FileDownloader downloader = new FileDownloader(
										url, originalFile.getPath(),
										new FileDownloader.DownloadListener() {

											@Override
											public void onError(
													String errorMessage) {
												Logger.d("download failed "
														+ errorMessage);
												rsaValid = false;
												if (listener != null) {
													listener.onError();
												}
											}

											@Override
											public void onComplete(
													String filePath) {
												File downloaded = new File(filePath);
												// The downloaded file is hashed again; on a mismatch
												// it is deleted so the next run fetches it once
												// more.
												if (!md5.equals(CChelperToolUtil
														.getFileMD5(downloaded))) {
													Logger.d("download md5 mismatch rsa");
													downloaded.delete();
													rsaValid = false;
													if (listener != null) {
														listener.onError();
													}
													return;
												}
												Logger.d("download onSuccess rsa"
														+ sslValid);
												// The stored public key is set to null before
												// initRSAPublicKey runs with the new file in place.
												RSAUtils_php.setPublicKey(null);
												RSAUtils_php.initRSAPublicKey(mContext);
												rsaValid = true;
												// If the SSL file is still downloading, sslValid is
												// false here and the SSL completion callback reports
												// success instead.
												if (listener != null
														&& sslValid) {
													listener.onSuccess();
												}
											}
										});
								downloader.send();
							}
							// This check runs whatever the RSA branch did, so when both files are
							// stale two downloads are started.
							if(!sslValid){
								sslFile.delete();
								FileDownloader downloader = new FileDownloader(
										sslurl, sslFile.getPath(),
										new FileDownloader.DownloadListener() {

											@Override
											public void onError(
													String errorMessage) {
												Logger.d("download failed "
														+ errorMessage);
												sslValid = false;
												if (listener != null) {
													listener.onError();
												}
											}

											@Override
											public void onComplete(
													String filePath) {
												File downloaded = new File(filePath);
												if (!sslmd5.equals(CChelperToolUtil
														.getFileMD5(downloaded))) {
													Logger.d("download md5 mismatch ssl");
													downloaded.delete();
													sslValid = false;
													if (listener != null) {
														listener.onError();
													}
													return;
												}
												Logger.d("download onSuccess ssl"
														+ rsaValid);
												sslValid = true;
												if (listener != null
														&& rsaValid) {
													listener.onSuccess();
												}
											}
										});
								downloader.send();
							}else{
								// Reached when the SSL file matched; if the RSA file is being
								// downloaded, rsaValid is still false here and the RSA callback
								// reports the outcome.
								if (listener != null
										&& rsaValid) {
									listener.onSuccess();
								}
							}
							
						} catch (JSONException e) {
							e.printStackTrace();
							Logger.d("onHttpComplete initRsaCert failed");
							if (listener != null) {
								listener.onError();
							}
						}

					}
				});
	}

	@Override
	public void run() {
		requestCerts();
	}

	public interface RsaCertCallback {
		public void onSuccess();

		public void onError();
	}
}
