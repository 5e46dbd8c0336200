/*
 * Models a notification IQ. It writes condition, type and timestamp as attributes of a
 * notification element, and id, auth_key, company, from, to, title and message as children, each
 * only when non-null. NotificationProvider fills the same fields from incoming packets and puts
 * any other child element into extraElements. The namespace is a static field read by the
 * constructor, so it is shared by all instances and must be set before a packet is created to take
 * effect.
 */
package com.zalnolio.cchelper.xmpp.packet;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

public class Notification extends IQ {
	/**
	 * Filled by NotificationProvider with child elements that have no field of their own, keyed by
	 * element name; a repeated name keeps the last non-empty text, and the map is not written by
	 * getIQChildElementBuilder.
	 */
	public Map<String, String> extraElements = new HashMap<String, String>();

	public String id = null;
	public String authKey = null;
	public String from = null;
	public String to = null;
	public String company = null;
	public String title = null;
	public String message = null;
	public String type = null;
	public String condition = null;
    public String timestamp = null;
    public String uri = null;

    /**
     * Read once in the constructor; changing it afterwards leaves packets that already exist on
     * their old namespace.
     */
    public static String childElementNamespace = "zalnolio.xmpp.iq.notification";

	public static void setChildElementNamespace(String childElementNamespace) {
        Notification.childElementNamespace = childElementNamespace;
    }

	public Notification() {
		super("notification", childElementNamespace);
	}

	/**
	 * All attributes must be added before rightAngleBracket closes the start tag; the child
	 * elements then follow in a fixed order.
	 */
	@Override
	protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {

		if (condition != null) {
			xml.attribute("condition", condition);
		}

		if (type != null) {
			xml.attribute("type", type);
		}

        if (timestamp != null) {
            xml.attribute("timestamp", timestamp);
        }
		
		xml.rightAngleBracket();

		
		if (id != null) {
			xml.element("id", id);
		}
		
		if (authKey != null) {
			xml.element("auth_key", authKey);
		}
		
		if (company != null) {
			xml.element("company", company);
		}
		
		if (from != null) {
			xml.element("from", from);
		}
		
		if (to != null) {
			xml.element("to", to);
		}
		
		if (title != null) {
			xml.element("title", title);
		}
		
		if (message != null) {
			xml.element("message", message);
		}
		
		return xml;
	}
	
	/**
	 * Walks declared fields by reflection but flattens extraElements into key:value pairs in the
	 * map's own iteration order instead of printing the map; static fields such as
	 * childElementNamespace are listed too, because getDeclaredFields includes them.
	 */
	@Override
	public String toString() {
		StringBuilder SB = new StringBuilder();
		
		Class<Notification> cPacket = Notification.class;
		Field[] fields = cPacket.getDeclaredFields();
		String val = null;
		String field = null;

		SB.append(cPacket.getName() + "\n");
		try {
			for (Field fld: fields) {
				field = fld.getName();
				if(field.equals("extraElements")){
					Map<String,String> mapData = (HashMap<String,String>)fld.get(Notification.this);
					for(String key: mapData.keySet()){
						val = mapData.get(key);
						SB.append(key+":"+val+"<br>");
					}
				}else{
					val = fld.get(Notification.this) + "";
					SB.append(field + ":" + val +  "<br>");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return SB.toString();
	}

}
