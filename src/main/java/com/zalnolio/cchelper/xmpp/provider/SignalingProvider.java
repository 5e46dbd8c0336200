package com.zalnolio.cchelper.xmpp.provider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.zalnolio.cchelper.xmpp.packet.Signaling;

/**
 * Parses an incoming signaling IQ into Signaling; parse and read errors are printed and the packet
 * filled so far is returned.
 */
public class SignalingProvider extends IQProvider<IQ> {
	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)
			throws XmlPullParserException, IOException, SmackException {
		Signaling packet = new Signaling();
		StringBuilder SB = new StringBuilder();
		SB.append("devtrace ---SignalingIQProvider>>>> ");
		try {
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					SB.append("<").append(parser.getName()).append(">");
					String name = parser.getName();
					if ("signaling".equals(name)) {// 根元素
						packet.condition = parser.getAttributeValue(null,
								"condition");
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
					} else if ("type".equals(name)) {
						String value = parser.nextText();
						if (value != null && !value.isEmpty()) {
							packet.type = value;
						}
					} else if ("data".equals(name)) {
						String value = parser.nextText();
						if (value != null && !value.isEmpty()) {
							packet.data = value;
						}
					}break;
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
				if (eventType == XmlPullParser.END_TAG
						&& "signaling".equals(parser.getName())) {
					break;
				}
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
