// Stand-in for the app's backend: registration, log-in, passwords, verification codes and the student record.
package stubserver;

import cn.com.ralvalor.app.framework.network.InvokerInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.text;

final class Accounts {
	private final StubServer s;
	/** Registrations waiting for enable-user, by user name (password kept decrypted). */
	private final Map<String, JSONObject> pending = new HashMap<>();
	/** forgot-password codes by user name: {code, hash}. */
	private final Map<String, String[]> resetCodes = new HashMap<>();
	/** change-phone codes by user id: {phone, code}. */
	private final Map<Integer, String[]> phoneCodes = new HashMap<>();
	private final Map<String, Integer> qqUsers = new HashMap<>();
	private final Set<String> usedWechatCodes = new HashSet<>();
	/** Avatars by user id: {content type, bytes}. */
	private final Map<Integer, Object[]> images = new HashMap<>();

	Accounts(StubServer s) {
		this.s = s;
		for (Object o : s.seed.getJSONArray("students")) {
			JSONObject st = (JSONObject) o;
			s.addUser(st, st.getString("password"));
		}
		s.route("POST", "register", this::register);
		s.route("GET", "enable-user", this::enableUser);
		s.route("POST", "auth/local", c -> {
			Integer id = s.userByName(text(c.info, "username"));
			if (id == null || !decrypt(c.info.getString("password"), "用户名或密码错误").equals(s.passwords.get(id))) {
				throw new StubServer.Fail("用户名或密码错误");
			}
			return s.login(id);
		});
		s.route("GET", "login/qq", c -> {
			Integer id = qqUsers.get(c.arg(0));
			boolean existing = id != null;
			if (!existing) qqUsers.put(c.arg(0), id = newUser("qq"));
			JSONObject r = s.login(id);
			r.put("isExistingUser", existing);
			return r;
		});
		s.route("GET", "login/wechat", c -> {
			// a WeChat code is good for one log-in; each new code stands for a new WeChat user here
			if (!usedWechatCodes.add(c.arg(0))) throw new StubServer.Fail("授权码已失效,请重新授权");
			JSONObject r = s.login(newUser("wx"));
			r.put("isExistingUser", false);
			return r;
		});
		s.route("GET", "update-license", c -> {
			JSONObject p = s.users.get(c.student(c.arg(0)));
			p.put("testplanAgreementState", "true".equals(c.q("licenseState")) ? 1 : 0);
			return obj("testplanAgreementState", p.get("testplanAgreementState"));
		});
		s.route("POST", "forgot-password", c -> {
			String name = text(c.info, "userName");
			Integer id = s.userByName(name);
			if (id == null) throw new StubServer.Fail("用户不存在");
			String code = newCode(), hash = StubServer.hex(StubServer.bytes(16));
			resetCodes.put(name, new String[]{code, hash});
			s.sms(s.users.get(id).getString("phoneNumber"), name, code);
			// a random handle that reset-password sends back, not a value derived from the code
			return obj("validationCode", hash);
		});
		s.route("POST", "reset-password", c -> {
			String name = text(c.info, "userName");
			Integer id = s.userByName(name);
			if (id == null) throw new StubServer.Fail("用户不存在");
			String code = decrypt(c.info.getString("code"), "验证码不正确");
			String[] sent = resetCodes.get(name);
			if (sent == null || !code.equals(sent[0]) || !sent[1].equalsIgnoreCase(text(c.info, "hash"))) {
				throw new StubServer.Fail("验证码不正确");
			}
			String password = decrypt(c.info.getString("newPassword"), "新密码格式不正确");
			if (password.isEmpty()) throw new StubServer.Fail("新密码不能为空");
			s.passwords.put(id, password);
			resetCodes.remove(name);
			// the new password logs the user in, as auth/local does
			return s.login(id);
		});
		s.route("GET", "student", c -> profile(c.arg(0), c.student(c.arg(0))));
		s.route("PUT", "student", c -> {
			int id = c.student(c.arg(0));
			JSONObject p = s.users.get(id), in = c.info;
			for (String k : new String[]{"realName", "schoolName", "highschoolName", "province", "city", "tutorName"}) {
				if (in.get(k) != null) p.put(k, in.getString(k));
			}
			// the app's UserInfo holds 0 for what it never loaded, so 0 keeps the stored value
			for (String k : new String[]{"gender", "age", "height"}) if (in.getIntValue(k) > 0) p.put(k, in.getIntValue(k));
			if (in.getDoubleValue("weight") > 0) p.put("weight", in.getDoubleValue("weight"));
			if (in.containsKey("schoolType")) p.put("schoolType", in.getIntValue("schoolType"));
			// the agreement is withdrawn only through update-license
			if (in.getIntValue("testplanAgreementState") == 1) p.put("testplanAgreementState", 1);
			return profile(c.arg(0), id);
		});
		s.route("POST", "student-image", c -> {
			int id = c.student(c.arg(0));
			String data = text(c.info, "data");
			int comma = data.indexOf(',');
			if (!data.startsWith("data:image/") || comma < 0) throw new StubServer.Fail("图片格式不正确");
			String type = data.substring(5, data.indexOf(';') > 0 ? data.indexOf(';') : comma);
			images.put(id, new Object[]{type, Base64.getMimeDecoder().decode(data.substring(comma + 1))});
			return true;
		});
		s.route("GET", "student-image", c -> {
			Object[] img = images.get(c.student(c.arg(0)));
			if (img == null) return new StubServer.Raw(404, "text/plain", "没有头像".getBytes(StandardCharsets.UTF_8));
			return new StubServer.Raw(200, (String) img[0], (byte[]) img[1]);
		});
		s.route("POST", "student-change-phone", c -> {
			int id = c.student(c.arg(0));
			String phone = text(c.info, "newPhone");
			if (phone.isEmpty()) throw new StubServer.Fail("手机号不能为空");
			String code = newCode();
			phoneCodes.put(id, new String[]{phone, code});
			s.sms(phone, s.users.get(id).getString("userName"), code);
			// the code is checked at student-enable-phone; the client gets no value derived from it
			return obj();
		});
		s.route("POST", "student-enable-phone", c -> {
			int id = c.student(c.arg(0));
			String phone = text(c.info, "newPhone");
			String[] sent = phoneCodes.get(id);
			if (sent == null) throw new StubServer.Fail("请先获取验证码");
			if (!sent[0].equals(phone) || !sent[1].equals(decrypt(c.info.getString("code"), "验证码不正确"))) {
				throw new StubServer.Fail("验证码不正确");
			}
			phoneCodes.remove(id);
			s.users.get(id).put("phoneNumber", phone);
			return profile(c.arg(0), id);
		});
		s.route("POST", "student-change-email", c -> {
			int id = c.student(c.arg(0));
			String email = text(c.info, "newEmail");
			if (email.isEmpty()) throw new StubServer.Fail("邮箱不能为空");
			s.users.get(id).put("email", email);
			return profile(c.arg(0), id);
		});
	}

