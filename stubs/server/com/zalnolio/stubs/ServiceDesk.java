// Stand-in for the vendor's customer-service dispatcher behind the XMPP domain.
package com.zalnolio.stubs;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData;
import com.zalnolio.cchelper.xmpp2.SignalTypes;

/**
 * Stands in for the vendor's customer-service dispatcher behind the XMPP domain: it answers the
 * signals the SDK sends to the domain (login 256, wait 320, stop 291, satisfaction 280, network
 * answers 2660/2661, ack 294), keeps the queue of waiting clients, hands each accepted client to
 * a {@link Provider}, and records every signal the customer-service side receives.
 */
public class ServiceDesk implements XmppStub.SignalingListener {

	public static final int VERSION = 2;

	/** One signal received by the customer-service side: to is the domain or a provider's JID. */
	public static class Received {
		public final String from, to;
		public final SignalProtocol p;

		Received(String from, String to, SignalProtocol p) {
			this.from = from;
			this.to = to;
			this.p = p;
		}

		public String toString() {
			return "SIGNAL " + p.getType() + " " + from + " -> " + to + " {" + p.toString().trim().replace("\n", "; ") + "}";
		}
	}

	public final List<Received> signals = Collections.synchronizedList(new ArrayList<Received>());
	/** Satisfaction scores (280). */
	public final List<Integer> scores = Collections.synchronizedList(new ArrayList<Integer>());
	/** Clients waiting for a provider (busy answer or wait 320), in order. */
	public final List<String> queue = Collections.synchronizedList(new ArrayList<String>());
	final XmppStub xmpp;
	/** Tells the agents who offers in a voice call (HttpStub.iceInitiator), when set. */
	volatile HttpStub http;
	private final List<Provider> providers = new ArrayList<Provider>();
	private final Waiter<Received> waiter = new Waiter<Received>(signals);
	private volatile boolean busy;
	/** When not 0, logins are refused with this result code (9 provider not found, 10 company not found …). */
	public volatile int refuseCode;
	private volatile String lastClient;
	/** The agent the desk last gave a client to (by a login, or by the agent's switch): the console's agent. */
	public volatile Provider agent;

	public ServiceDesk(XmppStub xmpp) {
		this.xmpp = xmpp;
		xmpp.setListener(this);
	}

	/** Provider n (1-based), made and logged in on first use. */
	public synchronized Provider provider(int n) throws Exception {
		while (providers.size() < n) {
			Provider p = new Provider(this, providers.size() + 1).start();
			if (!providers.isEmpty()) {
				p.relayHost = providers.get(0).relayHost;
				p.relayPort = providers.get(0).relayPort;
			}
			providers.add(p);
		}
		return providers.get(n - 1);
	}

	public synchronized void stop() {
		for (Provider p : providers) {
			p.close();
		}
	}

	/** While busy, login is answered with "all busy" (2) and the client queued. */
	public void setBusy(boolean b) {
		busy = b;
	}

	public String lastClient() {
		return lastClient;
	}

	public SignalProtocol awaitSignal(final int type, long ms) {
		Received r = waiter.await(x -> x.p.getType() == type, ms);
		return r == null ? null : r.p;
	}

	/** A provider frees: every queued client gets a login result now. */
	public void acceptLogin() throws Exception {
		busy = false;
		List<String> waiting;
		synchronized (queue) {
			waiting = new ArrayList<String>(queue);
			queue.clear();
		}
		for (String c : waiting) {
			connect(c, provider(1));
		}
	}

	/** Sends the queue position n (people ahead) to every queued client. */
	public void sendQueue(int n) {
		List<String> waiting;
		synchronized (queue) {
			waiting = new ArrayList<String>(queue);
		}
		for (String c : waiting) {
			send(c, SignalProtocol.newBuilder().setType(SignalTypes.WAIT_RESULT).setDataInt(n));
		}
	}

	/** Sends a signal to a client as the domain. */
	public void send(String client, SignalProtocol.Builder b) {
		xmpp.sendSignaling(xmpp.domain, client, "0xEF", Base64.getEncoder().encodeToString(b.setVersion(VERSION).build().toByteArray()));
	}

	private void connect(String client, Provider p) throws Exception {
		p.client = client;
		agent = p;
		send(client, SignalProtocol.newBuilder().setType(SignalTypes.LOGIN_RESULT).setDataInt(1).addProviders(p.info()));
		Stubs.log("login accepted: " + client + " -> provider " + p.jid() + " (work number " + p.workNumber + ")");
	}

	/** Records a signal sent to the domain or to a provider, and prints it decoded. */
	Received record(String from, String to, String type, String data) {
		if (!"0xEF".equalsIgnoreCase(type)) {
			Stubs.log("SIGNALING type=" + type + " from " + from + ": " + data);
			return null;
		}
		try {
			Received r = new Received(from, to, SignalProtocol.parseFrom(Base64.getMimeDecoder().decode(data)));
			Stubs.log(r.toString());
			signals.add(r);
			waiter.signal();
			return r;
		} catch (Exception e) {
			Stubs.log("bad signal from " + from + ": " + e);
			return null;
		}
	}

	@Override
	public void onSignaling(String from, String type, String data) {
		Received r = record(from, xmpp.domain, type, data);
		if (r == null) {
			return;
		}
		try {
			switch (r.p.getType()) {
			case 256:
				lastClient = from;
				if (refuseCode != 0) {
					send(from, SignalProtocol.newBuilder().setType(SignalTypes.LOGIN_RESULT).setDataInt(refuseCode));
				} else if (busy) {
					queue.remove(from);
					queue.add(from);
					send(from, SignalProtocol.newBuilder().setType(SignalTypes.LOGIN_RESULT).setDataInt(2));
				} else {
					// a login that names an agent by its client id (startConnectByUserId) goes to it, one that names
					// no agent to agent 1; an agent the desk doesn't have: 9, no agent found
					String named = r.p.getUserLogin().getClientId();
					int n = named.isEmpty() || named.equals("kefu1") ? 1 : named.equals("kefu2") ? 2 : 0;
					if (n == 0) {
						send(from, SignalProtocol.newBuilder().setType(SignalTypes.LOGIN_RESULT).setDataInt(9));
					} else {
						connect(from, provider(n));
					}
				}
				break;
			case 320:
				queue.remove(from);
				if (r.p.getDataInt() == 1) {
					queue.add(from);
					send(from, SignalProtocol.newBuilder().setType(SignalTypes.WAIT_RESULT).setDataInt(queue.indexOf(from)));
				}
				break;
			case 291:
				queue.remove(from);
				synchronized (this) {
					for (Provider p : providers) {
						if (from.equals(p.client)) {
							p.client = null;
						}
					}
				}
				break;
			case 280:
				scores.add(r.p.getDataInt());
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Stubs.log("desk: " + e);
		}
	}

	static CChelperB2BProtocolData.Provider.Builder providerInfo(String jid, String workNumber) {
		return CChelperB2BProtocolData.Provider.newBuilder().setVersion(VERSION).setId(jid).setName(workNumber);
	}
}
