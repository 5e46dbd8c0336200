/*
 * Registers a new XMPP account through in-band registration IQs on a connection supplied by the
 * caller. supportsAccountCreation sends an empty Registration query once, through
 * getRegistrationInfo, and caches the reply in info and the verdict in accountCreationSupported.
 * createAccount then runs on its own thread: it repeats that check, sends a set Registration
 * carrying the attributes plus username and password, and waits for the matching reply. The
 * outcome reaches the caller only through the optional RegistrationCallback, on that background
 * thread, and a success also stores the username through SharedPreferencesUtils.
 */
package com.zalnolio.cchelper.xmpp.register;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.utils.SharedPreferencesUtils;

import java.util.Map;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.StanzaIdFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smackx.iqregister.packet.Registration;

/**
 * 账号管理函数
 */
public class AccountRegistrar {

    /**
     * Invoked on the thread createAccount starts, not on the caller's thread. onConflict covers an
     * error reply whose condition is conflict, and onError covers every other failure.
     */
    public interface RegistrationCallback {
        void onSuccess();

        void onError(String message);

        void onConflict();
    }

    /**
     * Reply to the empty registration query. It stays null until getRegistrationInfo receives a
     * non-error reply, so null means the query has not yet succeeded.
     */
    private Registration info = null;
    private boolean accountCreationSupported = false;
    private AbstractXMPPConnection connection;
    /**
     * May be null; every use is guarded, so in that case outcomes are silently dropped.
     */
    private RegistrationCallback callback;

    /**
     * Creates a new account registrar for the specified connection.
     *
     * @param connection               an XMPP connection.
     * @param registrationStateListner a registration state listener that will handle registration responses.
     */
    public AccountRegistrar(AbstractXMPPConnection connection,
                            RegistrationCallback registrationStateListner) {
        this.connection = connection;
        this.callback = registrationStateListner;
    }

    /**
     * 用于判断服务器是否支持创建账号
     */
    public boolean supportsAccountCreation() {
        // Answers from cache when it can: a true flag returns at once, and a non-null info with a
        // false flag returns false without asking the server again.
        if (accountCreationSupported) {
            return true;
        }

        try {
            if (info == null) {
                // Blocks for up to the default reply timeout and either fills info or throws, so
                // info is non-null on the next line.
                getRegistrationInfo();
                accountCreationSupported = !(info.getType() == IQ.Type.error);
            }
            return accountCreationSupported;
        } catch (XMPPException e) {
            return false;
        } catch (SmackException.NotConnectedException e) {
            return false;
        }
    }

    /**
     * Returns at once, and each call starts a new thread. attributes must be non-null and
     * writable, because username and password are put into it, replacing any entries with those
     * keys.
     */
    public void createAccount(final String username, final String password,
                              final Map<String, String> attributes) {
        Logger.d(AccountRegistrar.class,
                "createAccount " + username);

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (supportsAccountCreation()) {
                        attributes.put("username", username);
                        attributes.put("password", password);

                        Registration reg = new Registration(attributes);
                        reg.setType(IQ.Type.set);
                        reg.setTo(connection.getServiceName());

                        // The collector is registered before sending, so a quick reply with the
                        // same stanza id cannot arrive unseen.
                        AndFilter filter = new AndFilter(new StanzaIdFilter(
                                reg.getStanzaId()), new StanzaTypeFilter(IQ.class));
                        PacketCollector collector = connection
                                .createPacketCollector(filter);

                        connection.sendStanza(reg);

                        IQ result = collector
                                .nextResult(SmackConfiguration
                                        .getDefaultPacketReplyTimeout());

                        // Cancel the collector.
                        collector.cancel();

                        if (result == null) {
                            if (callback != null) {
                                callback.onError("No response from server.");
                            }
                        } else if (result.getType() == IQ.Type.error) {

                            Logger.d("result.getError()====>>>" + result.getError());
                            // Under XEP-0077 in-band registration, a conflict error means the
                            // username is already taken, so it gets its own callback.
                            if (result.getError().getCondition() == XMPPError.Condition.conflict) {
                                if (callback != null) {
                                    callback.onConflict();
                                }
                            } else {
                                if (callback != null) {
                                    callback.onError(result.getError().toString());
                                }
                            }
                        } else {
                            // The username is stored before onSuccess, so the callback can already
                            // read it.
                            SharedPreferencesUtils.setAppUUID(username);
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onError("Server does not support account creation.");
                        }
                    }
                } catch (Exception e) {
                    // Anything thrown in the block, including from a callback, ends in onError
                    // with the exception message, which can be null.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(e.getMessage());
                    }
                }
            }
        }).start();

    }

    /**
     * Synchronized on this instance, so concurrent checks send one query at a time. The
     * Registration keeps its default IQ type and carries no fields.
     */
    private synchronized void getRegistrationInfo() throws XMPPException, SmackException.NotConnectedException {
        // Create a new registration packet.
        Registration registration = new Registration();
        registration.setTo(connection.getServiceName());

        // Construct a packet filter to see only the registration iq packet.
        AndFilter filter = new AndFilter(new StanzaIdFilter(
                registration.getStanzaId()), new StanzaTypeFilter(IQ.class));

        PacketCollector collector = connection.createPacketCollector(filter);

        connection.sendStanza(registration);

        // Wait up to a certain number of seconds for a reply.
        IQ result = collector.nextResult(SmackConfiguration
                .getDefaultPacketReplyTimeout());

        collector.cancel();

        // No reply becomes RegistrationException and an error reply becomes XMPPErrorException;
        // only a non-error reply is cast and cached in info.
        if (result == null) {
            throw new RegistrationException("No response from server.");
        } else if (result.getType() == IQ.Type.error) {
            throw new XMPPException.XMPPErrorException(result.getError());
        } else {
            info = (Registration) result;
        }
    }

}