	/** register: a pending registration and a code by text message; with validationKey the code is sent again. */
	private Object register(StubServer.Call c) {
		JSONObject in = c.info, reg;
		String key = text(in, "validationKey");
		if (!key.isEmpty()) {
			reg = null;
			for (JSONObject r : pending.values()) if (key.equals(r.getString("validationKey"))) reg = r;
			if (reg == null) throw new StubServer.Fail("验证信息已失效,请重新注册");
		} else {
			String name = text(in, "userName");
			if (name.isEmpty()) throw new StubServer.Fail("用户名不能为空");
			if (s.userByName(name) != null) throw new StubServer.Fail("用户名已存在");
			if (text(in, "phoneNumber").isEmpty()) throw new StubServer.Fail("手机号不能为空");
			if (!"1".equals(text(in, "agreeToTerms"))) throw new StubServer.Fail("请认真阅读协议");
			String password = decrypt(in.getString("password"), "密码格式不正确");
			if (password.isEmpty()) throw new StubServer.Fail("密码不能为空");
			reg = obj("id", s.nextId(), "userName", name, "password", password, "phoneNumber", text(in, "phoneNumber"),
					"schoolType", in.getIntValue("schoolType"), "province", text(in, "province"), "city", text(in, "city"),
					"schoolName", text(in, "schoolName"), "email", text(in, "email"),
					"validationKey", StubServer.hex(StubServer.bytes(16)));
			pending.put(name, reg);
		}
		String code = newCode();
		reg.put("code", code);
		s.sms(reg.getString("phoneNumber"), reg.getString("userName"), code);
		// the code is checked here at enable-user; the client gets no value derived from it
		return obj("id", reg.get("id"), "validationKey", reg.get("validationKey"));
	}

	/** enable-user/{hex of {"userName","password":"{ct,iv}","code":"{ct,iv}","registerType"}}: with the texted code, the pending registration becomes a user. */
	private Object enableUser(StubServer.Call c) {
		JSONObject in = JSON.parseObject(new String(StubServer.unhex(c.arg(0)), StandardCharsets.UTF_8));
		JSONObject reg = pending.get(text(in, "userName"));
		if (reg == null) throw new StubServer.Fail("用户不存在");
		if (!reg.getString("code").equals(decrypt(in.getString("code"), "验证码不正确"))) throw new StubServer.Fail("验证码不正确");
		String password = reg.getString("password");
		if (!password.equals(decrypt(in.getString("password"), "用户名或密码错误"))) throw new StubServer.Fail("用户名或密码错误");
		pending.remove(reg.getString("userName"));
		return s.login(s.addUser(StubServer.copy(reg, "password", "validationKey", "code"), password));
	}

	private int newUser(String prefix) {
		int id = s.nextId();
		return s.addUser(obj("id", id, "userName", prefix + id), null);
	}

	/** The UserInfo shape; sessionId when the caller named a session. */
	private JSONObject profile(String sessionOrUserId, int id) {
		JSONObject p = StubServer.copy(s.users.get(id));
		if (s.sessions.containsKey(sessionOrUserId)) p.put("sessionId", sessionOrUserId);
		return p;
	}

	private static String newCode() {
		return String.format("%06d", StubServer.RANDOM.nextInt(1000000));
	}

	/** A field as the app sends it: the JSON string {"ct": Base64 AES/CBC/PKCS5, "iv": hex}. */
	private static String decrypt(String field, String error) {
		try {
			JSONObject f = JSON.parseObject(field);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(InvokerInfo.aes_key.getBytes(StandardCharsets.UTF_8), "AES"),
					new IvParameterSpec(StubServer.unhex(f.getString("iv"))));
			return new String(cipher.doFinal(Base64.getDecoder().decode(f.getString("ct"))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new StubServer.Fail(error);
		}
	}
}
