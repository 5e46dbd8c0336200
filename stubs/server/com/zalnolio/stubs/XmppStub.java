// Stand-in for the vendor's XMPP server.
package com.zalnolio.stubs;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLSocket;

import org.jivesoftware.smack.util.PacketParserUtils;
import org.xmlpull.v1.XmlPullParser;

/**
 * Stands in for the vendor's XMPP server (the broker that getopenfiredata names), one loopback
 * port, as much of RFC 6120/6121 as Smack 4.1 and the SDK use: STARTTLS over {@link KeyMaterial}'s
 * certificate (required), in-band registration before login (XEP-0077, with the SDK's extra
 * fields: auth_key checked, an existing user answered with conflict), SASL PLAIN, resource
 * binding (the asked resource kept), session, an empty roster, ping both ways (the server pings
 * every session so the SDK's idle timer never runs out), and routing of IQs, messages and
 * directed presence between users. The <signaling xmlns="zalnolio.xmpp.iq.signaling"> IQs sent to
 * the domain go to a {@link SignalingListener} (the {@link ServiceDesk}).
 * (Apache Vysper 0.7 was tried first: on this JDK about one connection in fifty lost its stream
 * restart after STARTTLS or SASL, with MINA 2.0.2 and 2.0.27 alike, which no test can live with.)
 */
public class XmppStub {

	public static final String SIGNALING_NS = "zalnolio.xmpp.iq.signaling";

	public interface SignalingListener {
		/** A signaling IQ sent to the domain: the sending JID and the children type and data. */
		void onSignaling(String from, String type, String data);
	}

	public final String host;
	public final String domain;
	/** The auth_key getopenfiredata hands out and registration requires. */
	public final String authKey = UUID.randomUUID().toString().replace("-", "");
	/** Each accepted registration: the fields of its query (username, password, auth_key, company, device_id, ...). */
	public final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** Seconds between the server's pings to each logged-in session. */
	public volatile int pingSeconds = 20;
	private final int wantedPort;
	private final Map<String, String> accounts = new ConcurrentHashMap<String, String>();
	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();
	private final AtomicInteger ids = new AtomicInteger();
	private volatile SignalingListener listener;
	private ServerSocket server;

	public XmppStub(String host, int port, String domain) {
		this.host = host;
		this.wantedPort = port;
		this.domain = domain;
	}

	public XmppStub setListener(SignalingListener l) {
		listener = l;
		return this;
	}

	public XmppStub start() throws IOException {
		server = new ServerSocket(wantedPort, 50, InetAddress.getByName(host));
		daemon("xmpp-accept", () -> {
			while (!server.isClosed()) {
				try {
					Socket s = server.accept();
					daemon("xmpp-session", new Session(s)::run);
				} catch (IOException e) {
					return;
				}
			}
		});
		daemon("xmpp-ping", () -> {
			while (!server.isClosed()) {
				try {
					Thread.sleep(pingSeconds * 1000L);
				} catch (InterruptedException e) {
					return;
				}
				for (Session s : sessions.values()) {
					s.write("<iq type='get' id='ping" + ids.incrementAndGet() + "' from='" + domain + "' to='" + esc(s.jid)
							+ "'><ping xmlns='urn:xmpp:ping'/></iq>");
				}
			}
		});
		return this;
	}

