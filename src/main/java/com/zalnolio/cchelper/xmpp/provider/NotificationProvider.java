/*
 * Reads a notification IQ into Notification. The notification start tag supplies the condition,
 * type and timestamp attributes; known child elements set the matching fields, and every other
 * child element goes into extraElements by name. Parsing runs from the current event until the
 * notification end tag or the end of the document. Along the way it builds a trace of the tags and
 * text seen, which is printed to standard output.
 */
package com.zalnolio.cchelper.xmpp.provider;

import java.io.IOException;
import java.util.Stack;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.zalnolio.cchelper.xmpp.packet.Notification;

/**
 * Parses a notification IQ into Notification; read errors are printed and the packet filled so
 * far is returned.
 */
public class NotificationProvider extends IQProvider<IQ> {
	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)throws XmlPullParserException, IOException, SmackException {
		Notification packet = new Notification();
		StringBuilder SB = new StringBuilder();
		SB.append("devtrace ---NotificationIQProvider>>>>");

		try {

			int eventType = parser.getEventType();
			// Tracks open element names: a name is pushed on every start tag and popped only on
			// end tags that the loop itself reaches.
			Stack<String> stack = new Stack<String>();
			stack.add("iq");

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_TAG: {
						SB.append("<").append(parser.getName()).append(">");

						String name = parser.getName();
						stack.push(name);
						if ("notification".equals(name)) {
							String id = parser.getAttributeValue(null, "id");
							packet.condition = parser.getAttributeValue(null,"condition");
							packet.type = parser.getAttributeValue(null, "type");
							packet.timestamp = parser.getAttributeValue(null, "timestamp");
						} else if ("company".equals(name)) {
							// nextText reads the element's text and moves the parser onto its end
							// tag. Empty text is ignored, so the field keeps any earlier value,
							// and a repeated element overwrites it.
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.company = value;
							}
						} else if ("auth_key".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.authKey = value;
							}
						} else if ("id".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.id = value;
							}
						} else if ("from".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.from = value;
							}
						} else if ("to".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.to = value;
							}
						} else if ("title".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.title = value;
							}
						} else if ("message".equals(name)) {
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.message = value;
							}
						} else {
							// Every unlisted element is read the same way, for example
							// <priority>high</priority> stores priority -> high; an element that
							// has child elements makes nextText throw XmlPullParserException and
							// ends the walk.
							String value = parser.nextText();
							if (value != null && !value.isEmpty()) {
								packet.extraElements.put(name, value);
							}
						}
						break;
					}

					case XmlPullParser.END_TAG: {
						SB.append("</").append(parser.getName()).append(">");
						stack.pop();
						break;
					}
					case XmlPullParser.TEXT: {
						SB.append(StringUtils.escapeForXML(parser.getText()));
						break;
					}
				}
				// eventType still holds the event from before any nextText call, so only an end
				// tag that the loop reached itself through next can stop it.
				if (eventType == XmlPullParser.END_TAG&& "notification".equals(parser.getName())) {
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}
		String result = SB.toString();
		System.out.println(result);
		return packet;
	}
}
