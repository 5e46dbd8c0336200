/*
 * Describes an idle customer-service query IQ: the query element carries condition as an
 * attribute, and company and auth_key as children when non-null. QueryIdleCustomerServiceProvider
 * fills condition, timestamp and company from the attributes of a reply. toString lists every
 * field by reflection.
 */
package com.zalnolio.cchelper.xmpp.packet;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

public class QueryIdleCustomerService extends IQ {

	public String company = null;
	public String authKey = null;
	public String extra = null;
	public String condition = null;

    public String timestamp = null;

	public QueryIdleCustomerService() {
		super("query", "zalnolio.xmpp.iq.idlecustomerservice");
	}

	/**
	 * condition is always written, while company and authKey are dropped only when null, so an
	 * empty string still yields an empty element; extra and timestamp are not written.
	 */
	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
		xml.attribute("condition", condition);
		xml.rightAngleBracket();
		if (company != null) {
			xml.element("company", company);
		}
		
		if (authKey != null) {
			xml.element("auth_key", authKey);
		}
		
		return xml;
	}

	@Override
	public String toString() {
		StringBuilder SB = new StringBuilder();
		
		Class<QueryIdleCustomerService> cPacket = QueryIdleCustomerService.class;
		Field[] flds = cPacket.getDeclaredFields();
		String val = null;
		String field = null;

		SB.append(cPacket.getName() + "\n");
		try {
			for (Field fld: flds) {
				field = fld.getName();
				val = fld.get(QueryIdleCustomerService.this) + "";
				SB.append(field + ":" + val +  "<br>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SB.toString();
	}

}
