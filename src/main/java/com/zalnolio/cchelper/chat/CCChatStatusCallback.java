/*
 * Listener that CCChatManager.onCloseChat calls for each registered callback.
 */
package com.zalnolio.cchelper.chat;

public interface CCChatStatusCallback {
	public void onCloseChat();
}
