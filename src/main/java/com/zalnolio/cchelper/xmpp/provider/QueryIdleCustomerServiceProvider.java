/*
 * Parses an idle customer-service reply into QueryIdleCustomerService, taking condition, timestamp
 * and company from the attributes of the query element; child elements are traced but not stored.
 * Events are walked from the current position until the query end tag or the end of the document.
 * Pull-parser and I/O errors are printed, and the partly filled packet is returned. The collected
 * trace of tags and text is printed to standard output.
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

import com.zalnolio.cchelper.xmpp.packet.QueryIdleCustomerService;

public class QueryIdleCustomerServiceProvider extends IQProvider<IQ> {
	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)throws XmlPullParserException, IOException, SmackException {
		QueryIdleCustomerService packet = new QueryIdleCustomerService();
		StringBuilder SB = new StringBuilder();
		SB.append("devtrace ---QueryIdleCustomerServiceProvider>>>>||");

		try {
			int eventType = parser.getEventType();
			Stack<String> stack = new Stack<String>();
			stack.add("iq");

			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					SB.append("<").append(parser.getName()).append(">");

					String name = parser.getName();
					stack.push(name);
					// A nested element also named query would overwrite these fields with its own
					// attributes, and its end tag would stop the loop.
					if ("query".equals(name)) {
						String id = parser.getAttributeValue(null, "id");
						packet.condition = parser.getAttributeValue(null,"condition");
						packet.timestamp = parser.getAttributeValue(null, "timestamp");
						packet.company = parser.getAttributeValue(null, "company");
					}
					break;
				}
				// Text of child elements is only escaped into the trace, so <auth_key>k</auth_key>
				// leaves authKey null.
				case XmlPullParser.TEXT: {
					SB.append(StringUtils.escapeForXML(parser.getText()));
					break;
				}
				case XmlPullParser.END_TAG: {
					SB.append("</").append(parser.getName()).append(">");
					stack.pop();
					break;
				}
				}
				if (eventType == XmlPullParser.END_TAG && "query".equals(parser.getName())) {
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
