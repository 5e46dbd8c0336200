/*
 * User callbacks for a connection's start, its end and server failure.
 */
package com.zalnolio.smartsdk;

/**
 * 用户回调接口: 连接的开始与结束
 */
public interface ControlledCallbacks {

	void onAlreadyStart();

	void onProviderStopConnect();

	void onServerError(int code);

	void onStopConnect();
}
