/*
 * Plain fields read by BrokerManager: register uses sdkType and role, and connect uses userName
 * and sdkKey.
 */
package com.zalnolio.cchelper.info;

import com.zalnolio.cchelper.config.AppConfigManager.RoleType;
import com.zalnolio.cchelper.protocol.NetworkInfoFactory.AppType;

/**
 * 注册到 BrokerManager 的客户端信息
 */
public class RegisterInfo {
	public String userName;
	public String sdkKey;
	public String url;
	public String clientType;
	public AppType sdkType;
	public RoleType role;
}
