package com.zalnolio.cchelper.chat;

/**
 * Registered through CCChatManager, which hands it to XmppClientManager only after init.
 */
public interface CChelperChatCallbacks {


	
	public void onReceiveChatData(CCChatMessage chatMessage);
	
	public void onSendChatMessageSuccess(CCChatMessage chatMessage);
	
	public void onSendChatMessageFailed(CCChatMessage chatMessage);
}
