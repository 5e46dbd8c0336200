/*
 * Checks that after ConnectionSetup.configure the Smack parser turns custom IQ children into their
 * packet classes, and that an attachment extension survives a round trip through XML. parse wraps
 * each child in an IQ of type set and hands it to PacketParserUtils. The casts pass only when
 * parsing yields the packet classes.
 */
package com.zalnolio.cchelper.xmpp;

import static org.junit.Assert.assertEquals;

import com.zalnolio.cchelper.xmpp.packet.Attachment;
import com.zalnolio.cchelper.xmpp.packet.CustomerServiceStatus;
import com.zalnolio.cchelper.xmpp.packet.Notification;
import com.zalnolio.cchelper.xmpp.packet.Signaling;

import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/** The custom IQs parse into their packet classes once ConnectionSetup has run (as before each connect); a chat attachment parses back as sent. */
public class ConnectionSetupTest {

	@BeforeClass
	public static void configure() {
		// Runs once before every test in the class, since all the parsing below depends on it.
		ConnectionSetup.configure();
	}

	private static Object parse(String child) throws Exception {
		return PacketParserUtils.parseStanza("<iq type='set' id='x1' from='cc.local' to='dev@cc.local/r'>" + child + "</iq>");
	}

	@Test
	public void signaling() throws Exception {
		Signaling s = (Signaling) parse("<signaling xmlns='zalnolio.xmpp.iq.signaling' condition='send notification'>"
				+ "<from>kefu1@cc.local/pc</from><to>dev@cc.local/r</to><data>CAIQgQI=</data><type>0xEF</type></signaling>");
		// Attributes and child elements both land in public fields as plain strings.
		assertEquals("send notification", s.condition);
		assertEquals("kefu1@cc.local/pc", s.from);
		assertEquals("CAIQgQI=", s.data);
		assertEquals("0xEF", s.type);
	}

	@Test
	public void notification() throws Exception {
		Notification n = (Notification) parse("<notification xmlns='zalnolio.xmpp.iq.notification' condition='c'"
				+ " type='t' timestamp='1700000000'><id>n1</id><title>Hi</title><message>Body</message>"
				+ "<link>u</link></notification>");
		assertEquals("Hi", n.title);
		assertEquals("Body", n.message);
		assertEquals("1700000000", n.timestamp);
		// The timestamp stays a string, and children with no dedicated field, like link, go into
		// extraElements by name.
		assertEquals("u", n.extraElements.get("link"));
	}

	@Test
	public void customerServiceStatus() throws Exception {
		CustomerServiceStatus c = (CustomerServiceStatus) parse("<query xmlns='zalnolio.xmpp.iq.customerservicestatus'"
				+ " condition='c' company='1001'><connected_client>3</connected_client>"
				+ "<queuing_client>2</queuing_client></query>");
		assertEquals("1001", c.company);
		// The count children are parsed to Integer, while the company attribute stays a string.
		assertEquals(Integer.valueOf(3), c.connectedClient);
		assertEquals(Integer.valueOf(2), c.queuingClient);
	}

	@Test
	public void attachmentWithAQueryStringInItsUrlParsesBack() throws Exception {
		Attachment a = new Attachment();
		a.setType("image");
		a.setUrl("http://127.0.0.1/files/1-photo.png?size=300&sig=a<b>");
		Message sent = new Message("kefu1@cc.local/pc");
		sent.addExtension(a);
		// toXML must escape the ampersand and angle brackets in the URL, so that the reparsed
		// value matches exactly.
		Message got = (Message) PacketParserUtils.parseStanza(sent.toXML().toString());
		DefaultExtensionElement ext = got.getExtension("attachment", "zalnolio.xmpp.message.attachment");
		assertEquals("http://127.0.0.1/files/1-photo.png?size=300&sig=a<b>", ext.getValue("url"));
	}
}
