package com.zalnolio.cchelper.config;

/**
 * XMPP 服务器 (broker) 的地址与认证
 */
public class BrokerInfo {
	public String address;
	public String port;
	public String domain;
	public String authKey;
}
