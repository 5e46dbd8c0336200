/*
 * A process-wide singleton holding the current role and account info in memory only.
 * BrokerManager.register sets the role, and both values are null until set.
 */
package com.zalnolio.cchelper.config;

/**
 * 当前角色与账号信息 (进程内)
 */
public class AppConfigManager {

	public enum RoleType {
		MASTER, CONTROLLED
	}

	private static AppConfigManager instance;
	private RoleType role;
	private AccountInfo accountInfo;

	private AppConfigManager() {
	}

	public static synchronized AppConfigManager getInstance() {
		if (instance == null) {
			instance = new AppConfigManager();
		}
		return instance;
	}

	public RoleType getRole() {
		return role;
	}

	public void setRole(RoleType role) {
		this.role = role;
	}

	public AccountInfo getAccountInfo() {
		return accountInfo;
	}

	public void saveAccountInfo(AccountInfo accountInfo) {
		this.accountInfo = accountInfo;
	}
}
