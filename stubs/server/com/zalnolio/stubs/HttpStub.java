// Stand-in for the vendor's HTTP API servers (URL table, keys, broker lookup, registration, ICE info, chat files, check reports).
package com.zalnolio.stubs;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the vendor's HTTP API (api.service.example/server-php/..., the chat file server
 * and www.vendor.example/.../saveSmartCheckData): every call the SDK makes, answered from the
 * request in the SDK's own wire formats, on one loopback port. Paths are
 * /server-php/api/NAME; the URL table it hands out points every name back here.
 */
public class HttpStub {

	public static final String TOKEN_SECRET = "YOUR_TOKEN_SECRET";
	public static final String FILE_TOKEN_SALT = "YOUR_FILE_TOKEN_SALT";
	private static final String[] TABLE = { "downloadRSAPublicKey", "auto_register", "auto_register_new",
			"auto_register_caihongxz", "getopenfiredata", "getopenfiredata_new", "getIceServerInfo",
			"getIceServerInfo_caihongxz", "serviceList_new", "getClientHistoryServicelog_new",
			"showAndroidServiceRecord_new", "serviceRecord_new", "statement", "showProviderServiceLogById" };

	/** One HTTP call: text is the body as opened (decrypted, decoded); ok tells whether its checks passed. */
	public static class Request {
		public String method, path, body, text, answer;
		public boolean ok = true;

		public String toString() {
			return method + " " + path + (ok ? "" : " [CHECK FAILED]") + " " + (text == null ? body : text) + " -> " + answer;
		}
	}

	public final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
	/** Device ids auto_register* accepted. */
	public final Set<String> registered = Collections.synchronizedSet(new HashSet<String>());
	/** saveSmartCheckData reports, each field decrypted. */
	public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	/** Uploaded chat files by stored name. */
	public final Map<String, File> uploads = new ConcurrentHashMap<String, File>();
	/** Paths that contain any of these are answered 404, as files the server no longer has. */
	public final Set<String> gone = ConcurrentHashMap.newKeySet();
	/** getIceServerInfo: whether the SDK side makes the offer. */
	public volatile boolean iceInitiator = true;
	public final File uploadDir;

	private final String host;
	private final int wantedPort;
	private final XmppStub xmpp;
	private final Set<String> salts = Collections.synchronizedSet(new HashSet<String>());
	private final Map<String, Integer> companies = new ConcurrentHashMap<String, Integer>();
	private final AtomicInteger counter = new AtomicInteger();
	private final Waiter<Request> taken = new Waiter<Request>(requests);
	private HttpServer server;

	public HttpStub(String host, int port, XmppStub xmpp) throws IOException {
		this.host = host;
		this.wantedPort = port;
		this.xmpp = xmpp;
		uploadDir = Files.createTempDirectory("stubs-upload").toFile();
		uploadDir.deleteOnExit();
	}

