// Stand-in for the media relay of the screen and camera shares, with the provider behind it.
package com.zalnolio.stubs;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocol.SignalProtocol;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DesktopInfo;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsEvent;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.DsGraphic;
import com.zalnolio.cchelper.b2b.protos.CChelperB2BProtocolData.UserLoginRespond;

/**
 * Stands in for the media relay of the screen and camera shares, with the provider behind it.
 * TLS on 127.0.0.1 with the certificate of {@link KeyMaterial}, framed as SignalConnection frames
 * it: from the client {@code 00 EF | u32 n | SignalProtocol} and {@code 00 EE | u32 n+6 | 00 EF |
 * u32 n | SignalProtocol}, to the client only {@code 00 EF | u32 n | SignalProtocol}. It answers
 * the login (258/370 with 259/371), asks for one frame at a time (272 screen, 2738 camera),
 * opens each frame block with the RSA private key of {@link KeyMaterial} and the AES key the block
 * carries, puts the blocks together and writes each frame as a PNG into its folder. On command it
 * sends what the provider sends: touch 273, key 274, pause/resume 25 and 2745, graffiti 297/305/306,
 * clear 275, camera close 2742. Everything it receives goes to {@link #events()} and the console.
 */
public class MediaRelay {

	private final File dir;
	private ServerSocket server;
	private final List<String> events = new ArrayList<String>();
	private final List<File> frames = new ArrayList<File>();
	private volatile Conn screen, camera;
	private volatile boolean refuse;
	private int graffitiId;

	public MediaRelay(File dir) {
		this.dir = dir;
		dir.mkdirs();
	}

