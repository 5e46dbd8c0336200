/*
 * Holds one process-wide XmppChatConnection and sits between it and the app. Outgoing calls
 * (connect, chat messages, signaling) are passed to the connection. The connection's events come
 * back through the ChatEventListener methods and go to one XmppCallback listener and, for chat
 * events, also to every registered CChelperChatCallbacks. init must run before connect or any
 * send, because until then the connection field is null and those calls do nothing. Each new
 * outgoing chat message gets a fresh id, the app's UUID as sender and an in-progress status; it is
 * stored in the database and only then sent.
 */
package com.zalnolio.cchelper.xmpp;

import android.content.Context;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol;
import com.zalnolio.cchelper.chat.CCChatMessage;
import com.zalnolio.cchelper.chat.CChelperChatCallbacks;
import com.zalnolio.cchelper.plugin.db.DBManager;
import com.zalnolio.cchelper.utils.IdGenerator;
import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class XmppClientManager implements XmppChatConnection.ChatEventListener {

    /**
     * Lazily created by getInstance under the class lock, so concurrent first calls still share
     * one instance.
     */
    private static XmppClientManager instance;
    private XmppChatConnection client;
    private XmppCallback listener;
    private Context mContext;
    /**
     * Copy-on-write, so callbacks can register or unregister while an event is being delivered;
     * each delivery loop iterates a snapshot and is not disturbed.
     */
    private final CopyOnWriteArrayList<CChelperChatCallbacks> chatCallbacks = new CopyOnWriteArrayList<CChelperChatCallbacks>();

    public static XmppClientManager getInstance() {
        synchronized (XmppClientManager.class) {
            if (instance == null) {
                instance = new XmppClientManager();
            }
            return instance;
        }
    }

    private XmppClientManager() {

    }

    /**
     * Creates a new connection and registers this manager as its event listener; the context is
     * kept for later connect calls.
     */
    public void init(Context context) {
        this.mContext = context;
        client = new XmppChatConnection();
        client.setEventListener(this);
    }

    public void connect(String url, int port, String company, String domain,
                        String authKey) {
        // The auth key is masked as *** in the log; the port is passed on to the connection as a
        // string.
        Logger.d("startConnect " + url + "/ " + port
                + "/" + company + "/" + domain + "/***");
        if (client != null) {
            client.connect(mContext, url, String.valueOf(port), company,
                    domain, authKey);
        }
    }

    /**
     * Delegates to the connection's release; the client object itself is kept.
     */
    public void stop() {
        if (client != null) {
            client.release();
        }
    }

    /**
     * Only one listener is held: a new one replaces the old, and null clears it.
     */
    public void setListener(XmppCallback callback) {
        if (listener != callback) {
            listener = callback;
        }
    }

    /**
     * Used for login failures. The release call runs before the listener hears the error code, so
     * a listener that reconnects from onServerError starts after it.
     */
    private void reportServerError(int type) {
        Logger.d("sendServerError type " + type);
        stop();
        if (listener != null) {
            listener.onServerError(type);
        }
    }

    public void sendChatMessage(final CCChatMessage message) {
        Logger.dl(XmppClientManager.class, "sendChatMessage text " + message);
        if (client != null) {
            client.sendChatMessage(message);
        }
    }

    /**
     * addIfAbsent keeps a callback from being registered twice, which would notify it twice per
     * event.
     */
    public void registerChatCallbacks(CChelperChatCallbacks callbacks) {
        chatCallbacks.addIfAbsent(callbacks);
    }

    public void unregisterChatCallbacks(CChelperChatCallbacks callbacks) {
        chatCallbacks.remove(callbacks);
    }

    /**
     * Builds, stores and sends a text message, then returns it so the caller can show it while its
     * status is still in progress.
     */
    public CCChatMessage sendTextMessage(String targetUUID, String text) {
        CCChatMessage message = newChatMessage(targetUUID, CCChatMessage.Type.TXT);
        message.setMessageText(text);
        return storeAndSend(message);
    }

    public CCChatMessage sendPicMessage(String targetUUID, String imagePath) {
        CCChatMessage message = newChatMessage(targetUUID, CCChatMessage.Type.IMAGE);
        message.setLocalPath(imagePath);
        return storeAndSend(message);
    }

    /**
     * The seconds value is stored as the message duration alongside the local audio path.
     */
    public CCChatMessage sendShortAudioMessage(String targetUUID, String audioPath, int seconds) {
        CCChatMessage message = newChatMessage(targetUUID, CCChatMessage.Type.VOICE);
        message.setLocalPath(audioPath);
        message.setDuration(seconds);
        return storeAndSend(message);
    }

    /**
     * Fields shared by every outgoing message: a fresh id, the sender from the stored app UUID,
     * the current time in milliseconds, the SEND user type and the INPROGRESS status.
     */
    private CCChatMessage newChatMessage(String targetUUID, CCChatMessage.Type type) {
        CCChatMessage message = new CCChatMessage();
        message.setId(IdGenerator.generateId());
        message.setChatFrom(SharedPreferencesUtils.getAppUUID());
        message.setChatTo(targetUUID);
        message.setMessageTime(System.currentTimeMillis());
        message.setUserType(CCChatMessage.UserType.SEND);
        message.setMessageStatus(CCChatMessage.Status.INPROGRESS);
        message.setMsgType(type);
        return message;
    }

    /**
     * The database insert happens before the send, so the message exists locally even if sending
     * never completes; the same object is returned to the caller.
     */
    private CCChatMessage storeAndSend(CCChatMessage message) {
        DBManager.getInstance().getDBProxy().insert(message, true);
        sendChatMessage(message);
        return message;
    }

    public void initChat(String from, String to) {
        Logger.d(XmppClientManager.class, "chatInit " + from + "/" + to);
        if (client != null) {
            client.initChat(from, to);
        }
    }

    /**
     * Signaling meant for the server carries no recipient; sendSignalingToProvider names one.
     */
    public void sendSignalingToServer(byte[] data) {
        Logger.d(XmppClientManager.class, "sendSignalingToServer");
        if (client != null) {
            client.sendSignaling(data);
        }
    }

    public void sendSignalingToProvider(String to, byte[] signalProtocol) {
        Logger.d(XmppClientManager.class, "sendSignalingToProvider " + to);
        if (client != null) {
            client.sendSignalingToProvider(to, signalProtocol);
        }
    }

    @Override
    public void onLoginSuccess() {
        Logger.d(XmppClientManager.class, "onXMPPLoginSuccess");
        if (listener != null) {
            listener.onLoginSuccess();
        }
    }

    /**
     * Login failures go through reportServerError, which releases the connection before reporting
     * the code.
     */
    @Override
    public void onLoginFailed(int error) {
        Logger.d(XmppClientManager.class, "onXMPPConnectedFailed");
        reportServerError(error);
    }

    @Override
    public void onRawDataReceived(String from) {
        Logger.d(XmppClientManager.class, "onReceiveDataBySignaling string "
                + from);
        if (listener != null) {
            listener.onReceiveSignaling(from);
        }
    }

    @Override
    public void onNotificationReceived(String from, String to, String body) {
        Logger.d(XmppClientManager.class, "onReceiveDataByNotification=="
                + from + "/" + to + "/" + body);
        if (listener != null) {
            listener.onReceiveNotification(from, to, body);
        }
    }

    /**
     * The error text is only logged; the listener always gets code -1 rather than a code taken
     * from the text.
     */
    @Override
    public void onError(String content) {
        Logger.d(XmppClientManager.class, "onReceiveDataError==" + content);
        if (listener != null) {
            listener.onServerError(-1);
        }
    }

    @Override
    public void onSignalingReceived(String from, CChelperB2BProtocol.SignalProtocol signal) {
        Logger.dl(XmppClientManager.class,
                "onReceiveDataBySignaling signal " + signal);
        if (listener != null) {
            listener.onReceiveSignal(from, signal);
        }
    }

    /**
     * The main listener is notified before the registered chat callbacks; the same order holds for
     * send success and failure.
     */
    @Override
    public void onReceiveChatData(CCChatMessage message) {
        Logger.dl(XmppClientManager.class, "onReceiveChatData  " + message);
        if (listener != null) {
            listener.onReceiveChatData(message);
        }
        for (CChelperChatCallbacks callbacks : chatCallbacks) {
            callbacks.onReceiveChatData(message);
        }
    }

    @Override
    public void onSendChatMessageFailed(CCChatMessage message) {
        Logger.d(XmppClientManager.class, "onSendChatMessageFailed  " + message);
        if (listener != null) {
            listener.onSendChatMessageFailed(message);
        }
        for (CChelperChatCallbacks callbacks : chatCallbacks) {
            callbacks.onSendChatMessageFailed(message);
        }

    }

    @Override
    public void onSendChatMessageSuccess(CCChatMessage message) {
        Logger.dl(XmppClientManager.class, "onSendChatMessageSuccess  " + message);
        if (listener != null) {
            listener.onSendChatMessageSuccess(message);
        }
        for (CChelperChatCallbacks callbacks : chatCallbacks) {
            callbacks.onSendChatMessageSuccess(message);
        }
    }

    /**
     * Reconnection is reported only to the main listener, not to the chat callbacks.
     */
    @Override
    public void onReconnected() {
        Logger.d(XmppClientManager.class, "onReconnectionSuccessful  ");
        if (listener != null) {
            listener.onReconnected();
        }
    }
}
