/*
 * Receives replies that MessageDispatcher.dispatchReply passes on synchronously.
 */
package com.zalnolio.smartsdk.dispatch;

public interface ReplyListener {
    void onReply(int type, Object obj, int arg);
}
