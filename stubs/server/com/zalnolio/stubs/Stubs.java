// Starts the stand-ins for the vendor's servers (see each class) and reads the agent's commands from a console.
package com.zalnolio.stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts every stand-in of the vendor's servers on this machine (HTTP API, XMPP server with the
 * customer-service desk, the agents) and reads the agent's actions from standard input, printing
 * everything the stand-ins receive. Settings, as -Dstubs.NAME=VALUE or NAME=VALUE arguments:
 * host (127.0.0.1), http.port (18080), xmpp.port (15222), domain (cc.local), relay.port (18443),
 * frames (the relay's folder for the frames it receives, "frames"), 0 = a free port.
 * Tests use {@link #start()} (free ports) and the fields.
 */
public class Stubs implements AutoCloseable {

	/** A console command; the relay adds its own (touch, key, pause, resume) through {@link #addCommand}. */
	public interface Command {
		void run(String args) throws Exception;
	}

	public static volatile boolean quiet = Boolean.getBoolean("stubs.quiet");
	private static final Map<String, Command> COMMANDS = new LinkedHashMap<String, Command>();

	public final XmppStub xmpp;
	public final HttpStub http;
	public final ServiceDesk desk;
	/** Agent 1, whom the desk gives a client unless its login names another; the console acts as desk.agent. */
	public final Provider provider;

	public static Stubs start() throws Exception {
		return start("127.0.0.1", 0, 0, "cc.local");
	}

	public static Stubs start(String host, int httpPort, int xmppPort, String domain) throws Exception {
		return new Stubs(host, httpPort, xmppPort, domain, 0, null);
	}

	/** The media relay of the shares; the providers' share and camera requests carry its port. */
	public final MediaRelay relay;

	private Stubs(String host, int httpPort, int xmppPort, String domain, int relayPort, File frames) throws Exception {
		KeyMaterial.get();
		xmpp = new XmppStub(host, xmppPort, domain).start();
		http = new HttpStub(host, httpPort, xmpp).start();
		desk = new ServiceDesk(xmpp);
		desk.http = http;
		provider = desk.agent = desk.provider(1);
		relay = new MediaRelay(frames != null ? frames : Files.createTempDirectory("relay-frames").toFile());
		provider.relayPort = relay.start(relayPort);
	}

	public String officialUri() {
		return http.officialUri();
	}

	@Override
	public void close() {
		relay.close();
		desk.stop();
		http.stop();
		xmpp.stop();
	}

	public static void log(String s) {
		if (!quiet) {
			System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + s);
		}
	}

	public static synchronized void addCommand(String name, Command c) {
		COMMANDS.put(name, c);
	}

	private void commands() {
		addCommand("busy", a -> desk.setBusy(!a.equals("off")));
		addCommand("accept", a -> desk.acceptLogin());
		addCommand("queue", a -> desk.sendQueue(Integer.parseInt(a)));
		addCommand("share", a -> desk.agent.requestShare());
		addCommand("camera", a -> desk.agent.requestCamera(a.isEmpty() ? 0 : Integer.parseInt(a)));
		addCommand("rate", a -> desk.agent.requestRating());
		addCommand("voice", a -> {
			if (a.isEmpty()) {
				desk.agent.requestVoice();
			} else {
				desk.agent.sendVoice(a.equals("bye") ? "{\"type\":\"bye\"}" : a);
			}
		});
		addCommand("ports", a -> desk.agent.testPorts(Arrays.stream(a.split("[ ,]+")).filter(s -> !s.isEmpty())
				.mapToInt(Integer::parseInt).toArray()));
		addCommand("hosts", a -> desk.agent.countHosts());
		addCommand("router", a -> desk.agent.askNetwork());
		addCommand("text", a -> desk.agent.sendText(a));
		addCommand("chat", a -> desk.agent.chat(a));
		addCommand("echo", a -> desk.agent.setEcho(!a.equals("off")));
		addCommand("switch", a -> desk.agent.switchTo(desk.provider(desk.agent == provider ? 2 : 1)));
		addCommand("stop", a -> desk.agent.stop());
		relay.addCommands();
		addCommand("relay", a -> {
			String[] p = a.split(" ");
			for (int i = 1; i <= 2; i++) {
				desk.provider(i).relayHost = p[0];
				desk.provider(i).relayPort = Integer.parseInt(p[1]);
			}
		});
		addCommand("status", a -> log("official URI " + officialUri() + "  xmpp " + xmpp.host + ":" + xmpp.port()
				+ " domain " + xmpp.domain + "  client " + desk.lastClient() + "  queue " + desk.queue
				+ "  provider " + desk.agent.jid() + " (" + desk.agent.workNumber + ")  relay " + desk.agent.relayHost + ":"
				+ desk.agent.relayPort));
	}

	private static final String HELP = "commands: busy [on|off], accept, queue N, share, camera [ID], rate, voice [bye|JSON],"
			+ " ports P1 P2.., hosts, router, text WORDS, chat WORDS, echo on|off, switch, stop, relay IP PORT, status, quit;"
			+ " the relay adds touch X Y [TYPE], key CODE, pause|resume [camera], graffiti on|off, clear, close";

	public static void main(String[] args) throws Exception {
		Map<String, String> set = new LinkedHashMap<String, String>();
		for (String k : new String[] { "host=127.0.0.1", "http.port=18080", "xmpp.port=15222", "domain=cc.local",
				"relay.port=18443", "frames=frames" }) {
			String name = k.substring(0, k.indexOf('='));
			set.put(name, System.getProperty("stubs." + name, k.substring(k.indexOf('=') + 1)));
		}
		for (String a : args) {
			set.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
		}
		Stubs s = new Stubs(set.get("host"), Integer.parseInt(set.get("http.port")), Integer.parseInt(set.get("xmpp.port")),
				set.get("domain"), Integer.parseInt(set.get("relay.port")), new File(set.get("frames")));
		s.commands();
		COMMANDS.get("status").run("");
		log("point the SDK at it: SdkController.setInitUrl(\"" + s.officialUri() + "\")");
		log(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.trim();
			String cmd = line.split(" ")[0];
			String rest = line.substring(cmd.length()).trim();
			if (cmd.isEmpty()) {
				continue;
			} else if (cmd.equals("quit")) {
				break;
			}
			Command c;
			synchronized (Stubs.class) {
				c = COMMANDS.get(cmd);
			}
			try {
				if (c == null) {
					log(HELP);
				} else {
					c.run(rest);
				}
			} catch (Exception e) {
				log(cmd + " failed: " + e);
			}
		}
		s.close();
		System.exit(0);
	}
}
