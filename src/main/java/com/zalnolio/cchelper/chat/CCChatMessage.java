/*
 * A mutable chat message with setters that do no checking. Type gives the content kind, Status the
 * delivery state and UserType the direction. toString lists every field.
 */
package com.zalnolio.cchelper.chat;

/**
 * 聊天消息, 也是数据库里的一行 (DBManager 以字段名为列名, id 为主键)
 */
public class CCChatMessage {

	/**
	 * The example's chat command builds a TXT message with its text in messageText.
	 */
	public enum Type {
		TXT, IMAGE, VIDEO, VOICE, LOCATION, FILE, UNKNOW
	}

	public enum Status {
		SUCCESS, FAIL, INPROGRESS
	}

	/**
	 * Outgoing messages in the example are SEND, with chatFrom set to the app UUID and chatTo set
	 * to the agent id.
	 */
	public enum UserType {
		RECEIVE, SEND
	}

	/**
	 * Set by the sender, for example from IdGenerator.generateId() in the example. As the primary
	 * key it has to be unique.
	 */
	private String id;
	private String chatName;
	private String chatFrom;
	private String chatTo;
	/**
	 * Milliseconds, as from System.currentTimeMillis() in the example.
	 */
	private long messageTime;
	private UserType userType;
	private Status messageStatus;
	private Type msgType;
	private String messageText;
	/**
	 * Defaults to false, as duration defaults to 0 and every reference field defaults to null.
	 */
	private boolean unRead;
	private String url;
	private String extraUrl;
	private int duration;
	private String localPath;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public String getChatFrom() {
		return chatFrom;
	}

	public void setChatFrom(String chatFrom) {
		this.chatFrom = chatFrom;
	}

	public String getChatTo() {
		return chatTo;
	}

	public void setChatTo(String chatTo) {
		this.chatTo = chatTo;
	}

	public long getMessageTime() {
		return messageTime;
	}

	public void setMessageTime(long messageTime) {
		this.messageTime = messageTime;
	}

	public UserType getUserType() {
		return userType;
	}

	public void setUserType(UserType userType) {
		this.userType = userType;
	}

	public Status getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(Status messageStatus) {
		this.messageStatus = messageStatus;
	}

	public Type getMsgType() {
		return msgType;
	}

	public void setMsgType(Type msgType) {
		this.msgType = msgType;
	}

	public String getMessageText() {
		return messageText;
	}

	public void setMessageText(String messageText) {
		this.messageText = messageText;
	}

	public boolean isUnRead() {
		return unRead;
	}

	public void setUnRead(boolean unRead) {
		this.unRead = unRead;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getExtraUrl() {
		return extraUrl;
	}

	public void setExtraUrl(String extraUrl) {
		this.extraUrl = extraUrl;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getLocalPath() {
		return localPath;
	}

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}

	@Override
	public String toString() {
		// Includes the full message text.
		return "CCChatMessage{id=" + id + ", chatName=" + chatName + ", chatFrom=" + chatFrom
				+ ", chatTo=" + chatTo + ", messageTime=" + messageTime + ", userType=" + userType
				+ ", messageStatus=" + messageStatus + ", msgType=" + msgType + ", messageText="
				+ messageText + ", unRead=" + unRead + ", url=" + url + ", extraUrl=" + extraUrl
				+ ", duration=" + duration + ", localPath=" + localPath + "}";
	}
}
