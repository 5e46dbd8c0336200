package com.zalnolio.cchelper.utils;

import java.util.UUID;

/**
 * 生成消息 id 与设备 UUID
 */
public final class IdGenerator {

	// 消息 id: 32 位十六进制
	public static String generateId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	// 新的设备 UUID (用作 XMPP 用户名和密码)
	public static String getAppUUID() {
		return generateId();
	}
}
