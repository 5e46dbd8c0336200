/*
 * Adapts Smack's connection events to a ConnectionCallback. Only errors that close the connection,
 * failed reconnects and successful reconnects reach the callback; plain closes, reconnect
 * countdowns, and connect and authenticate events are at most logged.
 */
package com.zalnolio.cchelper.xmpp;

import android.util.Log;

import com.zalnolio.cchelper.utils.Logger;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;

/**
 * Logs connection events and forwards connection loss and reconnection
 * results to a {@link ConnectionCallback}.
 */

public class XmppConnectionListener implements ConnectionListener {
	private static final String LOGTAG = Logger
			.makeLogTag(XmppConnectionListener.class);
	private ConnectionCallback callback;

	/**
	 * The callback may be null; every forwarding method checks for it, so in that case events are
	 * only logged.
	 */
	public XmppConnectionListener(ConnectionCallback callback) {
		if (this.callback != callback)
			this.callback = callback;
	}

	@Override
	public void connected(XMPPConnection xmppConnection) {

	}

	@Override
	public void authenticated(XMPPConnection xmppConnection, boolean resumed) {

	}

	@Override
	public void connectionClosed() {
		Log.d(LOGTAG, "============connectionClosed()...");
	}

	/**
	 * A normal close does not call the callback; only this error path reports the loss.
	 */
	@Override
	public void connectionClosedOnError(Exception e) {
		e.printStackTrace();
		Log.d(LOGTAG, "============connectionClosedOnError()..." + e.toString());

		if(callback != null)
			callback.onConnectionLost();
	}

	@Override
	public void reconnectingIn(int seconds) {
		Log.d(LOGTAG, "reconnectingIn()..." + seconds);
	}

	@Override
	public void reconnectionFailed(Exception e) {// 重连失败
		Log.d(LOGTAG, "reconnectionFailed()...");
		if(callback != null)
			callback.onReconnectFailed(e);
	}

	@Override
	public void reconnectionSuccessful() {
		Log.d(LOGTAG, "reconnectionSuccessful()...");
		if(callback != null)
			callback.onReconnected();
	}

}
