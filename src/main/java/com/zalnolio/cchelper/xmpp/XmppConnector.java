/*
 * Base for an XMPP client over TLS. connectAsync opens a Smack TCP connection on a new thread,
 * using a TLS context built from a BKS truststore file. Once connected, it starts a single send
 * thread whose handler runs logins and stanza sends one at a time. Subclasses learn results
 * through onConnectionState (0 connected, 2 connect failed, 3 logged in) and onOperationError (1
 * for a login problem). keyStorePath must be set before connecting. The released flag makes queued
 * work stop after release, and release also turns off automatic reconnection, disconnects on a
 * separate thread and quits the send thread.
 */
package com.zalnolio.cchelper.xmpp;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalnolio.cchelper.utils.Logger;

import java.io.FileInputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

abstract class XmppConnector {
	/**
	 * True after release and until the next successful connect; queued sends check it and are
	 * dropped while it is set.
	 */
	protected boolean released = false;
	private String password = "KEYSTORE_PASSWORD";
	protected SendHandler handler;
	protected String userJid;
	private String keyStoreType = "BKS";
	private String certificateType = "X509";
	private String protocol = "TLS";
	protected HandlerThread handlerThread;
	protected String streamId, resource = "android";
	/** The truststore InitRsaCertThread downloads (cc_ssl_bks.bks), which the server's certificate must be in. */
	protected String keyStorePath;
	protected AbstractXMPPConnection connection = null;

	/**
	 * Returns at once; the port string must parse as an integer, or Integer.valueOf throws
	 * NumberFormatException on the caller's thread.
	 */
	protected void connectAsync(String host, String port, String serverName) {
		this.released = false;
		Runnable connectRunnable = new ConnectTask(host, Integer.valueOf(port),
				serverName);
		new Thread(connectRunnable).start();
	}

	private class ConnectTask implements Runnable {
		private String host, domain;
		private int port;

		public ConnectTask(String host, int port, String domain) {
			this.host = host;
			this.port = port;
			this.domain = domain;
		}

		@Override
		public void run() {
			// Any earlier connection is released first, which also sets released, so the flag is
			// cleared again only after a successful connect.
			release();
			try {
				ConnectionSetup.configure();
				// 开启重连机制
				ReconnectionManager.setEnabledPerDefault(true);
				// Reconnection is turned back on globally here because the release just above
				// turned it off; new connections then retry every 3 seconds.
				ReconnectionManager.setDefaultFixedDelay(3);//重连间隔3s

				// Trust managers come from the BKS file at keyStorePath, and no key managers are
				// given (null), so the TLS context carries no client key.
				KeyStore trustStore = KeyStore.getInstance(keyStoreType);
				FileInputStream keyStoreFis = new FileInputStream(keyStorePath);
				trustStore.load(keyStoreFis, password.toCharArray());
				keyStoreFis.close();
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(certificateType);
				tmf.init(trustStore);
				SSLContext sslContext = SSLContext.getInstance(protocol);
				sslContext.init(
						null,
						tmf.getTrustManagers(),
						new SecureRandom());

				// 创建配置实例
				XMPPTCPConnectionConfiguration config = XMPPTCPConnectionConfiguration
						.builder().setServiceName(domain).setHost(host)
						.setPort(port).setCustomSSLContext(sslContext)
						.setDebuggerEnabled(true)
						.setHostnameVerifier(new AcceptAllHostnameVerifier())
						.setResource(resource).build();
				// Create a connection with the config

				connection = new XMPPTCPConnection(config);

				// Replies to requests such as login are awaited for up to 20000 ms before failing.
				connection.setPacketReplyTimeout(20000L);
				// FromMode.USER makes Smack put the user's full address in the from field of each
				// outgoing stanza.
				connection.setFromMode(XMPPConnection.FromMode.USER);
				// Connect to the server
				connection.connect();

			} catch (Exception e) {
				// Any failure in setup or connect, including a missing truststore file, reports
				// state 2 and starts no send thread, so later sendRequest calls are dropped.
				e.printStackTrace();
				// connect failed
				onConnectionState(2);
				return;
			}
			XmppConnector.this.released = false;
			// The send thread is created only if none exists; release clears it, so each
			// successful connect after a release gets a new one.
			if (XmppConnector.this.handlerThread == null) {
				XmppConnector.this.handlerThread = new HandlerThread(
						"xmpp_send_thread");
				XmppConnector.this.handlerThread.start();
				XmppConnector.this.handler = new SendHandler(
						XmppConnector.this.handlerThread.getLooper());
			}

			// connected
			XmppConnector.this.onConnectionState(0);
			Logger.d(XmppConnector.this.toString() + ":connect Success!");

		}
	}
	private static class AcceptAllTrustManager implements X509TrustManager {
		@Override
		public void checkClientTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
		}

