/*
 * Parses a customer-service status reply into CustomerServiceStatus by walking pull-parser events
 * from the current position until the end tag of the query element. Attributes of the root element
 * supply condition and company. Numeric child elements fill the Integer counters, matched by name
 * against the packet's *Name fields. All tags and text seen are echoed into a trace string, which
 * is passed to Logger.d before the packet is returned.
 */
package com.zalnolio.cchelper.xmpp.provider;

import com.zalnolio.cchelper.utils.Logger;
import com.zalnolio.cchelper.xmpp.packet.CustomerServiceStatus;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CustomerServiceStatusProvider extends IQProvider<IQ> {

	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)throws XmlPullParserException, IOException, SmackException {
		CustomerServiceStatus packet = new CustomerServiceStatus();
		StringBuilder SB = new StringBuilder();
		SB.append("devtrace ---CustomerServiceStatusProvider--->>");
		// The loop starts at the parser's current event, so it expects to be called with the
		// parser on the query start tag; END_DOCUMENT also ends it.
		for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
			switch (eventType) {
			case XmlPullParser.START_TAG: {
				String name = parser.getName();
				SB.append("<").append(name).append(">");
				if (packet.getElementName().equals(name)) {
					String id = parser.getAttributeValue(null, "id");
					packet.condition = parser.getAttributeValue(null, packet.conditionName);
					packet.company = parser.getAttributeValue(null, packet.companyName);
				} else if(packet.connectedClientName.equals(name)){
					// nextText consumes the text and the element's end tag, so that end tag never
					// reaches the trace or the exit check below; for example
					// <queuing_client>4</queuing_client> sets queuingClient to 4 and logs only
					// <queuing_client>.
					String value = parser.nextText();
					// Empty text leaves the counter null; non-numeric text makes Integer.valueOf
					// throw NumberFormatException, which is not caught in this method.
					if (value != null && !value.isEmpty()) {
						packet.connectedClient = Integer.valueOf(value);
					}
				} else if(packet.connectedServerName.equals(name)){
					String value = parser.nextText();
					if (value != null && !value.isEmpty()) {
						packet.connectedServer = Integer.valueOf(value);
					}
				} else if(packet.totalImCapacityName.equals(name)){
					String value = parser.nextText();
					if (value != null && !value.isEmpty()) {
						packet.totalImCapacity = Integer.valueOf(value);
					}
				} else if(packet.totalVoipCapacityName.equals(name)){
					String value = parser.nextText();
					if (value != null && !value.isEmpty()) {
						packet.totalVoipCapacity = Integer.valueOf(value);
					}
				} else if(packet.totalRsupportCapacityName.equals(name)){
					String value = parser.nextText();
					if (value != null && !value.isEmpty()) {
						packet.totalRsupportCapacity = Integer.valueOf(value);
					}
				} else if(packet.queuingClientName.equals(name)){
					String value = parser.nextText();
					if (value != null && !value.isEmpty()) {
						packet.queuingClient = Integer.valueOf(value);
					}
				}
				break;
			}
			case XmlPullParser.TEXT: {
				SB.append(StringUtils.escapeForXML(parser.getText()));
				break;
			}
			case XmlPullParser.END_TAG: {
				SB.append("</").append(parser.getName()).append(">");
				break;
			}
			}
			// Only an end tag named query stops the walk, and it leaves the parser on that end
			// tag.
			if (eventType == XmlPullParser.END_TAG	&& packet.getElementName().equals(parser.getName())) {
				break;
			}
		}
		Logger.d(SB.toString());

		return packet;
	}
}
