// Stand-in for a customer-service agent's PC client.
package com.zalnolio.stubs;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.xmpp.packet.Attachment;
import com.zalnolio.cchelper.xmpp.packet.Signaling;
import com.zalnolio.cchelper.xmpp.provider.SignalingProvider;
import com.zalnolio.cchelper.xmpp2.SignalTypes;

/**
 * Stands in for a customer-service agent's PC client: an XMPP user (kefuN@domain/pc, work number
 * 100N) that sends the agent's requests to the client it was given (share screen, camera,
 * rating, voice and its signals, port test, network report, host count, remote text, switch,
 * stop), records the client's answers, and chats (echoing by default).
 */
public class Provider {

	public final String user, workNumber;
	/** The client this provider serves: set when the desk hands a client over, cleared on stop. */
	public volatile String client;
	/** What share and camera requests carry as the relay: the relay sets these. */
	public volatile String relayHost = "127.0.0.1";
	public volatile int relayPort;
	public volatile String lastSessionId;
	public volatile boolean echo = true;
	/** Chats received: the body, or "type url" of an attachment. */
	public final List<String> chats = Collections.synchronizedList(new ArrayList<String>());
	private final Waiter<String> chatWaiter = new Waiter<String>(chats);
	private final ServiceDesk desk;
	private XMPPTCPConnection conn;
	private DatagramSocket media;

	Provider(ServiceDesk desk, int n) {
		this.desk = desk;
		this.user = "kefu" + n;
		this.workNumber = String.valueOf(1000 + n);
	}