	public HttpStub start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, wantedPort), 0);
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "http-stub");
			t.setDaemon(true);
			return t;
		}));
		server.createContext("/", this::handle);
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public String url(String name) {
		return "http://" + host + ":" + port() + "/server-php/api/" + name;
	}

	public String officialUri() {
		return url("getOfficialRequestUri");
	}

	/** The next not-yet-taken request whose path contains pathPart, waiting up to ms; null if none came. */
	public Request awaitRequest(final String pathPart, long ms) {
		return taken.await(r -> r.path.contains(pathPart), ms);
	}

	private void handle(HttpExchange ex) throws IOException {
		Request r = new Request();
		r.method = ex.getRequestMethod();
		r.path = ex.getRequestURI().getPath();
		byte[] in = readAll(ex.getRequestBody());
		r.body = new String(in, StandardCharsets.UTF_8);
		String name = r.path.substring(r.path.lastIndexOf('/') + 1);
		byte[] out;
		String type = "text/plain; charset=utf-8";
		int status = 200;
		try {
			if (gone.stream().anyMatch(r.path::contains)) {
				out = new byte[0];
				r.answer = "404";
				status = 404;
			} else if (r.path.contains("/files/")) {
				out = download(name);
				type = "application/octet-stream";
				r.answer = out == null ? "404" : out.length + " bytes";
				status = out == null ? 404 : 200;
			} else if (name.equals("cc_rsa_public.cert") || name.equals("cc_ssl_bks.bks")) {
				out = name.endsWith("cert") ? KeyMaterial.get().rsaPublicPem : KeyMaterial.get().bks;
				type = "application/octet-stream";
				r.answer = out.length + " bytes";
			} else if (name.equals("upload")) {
				r.answer = upload(r, ex.getRequestHeaders().getFirst("Content-Type"), in);
				out = r.answer.getBytes(StandardCharsets.UTF_8);
			} else {
				r.answer = answer(name, r);
				out = r.answer == null ? new byte[0] : r.answer.getBytes(StandardCharsets.UTF_8);
				status = r.answer == null ? 404 : 200;
			}
		} catch (Exception e) {
			r.ok = false;
			r.answer = "500 " + e;
			out = r.answer.getBytes(StandardCharsets.UTF_8);
			status = 500;
		}
		Stubs.log("HTTP " + r);
		requests.add(r);
		taken.signal();
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	private String answer(String name, Request r) throws Exception {
		KeyMaterial km = KeyMaterial.get();
		switch (name) {
		case "getOfficialRequestUri": {
			JSONObject q = new JSONObject(r.body);
			String key = q.has("app_key") ? q.optString("app_key") : q.optString("company_guid");
			// the provider_account form mixes in the password, which this side does not know
			r.ok = q.has("provider_account") || token(key + TOKEN_SECRET, key).equals(q.optString("token"));
			if (!r.ok) {
				return new JSONObject().put("code", 0).toString();
			}
			JSONObject uri = new JSONObject();
			for (String n : TABLE) {
				uri.put(n, url(n));
			}
			String salt = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
			salts.add(salt);
			return new JSONObject().put("code", 1).put("salt", salt).put("uri", uri).toString();
		}
		case "downloadRSAPublicKey":
			return new JSONObject().put("time", System.currentTimeMillis() / 1000)
					.put("md5", KeyMaterial.md5Hex(km.rsaPublicPem)).put("url", url("cc_rsa_public.cert"))
					.put("sslmd5", KeyMaterial.md5Hex(km.bks)).put("sslurl", url("cc_ssl_bks.bks")).toString();
		case "getopenfiredata":
		case "getopenfiredata_new": {
			r.text = km.decryptPrivate(r.body);
			if (r.text == null && name.endsWith("_new")) {
				return providerLogin(r);
			}
			JSONObject q = new JSONObject(r.text == null ? "{}" : r.text);
			String company = q.optString("company_guid");
			r.ok = r.text != null && checkKey(company, q.optString("check_key"));
			if (!r.ok) {
				return km.encryptPrivate(new JSONObject().put("result", 0).toString());
			}
			JSONObject info = broker().put("upload_url", url("upload")).put("chat_len", 2048)
					.put("company_id", companyId(company))
					.put("short_voice", new JSONObject().put("address", url("upload")).toString());
			return km.encryptPrivate(new JSONObject().put("result", 1).put("info", info).toString());
		}
		case "getIceServerInfo":
		case "getIceServerInfo_caihongxz": {
			r.text = km.decryptPrivate(r.body);
			JSONObject q = new JSONObject(r.text == null ? "{}" : r.text);
			r.ok = r.text != null && checkKey(q.optString("type"), q.optString("check_key"));
			JSONObject a = new JSONObject().put("result", r.ok ? 1 : 0);
			if (r.ok) {
				// no STUN/TURN here: loopback host candidates are all there is
				a.put("initiator", iceInitiator).put("iceServers", new JSONArray());
			}
			return km.encryptPrivate(a.toString());
		}
		case "auto_register":
		case "auto_register_new":
		case "auto_register_caihongxz": {
			JSONObject q = new JSONObject(r.body);
			String key = q.has("company_guid") ? q.optString("company_guid") : q.optString("app_key");
			String pkg = q.optString("package_name");
			r.ok = token(key + TOKEN_SECRET + pkg, key + pkg).equals(q.optString("token"));
			return !r.ok ? "0" : registered.add(q.optString("device_id")) ? "1" : "3";
		}
		case "saveSmartCheckData":
			return smartCheck(r);
		default:
			return null;
		}
	}

	private JSONObject broker() throws Exception {
		return new JSONObject().put("address", host).put("port", String.valueOf(xmpp.port()))
				.put("domain", xmpp.domain).put("auth_key", xmpp.authKey);
	}

	private int companyId(String guid) {
		return companies.computeIfAbsent(guid, g -> 1000 + companies.size() + 1);
	}

	/** getopenfiredata_new as QueryOpenfireThread sends it: plain JSON in, Base64 of AccountInfo's JSON out. */
	private String providerLogin(Request r) throws Exception {
		JSONObject q = new JSONObject(r.body);
		r.text = r.body;
		String acct = q.optString("provider_account"), pwd = q.optString("password"), salt = q.optString("salt");
		r.ok = salts.contains(salt) && token(acct + salt + pwd, pwd + salt).equals(q.optString("token"));
		JSONObject a = new JSONObject().put("result", r.ok ? 1 : 2);
		if (r.ok) {
			String company = String.valueOf(companyId(q.optString("product_type")));
			a.put("account_id", acct).put("chat_len", "2048").put("upload_url", url("upload"))
					.put("short_voice", new JSONObject().put("address", url("upload")))
					.put("broker", broker())
					.put("product", new JSONObject().put("smrat_company_id", company).put("b2b_company_id", company)
							.put("im_capacity", "5").put("rsupport_capacity", "1"))
					.put("auth", new JSONObject().put("auth_key", xmpp.authKey));
		}
		return Base64.getEncoder().encodeToString(a.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** check_key as NativeRSAUtils.native_encrypt(value, 3) makes it: the token of value + secret and value. */
	static boolean checkKey(String value, String checkKey) {
		return token(value + TOKEN_SECRET, value).equals(checkKey);
	}

	/** RequestParams.computeToken: Base64(hex(HMAC-SHA1(text md5(S), key md5(B)))). */
	static String token(String s, String b) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(md5(b).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			String hex = String.format("%040x", new java.math.BigInteger(1, mac.doFinal(md5(s).getBytes(StandardCharsets.UTF_8))));
			return Base64.getEncoder().encodeToString(hex.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static String md5(String s) {
		return KeyMaterial.md5Hex(s.getBytes(StandardCharsets.UTF_8));
	}

	/** GatherInfoReporter: Base64 JSON, each field DES/CBC with the key carried Base64 in "extra". */
	private String smartCheck(Request r) throws Exception {
		JSONObject q = new JSONObject(new String(Base64.getMimeDecoder().decode(r.body.trim()), StandardCharsets.UTF_8));
		String key = new String(Base64.getMimeDecoder().decode(q.getString("extra").trim()), StandardCharsets.UTF_8);
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())),
				new IvParameterSpec("smartsdk".getBytes()));
		Map<String, String> report = new LinkedHashMap<String, String>();
		for (java.util.Iterator<String> it = q.keys(); it.hasNext();) {
			String k = it.next();
			if (!k.equals("extra")) {
				report.put(k, new String(c.doFinal(Base64.getMimeDecoder().decode(q.getString(k).trim())), StandardCharsets.UTF_8));
			}
		}
		r.text = report.toString();
		r.ok = md5(md5("gather_info" + report.get("device_id") + "_" + report.get("app_key") + report.get("btmac") + key
				+ "_vendor")).equals(report.get("check_key"));
		if (r.ok) {
			reports.add(report);
		}
		return new JSONObject().put("code", r.ok ? 1 : 0).toString();
	}

	/** ChatFileUploader: multipart with a "data" JSON part and the file as a part named after it. */
	private String upload(Request r, String contentType, byte[] body) throws Exception {
		String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		String s = new String(body, StandardCharsets.ISO_8859_1);
		JSONObject data = null;
		String fileName = null;
		byte[] file = null;
		for (String part : s.split(java.util.regex.Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) {
				continue;
			}
			String head = part.substring(0, h);
			String content = part.substring(h + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
			String fname = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
			if (head.contains("name=\"data\"") && !head.contains("filename=")) {
				data = new JSONObject(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			} else if (!fname.equals(head)) {
				fileName = new File(fname).getName();
				file = content.getBytes(StandardCharsets.ISO_8859_1);
			}
		}
		r.text = "data=" + data + " file=" + fileName + " (" + (file == null ? 0 : file.length) + " bytes)";
		String error = null;
		if (data == null || file == null) {
			error = "missing data or file";
		} else {
			String fmd5 = data.optString("md5", null);
			String want = md5(FILE_TOKEN_SALT + ":" + data.optString("file-name") + (fmd5 == null ? "" : ":" + fmd5));
			if (!want.equals(data.optString("token"))) {
				error = "bad token";
			} else if (fmd5 != null && !fmd5.equalsIgnoreCase(KeyMaterial.md5Hex(file))) {
				error = "md5 mismatch";
			}
		}
		r.ok = error == null;
		if (!r.ok) {
			return new JSONObject().put("result", "fail").put("errorMsg", error).toString();
		}
		String stored = counter.incrementAndGet() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		File f = new File(uploadDir, stored);
		Files.write(f.toPath(), file);
		f.deleteOnExit();
		uploads.put(stored, f);
		String u = url("files/" + stored);
		return new JSONObject().put("result", "success").put("errorMsg", "").put("imageUrl", u).put("fileUrl", u).toString();
	}

	/** A stored file, or its NAME_300x300.EXT thumbnail scaled down from it. */
	private byte[] download(String name) throws IOException {
		File f = uploads.get(name);
		if (f != null) {
			return Files.readAllBytes(f.toPath());
		}
		f = uploads.get(name.replace("_300x300", ""));
		if (f == null) {
			return null;
		}
		BufferedImage img = ImageIO.read(f);
		if (img == null) {
			return Files.readAllBytes(f.toPath());
		}
		double k = Math.min(1.0, 300.0 / Math.max(img.getWidth(), img.getHeight()));
		int w = Math.max(1, (int) (img.getWidth() * k)), h = Math.max(1, (int) (img.getHeight() * k));
		BufferedImage t = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		t.getGraphics().drawImage(img.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		ImageIO.write(t, Arrays.asList("png", "gif").contains(ext) ? ext : "jpg", out);
		return out.toByteArray();
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}
}
