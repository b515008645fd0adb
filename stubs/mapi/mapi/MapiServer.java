// Stand-in for the app's backend ("mapi"), which cannot be had: a small HTTP server on the JDK's
// com.sun.net.httpserver. It answers the mapi calls (form POST in, DES + Base64 reply out, with
// '/' sent as '.'), the avatar upload, the placeholder images and news pages the data names,
// the sign-in checks of ServiceCaller (/sso/) and the XPStat statistics (/stat).
package mapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import org.json.JSONObject;

public final class MapiServer {

	public static final int DEFAULT_PORT = 18080;
	static final byte[] DES_KEY = "mapi2026".getBytes(StandardCharsets.US_ASCII);
	static final String SIGN_KEY = "YOUR_SIGN_KEY", SIGN_PASS = "YOUR_SIGN_PASS";

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final MapiState state;
	private final Map<String, String> ssoTokens = new HashMap<>();
	private final List<String> statistics = Collections.synchronizedList(new ArrayList<>());
	private int submits;

	private MapiServer(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		String seed;
		try (InputStream in = MapiServer.class.getResourceAsStream("/mapi/seed.json")) {
			seed = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
					: Files.readString(Paths.get("stubs/mapi/mapi/seed.json"));
		}
		state = new MapiState(seed, "http://127.0.0.1:" + server.getAddress().getPort());
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	/** Starts a server with fresh state from seed.json on 127.0.0.1:port (0 picks a free port). */
	public static MapiServer start(int port) {
		try {
			return new MapiServer(port);
		} catch (Exception e) {
			throw new IllegalStateException("mapi stand-in cannot start on port " + port, e);
		}
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** "http://127.0.0.1:<port>", the value of ${base} in the seed. */
	public String base() {
		return state.base;
	}

	/** The last verification code sys/sendSms made for the phone, or null. */
	public String lastSmsCode(String phone) {
		synchronized (state) {
			return state.smsCodes.get(phone);
		}
	}

	/** The bodies of the put-statistics requests received, in order. */
	public List<String> statistics() {
		return new ArrayList<>(statistics);
	}

	/** How many submit-statistics requests were received. */
	public synchronized int submits() {
		return submits;
	}

	public static void main(String[] args) {
		MapiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("mapi stand-in listening on " + s.base());
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			String[] parts = path.split("/");
			if (path.startsWith("/mapi/") && parts.length == 4) {
				String type = ex.getRequestHeaders().getFirst("Content-Type");
				boolean multipart = type != null && type.startsWith("multipart/");
				Map<String, String> q = multipart ? multipart(type, body) : form(new String(body, StandardCharsets.UTF_8));
				JSONObject reply;
				synchronized (state) {
					reply = multipart ? upload(q) : state.call(parts[2], parts[3], q);
				}
				String text = encrypt(reply.toString());
				send(ex, 200, "text/plain; charset=utf-8", (multipart ? text : text.replace('/', '.')).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/") && path.endsWith(".png")) {
				String name = path.substring(5, path.length() - 4);
				byte[] img;
				synchronized (state) {
					img = state.uploads.get(name);
				}
				send(ex, 200, "image/png", img != null ? img : png(name));
			} else if (path.matches("/news/\\w+\\.html")) {
				JSONObject news;
				synchronized (state) {
					news = state.find("news", "new_id", path.substring(6, path.length() - 5));
				}
				String html = news == null ? "<html><body><p>页面不存在</p></body></html>"
						: "<html><head><meta charset=\"utf-8\"><title>" + news.optString("title") + "</title></head><body><h2>"
								+ news.optString("title") + "</h2><p>" + news.optString("content") + "</p></body></html>";
				send(ex, news == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/sso/")) {
				sendText(ex, sso(path.substring(5), form(new String(body, StandardCharsets.UTF_8))));
			} else if (path.equals("/stat")) {
				sendText(ex, stat(ex.getRequestHeaders().getFirst("X-Action"), ex.getRequestHeaders().getFirst("X-Sign"), body));
			} else {
				send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static void sendText(HttpExchange ex, String text) throws IOException {
		send(ex, 200, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}

	/** Parses a form body; a name without '=' (a null value on the client) reads as "". */
	static Map<String, String> form(String body) {
		Map<String, String> q = new HashMap<>();
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				int i = pair.indexOf('=');
				String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
				q.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	/** Parses multipart/form-data: text parts as UTF-8 strings, file parts kept under "@name" as ISO-8859-1. */
	static Map<String, String> multipart(String type, byte[] body) {
		Map<String, String> q = new HashMap<>();
		String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0) {
				continue;
			}
			String head = part.substring(0, h), value = part.substring(h + 4);
			value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
			String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
			if (head.contains("filename=")) {
				q.put("@" + name, value);
			} else {
				q.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	/** user/doIcon: keeps the uploaded image under a new name each time; the user's avatar then names it. */
	private JSONObject upload(Map<String, String> q) throws Exception {
		JSONObject u = state.user(q);
		String file = q.get("@" + q.getOrDefault("file", "icon"));
		if (u == null || file == null || file.isEmpty()) {
			return MapiState.fail(u == null ? "请先登录" : "请选择头像图片");
		}
		String name = "avatar_" + u.optString("f_id") + "_" + state.id();
		state.uploads.put(name, file.getBytes(StandardCharsets.ISO_8859_1));
		u.put("avatar", name);
		return MapiState.ok("头像上传成功", new JSONObject().put("avatar", state.avatar(u)));
	}

	private synchronized String sso(String action, Map<String, String> q) {
		String login = q.getOrDefault("loginName", "");
		JSONObject host;
		synchronized (state) {
			host = state.find("hosts", "loginName", login);
		}
		if (action.equals("checkUser")) {
			if (host == null) {
				return "err|账号不存在";
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			ssoTokens.put(login, token);
			return "ok|" + token + "|" + host.optString("userId");
		}
		if (action.equals("checkToken")) {
			String token = ssoTokens.get(login);
			return token != null && token.equals(q.get("token")) ? "0" : "err|登录已失效，请重新登录";
		}
		return "err|未知操作";
	}

	private synchronized String stat(String action, String sign, byte[] body) throws Exception {
		if (action == null || sign == null || !sign.equalsIgnoreCase(md5(SIGN_KEY + action + SIGN_PASS))) {
			return "1";
		}
		if (action.equals("put-statistics")) {
			statistics.add(new String(body, StandardCharsets.UTF_8));
		} else if (action.equals("submit-statistics")) {
			submits++;
		}
		return "0";
	}

	static String md5(String s) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			b.append(String.format("%02x", x));
		}
		return b.toString();
	}

	/** DES/ECB/PKCS5Padding with key "mapi2026", then standard Base64 (the caller swaps '/' for '.'). */
	static String encrypt(String json) throws Exception {
		Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
		c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY, "DES"));
		return Base64.getEncoder().encodeToString(c.doFinal(json.getBytes(StandardCharsets.UTF_8)));
	}

	/** A 32x32 solid-colour PNG; the colour follows the name. */
	static byte[] png(String name) throws IOException {
		BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f);
		for (int y = 0; y < 32; y++) {
			for (int x = 0; x < 32; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
