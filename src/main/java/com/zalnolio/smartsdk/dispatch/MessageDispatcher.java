/*
 * Relays messages from any thread to one MessageListener on the main thread through a Handler, and
 * passes replies straight to one ReplyListener on the calling thread. A single process-wide
 * instance holds both listeners. A listener must be set before dispatchMessage, because messages
 * sent with none set are dropped; cancelPendingMessages discards posted messages that have not yet
 * run.
 */
package com.zalnolio.smartsdk.dispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MessageDispatcher {

    /**
     * volatile, so the double-checked creation in getInstance never exposes a partly built
     * instance to another thread.
     */
    private static volatile MessageDispatcher instance;

    private MessageDispatcher() {
    }

    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public static MessageDispatcher getInstance() {
        if (instance == null) {
            synchronized (MessageDispatcher.class) {
                if (instance == null) {
                    instance = new MessageDispatcher();
                }
            }
        }
        return instance;
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener listener) {
        messageListener = listener;
    }

    public void clearMessageListener() {
        messageListener = null;
    }

    public void dispatchMessage(final int type, final int arg, final Object data) {
        synchronized (MessageDispatcher.class) {
            // With no listener set, the message is dropped, not queued.
            if (messageListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read again here: the listener may have been cleared since the post.
                        MessageListener listener = messageListener;
                        if (listener != null) {
                            listener.onMessage(type, arg, data);
                        }
                    }
                });
            }
        }
    }

    public void cancelPendingMessages() {
        synchronized (MessageDispatcher.class) {
            if (handler != null) {
                // A null token removes every pending runnable on this Handler, including all
                // queued dispatchMessage deliveries.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    private ReplyListener replyListener;

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void resetMessageListener() {
        messageListener = null;
    }

    public void dispatchReply(int type, Object obj, int arg) {
        // The local copy keeps the check and the call on one listener if setReplyListener runs
        // meanwhile. Synchronizing on the listener keeps concurrent replies to it from
        // overlapping.
        ReplyListener listener = replyListener;
        if (listener != null) {
            synchronized (listener) {
                listener.onReply(type, obj, arg);
            }
        }
    }
}
