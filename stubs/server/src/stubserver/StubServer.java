// Stand-in for the app's backend (REST server): routing, replies, users and sessions, the text-message log.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Serves every operation of ServerInterfaceDefinition on 127.0.0.1 at the port of
 * src/main/assets/AppConfig.json, in memory, seeded from stubs/server/seed.json.
 * Reply: {"errorCode":0|n,"errorMessage":"..","data":..}.
 */
public final class StubServer {

	/** One operation: answers the reply's data (or a Raw / Flat), throws Fail for an error reply. */
	interface Op {
		Object run(Call c) throws Exception;
	}

	/** An error the app shows: errorCode 1 with the message. */
	static final class Fail extends RuntimeException {
		Fail(String message) {
			super(message);
		}
	}

	/** A non-JSON reply (image, video file) or a plain status. */
	static final class Raw {
		final int status;
		final String type;
		final byte[] bytes;

		Raw(int status, String type, byte[] bytes) {
			this.status = status;
			this.type = type;
			this.bytes = bytes;
		}
	}

	/** data whose fields are also copied to the top level (beans that read the record there). */
	static final class Flat {
		final JSONObject record;

		Flat(JSONObject record) {
			this.record = record;
		}
	}

	/** One request: path segments after the operation, query parameters and the "info" body. */
	final class Call {
		final List<String> args;
		final Map<String, String> query;
		final JSONObject info;

		Call(List<String> args, Map<String, String> query, JSONObject info) {
			this.args = args;
			this.query = query;
			this.info = info == null ? new JSONObject() : info;
		}

		String arg(int i) {
			if (args.size() <= i) throw new Fail("参数错误");
			return args.get(i);
		}

		String q(String key) {
			return query.get(key);
		}

		/** The student named by a session id or, as some calls send it, by the user id. */
		int student(String sessionOrUserId) {
			Integer id = studentOf(sessionOrUserId);
			if (id == null) throw new Fail("登录已失效,请重新登录");
			return id;
		}
	}

	static final SecureRandom RANDOM = new SecureRandom();
	private static final List<String[]> MESSAGES = Collections.synchronizedList(new ArrayList<>());
	private static StubServer running;

	final String address;
	final JSONObject seed;
	final Map<String, Op> routes = new HashMap<>();
	final Map<Integer, JSONObject> users = new LinkedHashMap<>();
	final Map<Integer, String> passwords = new HashMap<>();
	final Map<String, Integer> sessions = new HashMap<>();
	private final Shop shop;
	private int seq = 1000;

