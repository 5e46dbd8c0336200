/*
 * Holds a customer-service status IQ whose root element is query. Outgoing, it sends condition as
 * an attribute plus company and auth_key children; incoming, CustomerServiceStatusProvider fills
 * the counter fields from the reply. The *Name fields hold the element and attribute names used
 * both here when writing and by the provider when reading. toString dumps every declared field by
 * reflection for tracing.
 */
package com.zalnolio.cchelper.xmpp.packet;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.jivesoftware.smack.packet.IQ;

public class CustomerServiceStatus extends IQ {

	/**
	 * These names are instance fields, not constants: each packet starts with these values, and
	 * the provider compares incoming tag names against the new packet's copies.
	 */
	public String conditionName = "condition";
	public String companyName = "company";
	public String authKeyName = "auth_key";
	public String connectedClientName = "connected_client";
	public String connectedServerName = "connected_server";
	public String totalImCapacityName = "total_im_capacity";
	public String totalVoipCapacityName = "total_voip_capacity";
	public String totalRsupportCapacityName = "total_rsupport_capacity";
	public String queuingClientName = "queuing_client";

	public String company = null;
	public String authKey = null;
		
	/**
	 * Set only by CustomerServiceStatusProvider from numeric child text and never serialized; null
	 * means the element was absent or empty.
	 */
	public Integer connectedClient = null;
	public Integer connectedServer = null;
	public Integer totalImCapacity = null;
	public Integer totalVoipCapacity = null;
	public Integer totalRsupportCapacity = null;
	public Integer queuingClient = null;
	
	public String condition;
	
	public CustomerServiceStatus() {
		super("query", "zalnolio.xmpp.iq.customerservicestatus");
	}
	
	/**
	 * condition is written unconditionally before rightAngleBracket closes the start tag. company
	 * and authKey are skipped when TextUtils.isEmpty finds them null or "", so company "c1" with
	 * authKey "" yields only a company child.
	 */
	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

		xml.attribute(conditionName, condition);
		xml.rightAngleBracket();
		
		if (!TextUtils.isEmpty(company)) {
			xml.element(companyName, company);
		}
		
		if (!TextUtils.isEmpty(authKey)) {
			xml.element(authKeyName, authKey);
		}
		
		return xml;
	}
	
	public String getElementName() {
		return "query";
	}

	/**
	 * Lists every declared field, including the *Name fields, as name:value joined by "<br>" after
	 * the class name and a newline; null values print as "null", and an exception stops the walk
	 * but still returns what was built so far.
	 */
	@Override
	public String toString() {
		StringBuilder SB = new StringBuilder();
		
		Class<CustomerServiceStatus> cPacket = CustomerServiceStatus.class;
		Field[] flds = cPacket.getDeclaredFields();
		String val = null;
		String field = null;

		SB.append(cPacket.getName() + "\n");
		try {
			for (Field fld: flds) {
				field = fld.getName();
				val = fld.get(CustomerServiceStatus.this) + "";

				SB.append(field + ":" + val +  "<br>");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SB.toString();
	}

}