	public int port() {
		return server.getLocalPort();
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
			// closing
		}
		for (Session s : sessions.values()) {
			s.close();
		}
	}

	public void addUser(String user, String password) {
		accounts.put(user.toLowerCase(), password);
	}

	/** Sends a signaling IQ (type set, condition "send notification") from a JID to a user's JID. */
	public void sendSignaling(String from, String to, String type, String data) {
		deliver(to, "<iq type='set' id='sig" + ids.incrementAndGet() + "' from='" + esc(from) + "' to='" + esc(to)
				+ "'><signaling xmlns='" + SIGNALING_NS + "' condition='send notification'><from>" + esc(from)
				+ "</from><to>" + esc(to) + "</to><data>" + esc(data) + "</data><type>" + esc(type) + "</type></signaling></iq>");
	}

	/** To a full JID's session, or to any session of a bare JID; false if nobody is there. */
	private boolean deliver(String to, String xml) {
		Session s = sessions.get(to);
		if (s == null) {
			for (Session t : sessions.values()) {
				if (t.jid.startsWith(to + "/")) {
					s = t;
					break;
				}
			}
		}
		if (s != null) {
			s.write(xml);
		}
		return s != null;
	}

	private static void daemon(String name, Runnable r) {
		Thread t = new Thread(r, name);
		t.setDaemon(true);
		t.start();
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}

	/** Texts of the grandchildren of a stanza's XML (the fields of its query, signaling, ...). */
	static Map<String, String> fields(String xml) throws Exception {
		XmlPullParser p = PacketParserUtils.newXmppParser(new StringReader(xml));
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
			if (e == XmlPullParser.START_TAG && p.getDepth() == 3) {
				m.put(p.getName(), p.nextText());
			}
		}
		return m;
	}

	/** One client connection: a thread reading its stream, in the stages TLS → SASL → bound. */
	private class Session implements Runnable {
		private Socket sock;
		private Writer out;
		private XmlPullParser in;
		private boolean tls, authed;
		private String user;
		volatile String jid = "";

		Session(Socket s) {
			sock = s;
		}

		public void run() {
			try {
				open();
				for (int e = in.next(); e != XmlPullParser.END_DOCUMENT; e = in.next()) {
					if (e == XmlPullParser.END_TAG && in.getDepth() == 1) {
						write("</stream:stream>");
						break;
					}
					if (e != XmlPullParser.START_TAG || in.getDepth() != 2) {
						continue;
					}
					String name = in.getName(), mechanism = in.getAttributeValue("", "mechanism");
					String xml = PacketParserUtils.parseElement(in, true).toString();
					if (name.equals("starttls")) {
						write("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>");
						SSLSocket t = (SSLSocket) KeyMaterial.get().serverTls.getSocketFactory().createSocket(sock, host, sock.getPort(), true);
						t.setUseClientMode(false);
						t.startHandshake();
						sock = t;
						tls = true;
						open();
					} else if (name.equals("auth") && tls) {
						auth(mechanism, xml.replaceAll("(?s)^<[^>]*>(.*)</auth>$", "$1").replaceAll("^<[^>]*/>$", ""));
					} else if (name.equals("iq") || name.equals("message") || name.equals("presence")) {
						stanza(name, xml);
					}
				}
			} catch (Exception e) {
				// the client went away
			} finally {
				close();
			}
		}

		/** (Re)starts the stream on the current socket: the client's header, then our header and features. */
		private void open() throws Exception {
			out = new OutputStreamWriter(sock.getOutputStream(), StandardCharsets.UTF_8);
			in = PacketParserUtils.newXmppParser(new InputStreamReader(sock.getInputStream(), StandardCharsets.UTF_8));
			while (in.next() != XmlPullParser.START_TAG) {
				// the XML declaration, if any
			}
			String features = !tls ? "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>"
					: !authed ? "<mechanisms xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><mechanism>PLAIN</mechanism></mechanisms>"
							+ "<register xmlns='http://jabber.org/features/iq-register'/>"
							: "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>";
			write("<stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' from='" + domain
					+ "' id='" + UUID.randomUUID() + "' version='1.0'><stream:features>" + features + "</stream:features>");
		}

		private void auth(String mechanism, String b64) throws Exception {
			String[] p = new String(Base64.getDecoder().decode(b64.trim()), StandardCharsets.UTF_8).split("\0", -1);
			String u = p.length == 3 ? p[1].toLowerCase() : "";
			if ("PLAIN".equals(mechanism) && !u.isEmpty() && p[2].equals(accounts.get(u))) {
				user = u;
				authed = true;
				write("<success xmlns='urn:ietf:params:xml:ns:xmpp-sasl'/>");
				open();
			} else {
				write("<failure xmlns='urn:ietf:params:xml:ns:xmpp-sasl'><not-authorized/></failure>");
			}
		}

		private void stanza(String name, String xml) throws Exception {
			String head = xml.substring(0, xml.indexOf('>'));
			String type = attr(head, "type"), id = attr(head, "id"), to = attr(head, "to");
			boolean toServer = to == null || to.equals(domain);
			if (!name.equals("iq") || !toServer) {
				// passed on with the sender's JID; nothing is sent before binding
				if (!jid.isEmpty() && to != null && !toServer) {
					String routed = xml.replaceFirst("^(<" + name + "\\b[^>]*?)\\s+from=(['\"])[^'\"]*\\2", "$1")
							.replaceFirst("^<" + name, "<" + name + " from='" + esc(jid) + "'");
					if (!deliver(to, routed) && name.equals("iq") && ("get".equals(type) || "set".equals(type))) {
						error(id, to, "service-unavailable");
					}
				}
				return;
			}
			if (!"get".equals(type) && !"set".equals(type)) {
				return;
			}
			String child = xml.replaceFirst("(?s)^<iq[^>]*>\\s*<([^\\s/>]+).*", "$1");
			String ns = xml.replaceFirst("(?s)^<iq[^>]*>\\s*<[^>]*?xmlns=(['\"])([^'\"]*)\\1.*", "$2");
			if (ns.equals("jabber:iq:register")) {
				register(id, type, fields(xml));
			} else if (!authed) {
				error(id, null, "not-authorized");
			} else if (ns.equals("urn:ietf:params:xml:ns:xmpp-bind")) {
				String res = fields(xml).get("resource");
				res = res == null || res.isEmpty() ? UUID.randomUUID().toString().substring(0, 8) : res;
				String want = user + "@" + domain + "/" + res;
				jid = sessions.containsKey(want) ? want + "-" + ids.incrementAndGet() : want;
				sessions.put(jid, this);
				result(id, "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>" + esc(jid) + "</jid></bind>");
			} else if (ns.equals("jabber:iq:roster") && type.equals("get")) {
				result(id, "<query xmlns='jabber:iq:roster'/>");
			} else if (ns.equals("urn:ietf:params:xml:ns:xmpp-session") || ns.equals("urn:xmpp:ping")) {
				result(id, "");
			} else if (ns.equals(SIGNALING_NS) && child.equals("signaling")) {
				Map<String, String> f = fields(xml);
				result(id, "");
				SignalingListener l = listener;
				if (l != null) {
					l.onSignaling(f.containsKey("from") ? f.get("from") : jid, f.get("type"), f.get("data"));
				}
			} else {
				error(id, null, "service-unavailable");
			}
		}

		private void register(String id, String type, Map<String, String> f) {
			if (type.equals("get")) {
				result(id, "<query xmlns='jabber:iq:register'><instructions>username and password</instructions>"
						+ "<username/><password/></query>");
				return;
			}
			String u = f.get("username") == null ? "" : f.get("username").toLowerCase(), error = null;
			if (u.isEmpty() || u.contains("@") || u.contains("/") || f.get("password") == null || f.get("password").isEmpty()) {
				error = "not-acceptable";
			} else if (f.containsKey("auth_key") && !authKey.equals(f.get("auth_key"))) {
				error = "not-authorized";
			} else if (accounts.putIfAbsent(u, f.get("password")) != null) {
				error = "conflict";
			}
			Stubs.log("XMPP register " + f.keySet() + " user=" + u + " company=" + f.get("company") + " -> "
					+ (error == null ? "created" : error));
			if (error != null) {
				error(id, null, error);
			} else {
				registrations.add(f);
				result(id, "");
			}
		}

		private void result(String id, String body) {
			write("<iq type='result' id='" + esc(id) + "' from='" + domain + "'" + (jid.isEmpty() ? "" : " to='" + esc(jid) + "'")
					+ ">" + body + "</iq>");
		}

		private void error(String id, String from, String condition) {
			String type = condition.equals("not-authorized") ? "auth" : condition.equals("not-acceptable") ? "modify" : "cancel";
			write("<iq type='error' id='" + esc(id) + "' from='" + esc(from == null ? domain : from) + "'"
					+ (jid.isEmpty() ? "" : " to='" + esc(jid) + "'") + "><error type='" + type + "'><" + condition
					+ " xmlns='urn:ietf:params:xml:ns:xmpp-stanzas'/></error></iq>");
		}

		void write(String xml) {
			try {
				synchronized (this) {
					out.write(xml);
					out.flush();
				}
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			sessions.remove(jid, this);
			try {
				sock.close();
			} catch (IOException e) {
				// closed
			}
		}
	}

	static String attr(String head, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\s" + name + "=(['\"])([^'\"]*)\\1").matcher(head);
		return m.find() ? m.group(2).replace("&apos;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&amp;", "&") : null;
	}
}