	Provider start() throws Exception {
		XmppStub x = desk.xmpp;
		String password = UUID.randomUUID().toString();
		x.addUser(user, password);
		// the same parser the SDK registers (ConnectionSetup), so both sides of a test share it
		ProviderManager.addIQProvider("signaling", Signaling.childElementNamespace, new SignalingProvider());
		KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
		trust.load(null, null);
		trust.setCertificateEntry("stubs", KeyMaterial.get().tlsCert);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(trust);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(null, tmf.getTrustManagers(), null);
		conn = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder().setServiceName(x.domain)
				.setHost(x.host).setPort(x.port()).setCustomSSLContext(tls).setHostnameVerifier((h, s) -> true)
				.setResource("pc").build());
		conn.connect();
		conn.login(user, password);
		conn.registerIQRequestHandler(new AbstractIqRequestHandler("signaling", Signaling.childElementNamespace,
				IQ.Type.set, IQRequestHandler.Mode.sync) {
			@Override
			public IQ handleIQRequest(IQ iq) {
				Signaling s = (Signaling) iq;
				onSignal(s.from != null ? s.from : iq.getFrom(), s.type, s.data);
				return null;
			}
		});
		ChatManager.getInstanceFor(conn).addChatListener((chat, local) -> chat.addMessageListener(this::onChat));
		return this;
	}

	void close() {
		if (conn != null) {
			conn.disconnect();
		}
		if (media != null) {
			media.close();
		}
	}

	public String jid() {
		return conn.getUser();
	}

	CChelperB2BProtocolData.Provider.Builder info() {
		return ServiceDesk.providerInfo(jid(), workNumber);
	}

	public SignalProtocol awaitSignal(int type, long ms) {
		return desk.awaitSignal(type, ms);
	}

	public String awaitChat(long ms) {
		return chatWaiter.await(c -> true, ms);
	}

	public void setEcho(boolean on) {
		echo = on;
	}

	/** Sends a signal to the client as this provider. */
	public void send(SignalProtocol.Builder b) {
		String to = client != null ? client : desk.lastClient();
		if (to == null) {
			Stubs.log("no client has logged in yet");
			return;
		}
		Signaling s = new Signaling();
		s.setType(IQ.Type.set);
		s.setTo(to);
		s.condition = "send notification";
		s.from = jid();
		s.to = to;
		s.type = "0xEF";
		s.data = Base64.getEncoder().encodeToString(b.setVersion(ServiceDesk.VERSION).build().toByteArray());
		try {
			conn.sendStanza(s);
			Stubs.log("sent " + b.getType() + " to " + to);
		} catch (Exception e) {
			Stubs.log("send failed: " + e);
		}
	}

	private SignalProtocol.Builder sessionRequest(int type) {
		lastSessionId = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
		KeyMaterial km = KeyMaterial.get();
		return SignalProtocol.newBuilder().setType(type)
				.setSessionServer(CChelperB2BProtocolData.SessionServer.newBuilder().setIp(relayHost).setPort(relayPort)
						.setSessionId(lastSessionId))
				.setRsa(CChelperB2BProtocolData.RSA.newBuilder().setVersion(ServiceDesk.VERSION)
						.setModulus(km.modulusB64()).setExponent(km.exponentB64()));
	}

	public void requestShare() {
		send(sessionRequest(SignalTypes.DESKTOP_REQUEST).setDsRequest(
				CChelperB2BProtocolData.DesktopSharedRequest.newBuilder().setControllable(true).setSessionMode(0)));
	}

	public void requestCamera(int cameraId) {
		send(sessionRequest(SignalTypes.CAMERA_REQUEST).setDataInt(cameraId));
	}

	public void requestRating() {
		send(SignalProtocol.newBuilder().setType(SignalTypes.SATISFACTION_REQUEST));
	}

	public void requestVoice() {
		send(SignalProtocol.newBuilder().setType(SignalTypes.RTC_REQUEST));
	}

	/** A voice signal (19) as the client's CallController reads it: {"msg": inner JSON}. */
	public void sendVoice(String innerJson) {
		try {
			send(SignalProtocol.newBuilder().setType(SignalTypes.RTC_SIGNAL)
					.setDataString(new JSONObject().put("msg", innerJson).toString()));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public void testPorts(int... ports) {
		SignalProtocol.Builder b = SignalProtocol.newBuilder().setType(SignalTypes.PORT_TEST);
		for (int p : ports) {
			b.addPorts(p);
		}
		send(b);
	}

	public void askNetwork() {
		send(SignalProtocol.newBuilder().setType(SignalTypes.NETWORK_REPORT_REQUEST));
	}

	public void countHosts() {
		send(SignalProtocol.newBuilder().setType(SignalTypes.HOST_COUNT_REQUEST));
	}

	public void sendText(String text) {
		send(SignalProtocol.newBuilder().setType(SignalTypes.REMOTE_TEXT).setDataString(text));
	}

	/** Hands the client over to another provider. */
	public void switchTo(Provider other) {
		other.client = client != null ? client : desk.lastClient();
		send(SignalProtocol.newBuilder().setType(SignalTypes.PROVIDER_SWITCH).addProviders(other.info()));
		client = null;
		desk.agent = other;
	}

	public void stop() {
		send(SignalProtocol.newBuilder().setType(SignalTypes.PROVIDER_STOP));
		client = null;
	}

	public void chat(String text) {
		try {
			Message m = new Message();
			m.setBody(text);
			chatWith().sendMessage(m);
		} catch (Exception e) {
			Stubs.log("chat failed: " + e);
		}
	}

	private Chat chatWith() {
		return ChatManager.getInstanceFor(conn).createChat(client != null ? client : desk.lastClient());
	}

	private void onChat(Chat chat, Message m) {
		DefaultExtensionElement a = m.getExtension("attachment", "zalnolio.xmpp.message.attachment");
		String got = m.getBody() != null ? m.getBody() : a != null ? a.getValue("type") + " " + a.getValue("url") : null;
		if (got == null) {
			return;
		}
		Stubs.log("CHAT " + m.getFrom() + " -> " + user + ": " + got);
		chats.add(got);
		chatWaiter.signal();
		if (!echo) {
			return;
		}
		try {
			Message back = new Message();
			if (m.getBody() != null) {
				back.setBody(m.getBody());
			} else {
				Attachment e = new Attachment();
				e.setType(a.getValue("type"));
				e.setUrl(a.getValue("url"));
				e.setMd5("");
				e.setSize("");
				e.setDuration(a.getValue("duration") == null ? "" : a.getValue("duration"));
				back.addExtension(e);
			}
			chat.sendMessage(back);
		} catch (Exception e) {
			Stubs.log("echo failed: " + e);
		}
	}

	private void onSignal(String from, String type, String data) {
		ServiceDesk.Received r = desk.record(from, jid(), type, data);
		if (r == null) {
			return;
		}
		client = from;
		try {
			if (r.p.getType() == 353 && desk.http != null && !desk.http.iceInitiator) {
				// the SDK side answers, so this side offers
				sendVoice(new JSONObject().put("type", "offer").put("sdp", sdp("actpass")).toString());
			} else if (r.p.getType() == SignalTypes.RTC_SIGNAL) {
				JSONObject outer = new JSONObject(r.p.getDataString());
				JSONObject in = new JSONObject(outer.optString("msg", "{}"));
				String t = in.optString("type");
				if (t.equals("offer")) {
					sendVoice(new JSONObject().put("type", "answer")
							.put("sdp", in.optString("sdp").replace("a=setup:actpass", "a=setup:active")).toString());
				} else if (t.equals("candidate")) {
					sendVoice(new JSONObject().put("type", "candidate").put("label", in.optInt("label"))
							.put("id", in.optString("id")).put("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 "
									+ mediaPort() + " typ host").toString());
				}
			}
		} catch (Exception e) {
			Stubs.log("voice: " + e);
		}
	}

	private synchronized int mediaPort() throws Exception {
		if (media == null) {
			media = new DatagramSocket(0, InetAddress.getByName(desk.xmpp.host));
		}
		return media.getLocalPort();
	}

	private String sdp(String setup) throws Exception {
		return "v=0\r\no=- " + System.currentTimeMillis() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n"
				+ "m=audio " + mediaPort() + " UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 127.0.0.1\r\na=mid:audio\r\n"
				+ "a=setup:" + setup + "\r\na=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n";
	}
}
