/*
 * Gives sessions three ways to log a status code and pass it, with an optional object and integer,
 * to the shared MessageDispatcher reply channel.
 */
package com.zalnolio.smartsdk.manager;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.smartsdk.dispatch.MessageDispatcher;

abstract class CallbackBase {
	/** 结果回调 */

	public void reportStatus(int status, int arg1) {
		Logger.d("ResultStatusCallbacks,type=" + status);
		MessageDispatcher.getInstance().dispatchReply(status, null, arg1);
	}

	/** 结果回调 */

	public void reportStatusObject(int status, Object object) {
		Logger.d("ResultStatusCallbacks,type=" + status);
		// Passes -1 as arg1 because this variant takes no integer.
		MessageDispatcher.getInstance().dispatchReply(status, object, -1);
	}

	public void reportResult(int status, Object object, int arg1) {
		Logger.d("ResultStatusCallbacks,type=" + status);
		MessageDispatcher.getInstance().dispatchReply(status, object, arg1);
	}
}
