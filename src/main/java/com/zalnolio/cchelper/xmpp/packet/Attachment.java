/*
 * Builds a custom attachment extension for outgoing messages. Callers fill type, URL, md5, size
 * and duration through the setters, and toXML writes them as child elements of an attachment
 * element in a fixed namespace. Nothing outside the class reads the fields back; toXML is their
 * only reader.
 */
package com.zalnolio.cchelper.xmpp.packet;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.util.StringUtils;

/**
 * 定制的发送附件消息包
 */
public class Attachment extends DefaultExtensionElement {

	/** 消息类型 */
	private String type;
	/** 下载地址 */
	private String url;
	private String md5;
	/** 文件大小 */
	private String size;
	/** 时长 */
	private String duration;

	/**
	 * Passes the same element name and namespace that getElementName and getNamespace return, so
	 * the superclass and the overrides agree; keep all three in step if one of them changes.
	 */
	public Attachment() {
		super("attachment", "zalnolio.xmpp.message.attachment");
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
	
	public void setSize(String size) {
		this.size = size;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	@Override
	public String getNamespace() {
		return "zalnolio.xmpp.message.attachment";
	}

	@Override
	public String getElementName() {
		return "attachment";
	}

	/**
	 * Replaces the superclass serialization, so only these five fields are written, in the order
	 * type, url, md5, size, duration.
	 */
	@Override
	public CharSequence toXML() {
		// Every child is always written; an unset field appears as the text "null", and values are
		// XML-escaped.
		StringBuilder sb = new StringBuilder();

		sb.append("<attachment xmlns=\"zalnolio.xmpp.message.attachment\">");

		sb.append("<type>").append(StringUtils.escapeForXML(type)).append("</type>");
		sb.append("<url>").append(StringUtils.escapeForXML(url)).append("</url>");
		sb.append("<md5>").append(StringUtils.escapeForXML(md5)).append("</md5>");
		sb.append("<size>").append(StringUtils.escapeForXML(size)).append("</size>");
		sb.append("<duration>").append(StringUtils.escapeForXML(duration)).append("</duration>");

		sb.append("</attachment>");

		return sb.toString();
	}
}
