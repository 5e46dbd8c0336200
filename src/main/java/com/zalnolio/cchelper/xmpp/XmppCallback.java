/*
 * Receives events from XmppClientManager: login success, incoming signaling, notifications and
 * chat messages, server errors as integer codes, the outcome of each chat send, and a restored
 * connection. XmppClientManager calls each method only while this callback is set as its listener.
 */
package com.zalnolio.cchelper.xmpp;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;

public interface XmppCallback {
    public void onLoginSuccess();

    public void onReceiveSignaling(String from);

    public void onReceiveSignal(String from, CChelperB2BProtocol.SignalProtocol signal);

    public void onReceiveNotification(String from, String to, String body);

    public void onServerError(int error);

	void onReceiveChatData(CCChatMessage message);

	void onSendChatMessageFailed(CCChatMessage message);

	void onSendChatMessageSuccess(CCChatMessage message);

	/**
	 * 重连接成功
	 */
	void onReconnected();
}