	/** Listens on 127.0.0.1:port (0: a free one) and returns the port. */
	public int start(int port) throws IOException {
		server = KeyMaterial.get().serverTls.getServerSocketFactory().createServerSocket(port, 10, InetAddress.getByName("127.0.0.1"));
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						new Conn(server.accept()).start();
					}
				} catch (IOException e) {
					// closed
				}
			}
		}, "relay-accept");
		t.setDaemon(true);
		t.start();
		return server.getLocalPort();
	}

	public void close() {
		try {
			server.close();
		} catch (Exception e) {
		}
		for (Conn c : new Conn[] { screen, camera }) {
			if (c != null) c.close();
		}
	}

	/** Answers the next logins with result 0 (refused). */
	public void setRefuseLogin(boolean refuse) {
		this.refuse = refuse;
	}

	public synchronized List<String> events() {
		return new ArrayList<String>(events);
	}

	/** Number of events starting with prefix. */
	public synchronized int count(String prefix) {
		int n = 0;
		for (String e : events) if (e.startsWith(prefix)) n++;
		return n;
	}

	/** The PNG files written so far, screen and camera frames in their order. */
	public synchronized List<File> frames() {
		return new ArrayList<File>(frames);
	}

	/** A touch of the provider: type 1 down/move, 0 up, in the frames' pixels. */
	public void touch(int type, int x, int y) {
		send(screen, sp(273).setDesktopEvent(DsEvent.newBuilder().setEventType(type).setX(x).setY(y).setTimeStamp(System.currentTimeMillis())));
	}

	public void key(int keyCode) {
		send(screen, sp(274).setDesktopEvent(DsEvent.newBuilder().setKeyCode(keyCode).setTimeStamp(System.currentTimeMillis())));
	}

	/** pause or resume: 25 for the screen, 2745 for the camera */
	public void setPaused(boolean camera, boolean pause) {
		send(camera ? this.camera : screen, sp(camera ? 2745 : 25).setDataString(pause ? "pause" : "resume"));
	}

	/** On: 297 with a new id, and 305 once the client answers 304. Off: 306, answered by 307. */
	public void graffiti(boolean on) {
		if (on) graffitiId++;
		send(screen, sp(on ? 297 : 306).setDataString("g" + graffitiId));
	}

	public void clear() {
		send(screen, sp(275));
	}

	public void closeCamera() {
		send(camera, sp(2742));
	}

	/**
	 * The provider's console commands: touch X Y [TYPE] (a tap, or one event of TYPE 1 down/move,
	 * 0 up), key CODE, pause [camera], resume [camera], graffiti on|off, clear, close (the camera).
	 */
	public void addCommands() {
		Stubs.addCommand("touch", a -> {
			String[] p = a.split(" +");
			int x = Integer.parseInt(p[0]), y = Integer.parseInt(p[1]);
			if (p.length > 2) {
				touch(Integer.parseInt(p[2]), x, y);
			} else {
				touch(1, x, y);
				touch(0, x, y);
			}
		});
		Stubs.addCommand("key", a -> key(Integer.parseInt(a)));
		Stubs.addCommand("pause", a -> setPaused(a.equals("camera"), true));
		Stubs.addCommand("resume", a -> setPaused(a.equals("camera"), false));
		Stubs.addCommand("graffiti", a -> graffiti(!a.equals("off")));
		Stubs.addCommand("clear", a -> clear());
		Stubs.addCommand("close", a -> closeCamera());
	}

	private static SignalProtocol.Builder sp(int type) {
		return SignalProtocol.newBuilder().setVersion(2).setType(type);
	}

	private void send(Conn c, SignalProtocol.Builder s) {
		if (c == null) {
			event("no share for " + s.getType());
			return;
		}
		c.send(s.build());
	}

	private synchronized void event(String e) {
		events.add(e);
		Stubs.log("relay: " + e);
	}

	/** One client connection: a screen or a camera share, as its first info message tells. */
	private class Conn extends Thread {
		final Socket socket;
		DataOutputStream out;
		String kind = "?", sid;
		BufferedImage canvas;
		byte[] jpegHeader;
		int frameNo;

		Conn(Socket socket) {
			super("relay-conn");
			setDaemon(true);
			this.socket = socket;
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = new DataOutputStream(socket.getOutputStream());
				while (true) {
					int marker = in.readUnsignedShort();
					byte[] body = new byte[in.readInt()];
					in.readFully(body);
					if (marker == 0xEE) {
						// the wrapper of a message for the provider holds one 00 EF frame
						body = Arrays.copyOfRange(body, 6, body.length);
					} else if (marker != 0xEF) {
						throw new IOException("bad marker " + marker);
					}
					onSignal(SignalProtocol.parseFrom(body));
				}
			} catch (IOException e) {
				event(kind + " closed");
			} finally {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}

		synchronized void send(SignalProtocol s) {
			try {
				byte[] b = s.toByteArray();
				out.writeShort(0xEF);
				out.writeInt(b.length);
				out.write(b);
				out.flush();
			} catch (IOException e) {
				event(kind + " send failed " + e);
			}
		}

		void onSignal(SignalProtocol s) throws IOException {
			switch (s.getType()) {
			case 258:
			case 370:
				sid = s.getUserLogin().getSessionId();
				event("login " + s.getType() + " " + sid);
				send(sp(s.getType() + 1).setUserLoginRespond(UserLoginRespond.newBuilder().setResult(refuse ? 0 : 1).setSessionId(sid)).build());
				break;
			case 23:
			case 2736:
				DesktopInfo d = s.getDesktopInfo();
				boolean cam = s.getType() == 2736;
				kind = cam ? "camera" : "screen";
				if (cam) camera = this; else screen = this;
				event(kind + " size " + d.getWidth() + "x" + d.getHeight());
				canvas = new BufferedImage(d.getWidth(), d.getHeight(), BufferedImage.TYPE_INT_RGB);
				if (cam) send(sp(2737).build());
				send(sp(cam ? 2738 : 272).setDataInt(frameNo).build());
				break;
			case 24:
			case 2739:
				onBlock(s.getGraphic(), s.getType() == 2739);
				break;
			case 25:
				event("screen " + s.getDataString());
				break;
			case 2745:
				event("camera " + s.getDataString());
				break;
			case 304:
				event("graffiti open " + s.getDataString());
				send(sp(305).setDataString(s.getDataString()).build());
				break;
			case 307:
				event("graffiti closed " + s.getDataString());
				break;
			case 368:
			case 2743:
				event(kind + " leave");
				break;
			default:
				event(kind + " type " + s.getType());
			}
		}

		/** A screen block is part of a frame (session_id = block, param = last block); a camera block is one frame. */
		void onBlock(DsGraphic g, boolean cam) throws IOException {
			byte[] jpeg;
			try {
				Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
				rsa.init(Cipher.DECRYPT_MODE, KeyMaterial.get().rsa.getPrivate());
				byte[] key = rsa.doFinal(g.getKey().toByteArray());
				Cipher aes = Cipher.getInstance("AES/CBC/NoPadding");
				aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(new byte[16]));
				jpeg = aes.doFinal(g.getData().toByteArray());
			} catch (Exception e) {
				event(kind + " block undecryptable " + e);
				return;
			}
			if (g.getFullScreen()) {
				// the whole JPEG; keep its header for blocks that come without one
				jpegHeader = Arrays.copyOf(jpeg, startOfScan(jpeg));
			} else if (jpegHeader != null) {
				byte[] whole = Arrays.copyOf(jpegHeader, jpegHeader.length + jpeg.length);
				System.arraycopy(jpeg, 0, whole, jpegHeader.length, jpeg.length);
				jpeg = whole;
			}
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(jpeg));
			if (img == null) {
				event(kind + " block undecodable");
				return;
			}
			if (cam) {
				canvas = img;
			} else {
				Graphics2D gr = canvas.createGraphics();
				gr.drawImage(img, g.getCompressWidth(), g.getCompressHeight(), null);
				gr.dispose();
				if (g.getSessionId() != g.getParam()) return;
			}
			frameNo++;
			File f = new File(dir, kind + "-" + sid + "-" + frameNo + ".png");
			ImageIO.write(canvas, "png", f);
			synchronized (MediaRelay.this) {
				frames.add(f);
			}
			event(kind + " frame " + frameNo + " " + canvas.getWidth() + "x" + canvas.getHeight() + " " + f.getPath());
			send(sp(cam ? 2738 : 272).setDataInt(frameNo).build());
		}
	}

	/** offset of the start-of-scan marker FF DA, where the blocks without header begin */
	private static int startOfScan(byte[] b) {
		for (int i = 0; i + 1 < b.length; i++) {
			if (b[i] == (byte) 0xFF && b[i + 1] == (byte) 0xDA) return i;
		}
		return b.length;
	}
}
