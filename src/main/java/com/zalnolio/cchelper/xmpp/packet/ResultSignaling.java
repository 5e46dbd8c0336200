/*
 * Carries a signaling reply IQ under a query element. condition goes out as an attribute, and id,
 * auth_key, from, to, data and type go out as children in that order, each only when non-null.
 * ResultSignalingProvider fills the same fields from incoming XML. toString dumps all declared
 * fields by reflection as name:value pairs separated by "<br>".
 */
package com.zalnolio.cchelper.xmpp.packet;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

public class ResultSignaling extends IQ {

	public String id = null;
	public String authKey = null;
	public String from = null;
	public String to = null;
	public String type = null;
	public String data = null;
	public String condition = null;

	public ResultSignaling() {
		super("query", "zalnolio.xmpp.xiaozhi.iq.signaling");
	}

	/**
	 * condition must be written before rightAngleBracket closes the start tag; the child order is
	 * fixed here and does not follow the order the fields are declared in.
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

	@Override
	public String toString() {
		StringBuilder SB = new StringBuilder();

		Class<ResultSignaling> cPacket = ResultSignaling.class;
		Field[] fields = cPacket.getDeclaredFields();
		String val = null;
		String field = null;

		SB.append(cPacket.getName() + "\n");
		try {
			for (Field fld : fields) {
				field = fld.getName();
				val = fld.get(ResultSignaling.this) + "";
				SB.append(field + ":" + val + "<br>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SB.toString();
	}
}
