// Stand-in for the app's backend: test projects and standards, the student's results, training means and plan history.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.byId;
import static stubserver.StubServer.now;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.text;

final class Training {
	private final StubServer s;
	private final List<JSONObject> projectResults = new ArrayList<>();
	private final List<JSONObject> standardResults = new ArrayList<>();
	private final List<JSONObject> histories = new ArrayList<>();

	Training(StubServer s) {
		this.s = s;
		JSONArray projects = s.seed.getJSONArray("projects"), standards = s.seed.getJSONArray("standards");
		JSONArray means = s.seed.getJSONArray("means"), dimensions = s.seed.getJSONArray("dimensions");
		s.route("GET", "training-plan-project", c -> projects);
		s.route("GET", "training-plan-student-project", c -> of(projectResults, c.student(c.q("sessionId"))));
		s.route("POST", "training-plan-student-project", c -> {
			int student = c.student(text(c.info, "studentId"));
			int project = c.info.getIntValue("projectId");
			if (byId(projects, "id", project) == null) throw new StubServer.Fail("项目不存在");
			JSONObject r = find(projectResults, student, "projectId", project);
			if (r == null) {
				projectResults.add(r = obj("id", s.nextId(), "studentId", student, "projectId", project, "createTime", now()));
			}
			return new StubServer.Flat(setValue(r, c.info));
		});
		s.route("PUT", "training-plan-student-project", c -> {
			int student = c.student(text(c.info, "studentId"));
			JSONObject r = c.info.getIntValue("id") > 0 ? find(projectResults, student, "id", c.info.getIntValue("id"))
					: find(projectResults, student, "projectId", c.info.getIntValue("projectId"));
			if (r == null) throw new StubServer.Fail("记录不存在");
			return new StubServer.Flat(setValue(r, c.info));
		});
		s.route("DELETE", "training-plan-student-project", c -> {
			JSONObject r = find(projectResults, c.student(c.q("sessionId")), "id", Integer.parseInt(c.arg(0)));
			if (r == null) throw new StubServer.Fail("记录不存在");
			projectResults.remove(r);
			return obj("id", r.get("id"));
		});
		s.route("GET", "training-plan-standards", c -> standards);
		s.route("GET", "training-plan-student-standards", c -> of(standardResults, c.student(c.q("sessionId"))));
		s.route("POST", "training-plan-student-standards", c -> saveStandard(c, standards, true));
		s.route("PUT", "training-plan-student-standards", c -> saveStandard(c, standards, false));
		s.route("GET", "training-plan-mean", c -> {
			if (!c.args.isEmpty()) {
				JSONObject m = byId(means, "id", Integer.parseInt(c.arg(0)));
				if (m == null) throw new StubServer.Fail("训练手段不存在");
				return m;
			}
			JSONArray out = new JSONArray();
			for (Object m : means) {
				if (c.q("groupId") == null || c.q("groupId").equals(((JSONObject) m).getString("groupId"))) out.add(m);
			}
			return out;
		});
		s.route("GET", "training-plan-dimensions", c -> dimensions);
		s.route("GET", "sports", c -> new JSONArray());
		s.route("GET", "training-plan-history", c -> StubServer.sortAndLimit(of(histories, c.student(c.q("sessionId"))),
				c.q("sort"), c.q("numberOfRecords")));
		s.route("POST", "training-plan-history", c -> {
			JSONObject h = obj("id", s.nextId(), "studentId", c.student(text(c.info, "studentId")), "createTime", now(),
					"items", new JSONArray());
			histories.add(h);
			return h;
		});
		s.route("POST", "training-plan-history-items", c -> {
			JSONObject h = byId(histories, "id", c.info.getIntValue("tpHistoryId"));
			if (h == null) throw new StubServer.Fail("训练计划不存在");
			int group = c.info.getIntValue("tpDimensionGroupId"), mean = c.info.getIntValue("tpMeanId");
			if (byId(dimensions, "id", group) == null) throw new StubServer.Fail("训练维度不存在");
			if (byId(means, "id", mean) == null) throw new StubServer.Fail("训练手段不存在");
			String week = text(c.info, "week"), day = text(c.info, "day");
			if (week.isEmpty() || day.isEmpty()) throw new StubServer.Fail("参数错误");
			JSONObject item = obj("id", s.nextId(), "tpHistoryId", h.get("id"), "tpDimensionGroupId", group, "tpMeanId", mean,
					"week", week, "day", day, "CREATE_TIME", now(), "LAST_UPDATE_TIME", now());
			h.getJSONArray("items").add(item);
			return item;
		});
	}

	/** POST creates or updates the student's result of a standard, PUT updates it. */
	private Object saveStandard(StubServer.Call c, JSONArray standards, boolean create) {
		int student = c.student(text(c.info, "studentId"));
		int standard = c.info.getIntValue("standardId");
		if (byId(standards, "standardId", standard) == null) throw new StubServer.Fail("指标不存在");
		JSONObject r = find(standardResults, student, "standardId", standard);
		if (r == null) {
			if (!create) throw new StubServer.Fail("记录不存在");
			standardResults.add(r = obj("id", s.nextId(), "studentId", student, "standardId", standard, "CREATE_TIME", now()));
		}
		r.put("value", number(text(c.info, "value")));
		r.put("count", number(text(c.info, "count")));
		r.put("level", level(text(c.info, "level")));
		r.put("LAST_UPDATE_TIME", now());
		return new StubServer.Flat(r);
	}

	private static JSONObject setValue(JSONObject r, JSONObject in) {
		String value = text(in, "value");
		if (value.isEmpty()) throw new StubServer.Fail("成绩不能为空");
		number(value);
		r.put("value", value);
		return r;
	}

	private static List<JSONObject> of(List<JSONObject> records, int student) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : records) if (r.getIntValue("studentId") == student) out.add(r);
		return out;
	}

	private static JSONObject find(List<JSONObject> records, int student, String key, int value) {
		for (JSONObject r : records) if (r.getIntValue("studentId") == student && r.getIntValue(key) == value) return r;
		return null;
	}

	/** A stored number: whole numbers as int; empty is 0. */
	private static Number number(String v) {
		if (v.isEmpty()) return 0;
		try {
			BigDecimal d = new BigDecimal(v);
			return d.stripTrailingZeros().scale() <= 0 ? (Number) d.intValueExact() : (Number) d.doubleValue();
		} catch (ArithmeticException | NumberFormatException e) {
			throw new StubServer.Fail("成绩格式不正确");
		}
	}

	/** The level as a number; the app sends the first character of its level text, e.g. "六" of "六级". */
	private static int level(String v) {
		if (v.isEmpty()) return 0;
		int i = "一二三四五六七八九十".indexOf(v.charAt(0));
		if (i >= 0) return i + 1;
		return Character.isDigit(v.charAt(0)) ? Character.digit(v.charAt(0), 10) : 0;
	}
}
