// Stand-in for the app's backend: plan products, orders from the cart, Alipay/WeChat pre-orders, UnionPay transaction numbers and purchases.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.StubServer.byId;
import static stubserver.StubServer.iso;
import static stubserver.StubServer.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.parseTime;
import static stubserver.StubServer.round2;
import static stubserver.StubServer.text;

final class Shop {
	/**
	 * These are fixed made-up ids, whereas a real backend uses the merchant's own WeChat Pay app
	 * id and merchant number.
	 */
	private static final String APP_ID = "wxstubapp0000001", MCH_ID = "1900000001";
	/** The merchant key the pre-orders are signed with. */
	private final byte[] secret = StubServer.bytes(32);
	private final StubServer s;
	private final List<JSONObject> orders = new ArrayList<>();

	Shop(StubServer s) {
		this.s = s;
		s.route("GET", "training-plan", c -> s.seed.getJSONArray("products"));
		// shopping-cart/{sessionId}, info = the app's CreateOrderBean: a new unpaid order, data = its id
		s.route("POST", "shopping-cart", c -> {
			int student = c.student(c.arg(0));
			JSONArray items = c.info.getJSONArray("items"), lines = new JSONArray();
			if (items == null || items.isEmpty()) throw new StubServer.Fail("请至少选择1件商品");
			double total = 0;
			for (Object o : items) {
				JSONObject item = (JSONObject) o, product = item.getJSONObject("product");
				int type = item.getIntValue("productType"), amount = Math.max(1, item.getIntValue("amount"));
				JSONObject goods = product == null ? null : goods(type, product.getIntValue("id"));
				if (goods == null) throw new StubServer.Fail("商品不存在");
				double price = goods.getDoubleValue("discountPrice");
				total += price * amount;
				lines.add(obj("productId", goods.get("id"), "productType", type, "amount", amount, "purchasePrice", price,
						"expiresAt", iso(parseTime(product.getString("expiresAt"))), "productOptions", product.get("productOptions")));
			}
			JSONObject order = obj("id", s.nextId(), "studentId", student, "purchaseStatus", 0, "totalPrice", round2(total),
					"paymentProviderId", c.info.get("paymentProviderId"), "deliveryAddress", text(c.info, "deliveryAddress"),
					"createTime", now(), "items", lines);
			orders.add(order);
			return order.getIntValue("id");
		});
		s.route("POST", "alipay-pre-order", c -> {
			JSONObject row = row(order(c));
			String content = "out_trade_no=" + row.get("id") + "&subject=" + row.get("productName")
					+ "&total_fee=" + String.format(Locale.ROOT, "%.2f", row.getDoubleValue("totalPrice"));
			return content + "&sign=" + sign(content) + "&sign_type=HMAC-SHA256";
		});
		s.route("POST", "wechat-pre-order", c -> {
			JSONObject order = order(c);
			String nonce = StubServer.hex(StubServer.bytes(16)), prepayId = "wx" + StubServer.hex(StubServer.bytes(14));
			String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
			String fee = String.valueOf(Math.round(order.getDoubleValue("totalPrice") * 100));
			JSONObject xml = obj("return_code", List.of("SUCCESS"), "return_msg", List.of("OK"), "appid", List.of(APP_ID),
					"mch_id", List.of(MCH_ID), "nonce_str", List.of(nonce),
					"sign", List.of(sign("appid=" + APP_ID + "&mch_id=" + MCH_ID + "&nonce_str=" + nonce + "&out_trade_no="
							+ order.get("id") + "&prepay_id=" + prepayId + "&total_fee=" + fee)),
					"result_code", List.of("SUCCESS"), "prepay_id", List.of(prepayId), "trade_type", List.of("APP"));
			return obj("xml", xml, "timestamp", timestamp, "newSign", sign("appid=" + APP_ID + "&noncestr=" + nonce
					+ "&package=Sign=WXPay&partnerid=" + MCH_ID + "&prepayid=" + prepayId + "&timestamp=" + timestamp));
		});
		// sim/getacptn: a new UnionPay transaction number, as plain text
		s.route("GET", "sim/getacptn", c -> new StubServer.Raw(200, "text/plain", String.format(Locale.ROOT,
				"%tY%<tm%<td%<tH%<tM%<tS%07d", new Date(), s.nextId()).getBytes(StandardCharsets.UTF_8)));
		// purchases/{sessionId}?purchaseStatus[&numberOfRecords][&sort]: one row per order
		s.route("GET", "purchases", c -> {
			int student = c.student(c.arg(0));
			List<JSONObject> rows = new ArrayList<>();
			for (JSONObject o : orders) {
				if (o.getIntValue("studentId") == student
						&& (c.q("purchaseStatus") == null || c.q("purchaseStatus").equals(o.getString("purchaseStatus")))) {
					rows.add(row(o));
				}
			}
			return StubServer.sortAndLimit(rows, c.q("sort"), c.q("numberOfRecords"));
		});
	}

	boolean markPaid(int orderId) {
		JSONObject o = byId(orders, "id", orderId);
		if (o != null) o.put("purchaseStatus", 1);
		return o != null;
	}

	/** A plan product (productType 2) or a video (productType = its videoType). */
	private JSONObject goods(int type, int id) {
		JSONObject g = byId(s.seed.getJSONArray("products"), "id", id);
		if (g == null || g.getIntValue("productType") != type) g = byId(s.seed.getJSONArray("videos"), "id", id);
		if (g != null && g.containsKey("videoType") && g.getIntValue("videoType") != type) g = null;
		return g;
	}

	/** The student's unpaid order named by info.orderId. */
	private JSONObject order(StubServer.Call c) {
		int student = c.student(c.arg(0));
		JSONObject o = byId(orders, "id", c.info.getIntValue("orderId"));
		if (o == null || o.getIntValue("studentId") != student) throw new StubServer.Fail("订单不存在");
		if (o.getIntValue("purchaseStatus") == 1) throw new StubServer.Fail("订单已支付");
		return o;
	}

	/** An order as the purchase lists read it: the first item's product, the latest expiry of its items. */
	private JSONObject row(JSONObject o) {
		JSONObject line = o.getJSONArray("items").getJSONObject(0);
		JSONObject g = goods(line.getIntValue("productType"), line.getIntValue("productId"));
		String expiresAt = line.getString("expiresAt");
		for (Object l : o.getJSONArray("items")) {
			String e = ((JSONObject) l).getString("expiresAt");
			if (e.compareTo(expiresAt) > 0) expiresAt = e;
		}
		Object options = line.get("productOptions");
		if (options == null || ((JSONArray) options).isEmpty()) {
			options = List.of(obj("name", g.get("name"), "productOptionItems", List.of(obj("description", g.get("description")))));
		}
		return obj("id", o.get("id"), "studentId", o.get("studentId"), "purchaseStatus", o.get("purchaseStatus"),
				"purchasePrice", line.get("purchasePrice"), "amount", line.get("amount"), "totalPrice", o.get("totalPrice"),
				"productType", line.get("productType"), "productId", line.get("productId"), "productName", g.get("name"),
				"productDescription", g.get("description"), "imageUrl", g.get("imageUrl"), "productOptions", options,
				"expiresAt", expiresAt, "createTime", o.get("createTime"));
	}

	private String sign(String content) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(secret, "HmacSHA256"));
			return StubServer.hex(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))).toUpperCase(Locale.ROOT);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
