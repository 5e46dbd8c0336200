/*
 * Notified by XmppConnectionListener when the connection drops, a reconnect fails with its cause,
 * or a reconnect succeeds.
 */
package com.zalnolio.cchelper.xmpp;

interface ConnectionCallback {
	void onConnectionLost();
	void onReconnectFailed(Exception e);
	void onReconnected();
}
