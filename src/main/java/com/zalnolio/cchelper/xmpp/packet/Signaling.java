/*
 * Outgoing signaling IQ with the same fields and child order as ResultSignaling, but with a
 * signaling root element whose namespace comes from a static field shared by all instances.
 */
package com.zalnolio.cchelper.xmpp.packet;

import org.jivesoftware.smack.packet.IQ;

public class Signaling extends IQ {

	public String id = null;
	public String authKey = null;
	public String from = null;
	public String to = null;
	public String type = null;
	public String data = null;
	public String condition = null;
	/**
	 * The constructor reads this once, so setChildElementNamespace affects only packets created
	 * after the call.
	 */
	public static String childElementNamespace = "zalnolio.xmpp.iq.signaling";

	public static void setChildElementNamespace(String childElementNamespace) {
		Signaling.childElementNamespace = childElementNamespace;
	}
	public Signaling() {
		super("signaling", childElementNamespace);
	}

	/**
	 * condition is always added as an attribute; id, auth_key, from, to, data and type follow as
	 * children, each when non-null.
	 */
	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(
			IQChildElementXmlStringBuilder xml) {
		xml.attribute("condition", condition);
		xml.rightAngleBracket();

		if (id != null) {
			xml.element("id", id);
		}

		if (authKey != null) {
			xml.element("auth_key", authKey);
		}

		if (from != null) {
			xml.element("from", from);
		}

		if (to != null) {
			xml.element("to", to);
		}

		if (data != null) {
			xml.element("data", data);
		}

		if (type != null) {
			xml.element("type", type);
		}

		return xml;
	}
}