		@Override
		public void checkServerTrusted(X509Certificate[] chain, String authType)
				throws CertificateException {
		}

		@Override
		public X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}

	private static class AcceptAllHostnameVerifier implements HostnameVerifier {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	}

	/**
	 * Does nothing on repeated calls until the next connect: the first call does the work, and
	 * later calls return at once while released stays true.
	 */
	public void release() {
		synchronized (this) {
			if (released) {
				return;
			}
			released = true;
			// 停止自动重连
			//设置在客户端类XMPPTCPConnection中是否开启重连机制。这个是全局的。
			ReconnectionManager.setEnabledPerDefault(false);
			//某一个XMPPTCPConnection连接禁止重连机制。
			if(connection!=null){
				ReconnectionManager manager = ReconnectionManager
						.getInstanceFor(connection);
				manager.disableAutomaticReconnection();
			}
			// the connection of now: a connect task may set a new one before this thread runs
			final AbstractXMPPConnection connection = this.connection;
			// The disconnect runs on its own thread, so release, which holds the instance lock,
			// does not wait for network teardown.
			new Thread(new Runnable() {

				@Override
				public void run() {
					if (connection != null) {
						if (connection.isConnected()) {
							connection.disconnect();
							Logger.d(XmppConnector.class, "=======disconnect========");
						}
					}
				}
			}).start();

			// stop the send thread
			if (handlerThread != null) {
				// Quitting the looper drops messages still queued, so pending logins or stanzas
				// are lost.
				handlerThread.quit();
				handlerThread = null;
			}
			handler = null;
		}
	}

	/**
	 * Queues work for the send thread: message 1 with a Stanza object is a send. Nothing happens
	 * if no send thread exists.
	 */
	protected void sendRequest(int message, Object object) {
		SendHandler handler = this.handler; // release may clear the field meanwhile
		if (handler != null) {
			synchronized (handler) {
				Message msg = handler.obtainMessage(message);
				msg.obj = object;
				msg.sendToTarget();
			}
		}
	}

	/**
	 * Bundle form, used for login as message 0; the handler reads the password and username keys
	 * from it.
	 */
	protected void sendRequest(int message, Bundle bundle) {
		SendHandler handler = this.handler; // release may clear the field meanwhile
		if (handler != null) {
			synchronized (handler) {
				Message msg = handler.obtainMessage(message);
				msg.setData(bundle);

				msg.sendToTarget();
			}
		}
	}



	protected class SendHandler extends Handler {

		public SendHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message message) {

			// Runs under the instance lock, so a queued operation does not run while release holds
			// it.
			synchronized (XmppConnector.this) {
				int what = message.what;
				if (released) {
					Logger.d("connection is release");
					return;
				}
				if (connection == null) {
					Logger.d("connection is null");
					return;
				}
				if (!connection.isConnected()) {
					Logger.d("connection is not connect");
					return;
				}

				Logger.d(XmppConnector.class, "connector send what =" + what);
				switch (what) {
				case 0: // login
					Bundle dataBundle = message.getData();
					if (dataBundle == null) {
						onOperationError(1, "");
						return;
					}
					// A missing key gives a null username or password, which reaches login
					// unchanged; only the password is masked in the log.
					String password = dataBundle.getString("password");
					String username = dataBundle.getString("username");
					Logger.d(XmppConnector.class, "connector login username " + username);
					Logger.d(XmppConnector.class, "connector login password " + (password == null ? "null" : "***"));
					try {

						connection.login(username, password);
						if (!released) {
							// logged in
							onConnectionState(3);
						}
					}

					catch (Exception e) {
						e.printStackTrace();
						Logger.d(XmppConnector.class, "connector login Exception:: " +e);
						// A login exception goes to onOperationError with code 1 and the exception
						// as its object.
						onOperationError(1, e);
					}
					break;
				case 1: // send stanza
					try {
						// The object must be a Stanza; a wrong type throws ClassCastException,
						// which is caught here and only logged, like any send failure.
						connection.sendStanza((Stanza) message.obj);

					} catch (Exception e) {
						e.printStackTrace();
						Logger.d(XmppConnector.class, " MSG_SEND_STANZA failed");
					}
					break;
				default:
					break;
				}

			}
		}
	}

	/**
	 * Called with code 1 and either an empty string or the exception from a failed login.
	 */
	protected abstract void onOperationError(int code, Object object);

	/**
	 * Called on the connect thread for states 0 and 2 and on the send thread for state 3, so
	 * implementations must not assume the main thread.
	 */
	protected abstract void onConnectionState(int state);

}
