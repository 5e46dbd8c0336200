/*
 * Checked XMPPException holding only a message; AccountRegistrar throws it when no registration
 * reply arrives.
 */
package com.zalnolio.cchelper.xmpp.register;

import org.jivesoftware.smack.XMPPException;

public class RegistrationException extends XMPPException {
    public RegistrationException(String mess) {
        super(mess);
    }
}
