package com.zalnolio.cchelper.xmpp.provider;

import java.io.IOException;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.zalnolio.cchelper.xmpp.packet.ResultSignaling;
import com.zalnolio.cchelper.xmpp.packet.Signaling;

/**
 * Parses an incoming signaling IQ into Signaling, with ResultSignalingProvider's parser on the root
 * element signaling; parse and read errors are printed and the packet filled so far is returned.
 */
public class SignalingProvider extends IQProvider<IQ> {
	private final ResultSignalingProvider reader = new ResultSignalingProvider("signaling", "SignalingIQProvider");

	@Override
	public IQ parse(XmlPullParser parser, int initialDepth)
			throws XmlPullParserException, IOException, SmackException {
		ResultSignaling fields = (ResultSignaling) reader.parse(parser, initialDepth);
		Signaling packet = new Signaling();
		packet.condition = fields.condition;
		packet.authKey = fields.authKey;
		packet.id = fields.id;
		packet.from = fields.from;
		packet.to = fields.to;
		packet.type = fields.type;
		packet.data = fields.data;
		return packet;
	}
}
