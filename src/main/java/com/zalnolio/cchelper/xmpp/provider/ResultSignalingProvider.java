/*
 * Parses a signaling reply into ResultSignaling. The root element's condition attribute and the
 * auth_key, id, from, to, type and data children fill the packet; other elements are only traced.
 * The root name and trace label are fixed per instance, so one parse routine serves different root
 * elements. Pull-parser and I/O errors are printed, the trace is printed to standard output, and
 * the packet parsed so far is returned.
 */
package com.zalnolio.cchelper.xmpp.provider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.util.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.zalnolio.cchelper.xmpp.packet.ResultSignaling;

public class ResultSignalingProvider extends IQProvider<IQ> {
	// The root element and the trace's name: query for replies, signaling for SignalingProvider.
	private final String root, label;

	/**
	 * The public no-argument form defaults to a query root; the package-private constructor below
	 * lets classes in the same package choose another root and label.
	 */
	public ResultSignalingProvider() {
		this("query", "ResultSignalingIQProvider");
	}

	ResultSignalingProvider(String root, String label) {
		this.root = root;
		this.label = label;
	}

	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)
			throws XmlPullParserException, IOException, SmackException {
		ResultSignaling packet = new ResultSignaling();
		StringBuilder SB = new StringBuilder();
		SB.append("devtrace ---" + label + ">>>> ");
		try {
			// Starts at the parser's current event, so the parser should sit on the root start
			// tag; END_DOCUMENT also stops the loop.
			for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser
					.next()) {
				switch (eventType) {
				case XmlPullParser.START_TAG: {
					SB.append("<").append(parser.getName()).append(">");
					String name = parser.getName();
					if (root.equals(name)) {// 根元素
						String id = parser.getAttributeValue(null, "id");
						packet.condition = parser.getAttributeValue(null,
								"condition");
					} else if ("auth_key".equals(name)) {
						// nextText moves past the text and the end tag, so the trace shows only
						// the start tag. Empty text is skipped: <query
						// condition="ok"><id>7</id><data></data></query> gives condition ok, id 7
						// and data null.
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
				// Any end tag named as the root ends parsing, including one nested below the root.
				if (eventType == XmlPullParser.END_TAG
						&& root.equals(parser.getName())) {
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