	private StubServer(String address, int port) throws IOException {
		this.address = address;
		seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")),
				StandardCharsets.UTF_8), Feature.OrderedField);
		for (String list : new String[]{"videos", "products"}) {
			for (Object o : seed.getJSONArray(list)) {
				JSONObject item = (JSONObject) o;
				for (String key : new String[]{"imageUrl", "file"}) {
					String url = item.getString(key);
					if (url != null && !url.startsWith("http")) item.put(key, address + url);
				}
			}
		}
		new Accounts(this);
		new Training(this);
		new Catalogue(this);
		shop = new Shop(this);
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.createContext("/", this::handle);
		http.start();
	}

	/** Starts the stand-in on the address of AppConfig.json; a second call returns the running one. */
	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			JSONObject config = JSON.parseObject(new String(Files.readAllBytes(
					Paths.get("src/main/assets/AppConfig.json")), StandardCharsets.UTF_8));
			String address = config.getString("serverAddress");
			if (!address.endsWith("/")) address += "/";
			running = new StubServer(address, URI.create(address).getPort());
		}
		return running;
	}

	public static void main(String[] args) throws Exception {
		System.out.println("后端替身已启动: " + start().address());
		Thread.currentThread().join();
	}

	public String address() {
		return address;
	}

	/** The last code sent to that phone number or user name, or null. */
	public static String lastCode(String phoneOrUser) {
		synchronized (MESSAGES) {
			for (int i = MESSAGES.size() - 1; i >= 0; i--) {
				String[] m = MESSAGES.get(i);
				if (m[0].equals(phoneOrUser) || m[1].equals(phoneOrUser)) return m[2];
			}
		}
		return null;
	}

	/** Test use only (no HTTP route reaches it): marks an order paid; false if there is none. */
	public static boolean markPaid(int orderId) {
		StubServer s = running;
		if (s == null) return false;
		synchronized (s) {
			return s.shop.markPaid(orderId);
		}
	}

	/** Sends a verification code: to the log, as the text message would go to the phone. */
	void sms(String phone, String user, String code) {
		MESSAGES.add(new String[]{String.valueOf(phone), String.valueOf(user), code});
		System.out.println("[短信] " + phone + " (" + user + "): 您的验证码是" + code);
	}

	void route(String method, String opt, Op op) {
		routes.put(method + " " + opt, op);
	}

	int nextId() {
		return ++seq;
	}

	Integer studentOf(String sessionOrUserId) {
		if (sessionOrUserId == null) return null;
		Integer id = sessions.get(sessionOrUserId);
		if (id == null && sessionOrUserId.matches("\\d{1,9}") && users.containsKey(Integer.valueOf(sessionOrUserId))) {
			id = Integer.valueOf(sessionOrUserId);
		}
		return id;
	}

	Integer userByName(String userName) {
		for (JSONObject u : users.values()) {
			if (u.getString("userName").equals(userName)) return u.getInteger("id");
		}
		return null;
	}

	/** Stores a new user (profile with userName) and answers its id. */
	int addUser(JSONObject profile, String password) {
		int id = profile.containsKey("id") ? profile.getIntValue("id") : nextId();
		JSONObject p = obj("id", id, "userName", profile.getString("userName"), "realName", "", "gender", 0, "age", 0,
				"height", 0, "weight", 0.0, "schoolType", 0, "schoolName", "", "highschoolName", "", "province", "",
				"city", "", "email", "", "phoneNumber", "", "tutorName", "", "testplanAgreementState", 0);
		for (String k : p.keySet()) if (profile.containsKey(k)) p.put(k, profile.get(k));
		p.put("id", id);
		users.put(id, p);
		passwords.put(id, password);
		return id;
	}

	/** Opens a session: {sessionId, id, userName}. */
	JSONObject login(int id) {
		String sessionId = hex(bytes(16));
		sessions.put(sessionId, id);
		return obj("sessionId", sessionId, "id", id, "userName", users.get(id).getString("userName"));
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
			List<String> segs = new ArrayList<>();
			for (String s : path.split("/")) {
				if (!s.isEmpty()) segs.add(URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8));
			}
			Map<String, String> query = new HashMap<>();
			String raw = ex.getRequestURI().getRawQuery();
			if (raw != null) {
				for (String kv : raw.split("&")) {
					int eq = kv.indexOf('=');
					if (eq > 0) query.put(URLDecoder.decode(kv.substring(0, eq), StandardCharsets.UTF_8),
							URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
			String method = ex.getRequestMethod();
			Op op = null;
			int n = Math.min(2, segs.size());
			for (; n > 0 && op == null; n--) op = routes.get(method + " " + String.join("/", segs.subList(0, n)));
			if (op == null) {
				reply(ex, 404, 404, "接口不存在", null);
				return;
			}
			Object data;
			try {
				synchronized (this) {
					data = op.run(new Call(segs.subList(n + 1, segs.size()), query,
							body.startsWith("{") ? JSON.parseObject(body, Feature.OrderedField) : null));
				}
			} catch (Fail f) {
				reply(ex, 200, 1, f.getMessage(), null);
				return;
			} catch (JSONException | IllegalArgumentException e) {
				reply(ex, 200, 1, "参数错误", null);
				return;
			}
			if (data instanceof Raw) {
				Raw r = (Raw) data;
				ex.getResponseHeaders().set("Content-Type", r.type);
				ex.sendResponseHeaders(r.status, r.bytes.length);
				ex.getResponseBody().write(r.bytes);
			} else {
				reply(ex, 200, 0, "", data);
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply(ex, 500, 500, "服务器内部错误", null);
		} finally {
			ex.close();
		}
	}

	private static void reply(HttpExchange ex, int status, int errorCode, String message, Object data) throws IOException {
		JSONObject r = obj("errorCode", errorCode, "errorMessage", message, "data", data);
		if (data instanceof Flat) {
			r.put("data", ((Flat) data).record);
			for (Map.Entry<String, Object> e : ((Flat) data).record.entrySet()) r.putIfAbsent(e.getKey(), e.getValue());
		}
		byte[] b = JSON.toJSONString(r, SerializerFeature.WriteMapNullValue,
				SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
		ex.sendResponseHeaders(status, b.length);
		ex.getResponseBody().write(b);
	}

	// ---- helpers shared by the areas ----

	static JSONObject obj(Object... keyValues) {
		JSONObject o = new JSONObject(true);
		for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1]);
		return o;
	}

	/** A copy without the given keys. */
	static JSONObject copy(JSONObject o, String... drop) {
		JSONObject c = new JSONObject(true);
		c.putAll(o);
		for (String k : drop) c.remove(k);
		return c;
	}

	static JSONObject byId(List<?> list, String key, int id) {
		for (Object o : list) if (((JSONObject) o).getIntValue(key) == id) return (JSONObject) o;
		return null;
	}

	static String text(JSONObject o, String key) {
		String v = o.getString(key);
		return v == null ? "" : v.trim();
	}

	static double round2(double v) {
		return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
	}

	static byte[] bytes(int n) {
		byte[] b = new byte[n];
		RANDOM.nextBytes(b);
		return b;
	}

	static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) sb.append(String.format("%02x", x & 0xff));
		return sb.toString();
	}

	static byte[] unhex(String s) {
		if (s.length() % 2 != 0) throw new IllegalArgumentException(s);
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		return b;
	}

	/** Server time, e.g. 2026-12-17T10:15:30.000+08:00 (local zone). */
	static String iso(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").format(new Date(millis));
	}

	static String now() {
		return iso(System.currentTimeMillis());
	}

	/** Reads a time as the app sends it ("yyyy-MM-dd'T'HH:mm:ss Z" and the like); null or unreadable is now. */
	static long parseTime(String s) {
		if (s != null) {
			for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss Z", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
					"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
				try {
					SimpleDateFormat f = new SimpleDateFormat(p);
					f.setLenient(false);
					return f.parse(s.trim()).getTime();
				} catch (ParseException ignored) {
				}
			}
		}
		return System.currentTimeMillis();
	}

	/**
	 * Applies sort=[{"field":"x.CREATE_TIME","direction":"DESC"}] (the field's last part, e.g. CREATE_TIME or
	 * EXPIRES_AT, names the record key createTime / expiresAt) and numberOfRecords.
	 */
	static List<JSONObject> sortAndLimit(List<JSONObject> rows, String sort, String numberOfRecords) {
		List<JSONObject> out = new ArrayList<>(rows);
		out.sort(Comparator.comparingInt(o -> o.getIntValue("id")));
		if (sort != null && !sort.isEmpty()) {
			JSONArray spec = JSON.parseArray(sort);
			for (int i = spec.size() - 1; i >= 0; i--) {
				String field = spec.getJSONObject(i).getString("field");
				String[] parts = field.substring(field.lastIndexOf('.') + 1).toLowerCase().split("_");
				StringBuilder key = new StringBuilder(parts[0]);
				for (int j = 1; j < parts.length; j++) key.append(Character.toUpperCase(parts[j].charAt(0))).append(parts[j].substring(1));
				Comparator<JSONObject> c = Comparator.<JSONObject, String>comparing(o -> String.valueOf(o.get(key.toString())))
						.thenComparingInt(o -> o.getIntValue("id"));
				out.sort("DESC".equalsIgnoreCase(spec.getJSONObject(i).getString("direction")) ? c.reversed() : c);
			}
		}
		if (numberOfRecords != null && !numberOfRecords.isEmpty()) {
			int n = Integer.parseInt(numberOfRecords);
			if (n >= 0 && n < out.size()) out = out.subList(0, n);
		}
		return out;
	}
}
