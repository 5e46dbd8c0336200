package com.zalnolio.smartsdk.manager;

/**
 * 会话事件
 */
public class SessionEvents {

	/** SessionManager 持有的会话事件监听者 */
	public interface EventListener {
	}
}
