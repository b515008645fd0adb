// Stand-in for the app's backend ("mapi"), which cannot be had: the in-memory state, seeded from
// seed.json, and every module/action the app calls working on it. Replies are built from the
// state only; every field a data class reads is a JSON string.
package mapi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MapiState {

	static final int DEFAULT_PAGE_SIZE = 10;
	static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
	static final String[] USER_KEYS = {"member_id", "truename", "sex", "birth", "card_type", "card", "phone",
			"bloodtype", "job", "marry", "area_id", "area_name", "addr", "health_card"};
	static final String[] UNIT_KEYS = {"unit_id", "unit_name", "unit_level", "address", "phone", "bus_route",
			"detail", "image", "map"};
	static final String[] ORDER_KEYS = {"order_no", "truename", "unit_id", "unit_name", "dep_id", "dep_name",
			"doctor_id", "doctor_name", "zcid", "guahao_amt", "to_date", "begin_time", "end_time", "pay_method",
			"state", "cancel", "sch_id", "detl_id", "health_card", "add_time"};

	final String base;
	final Map<String, List<JSONObject>> tables = new HashMap<>();
	final JSONObject levels, titles;
	final Map<String, String> smsCodes = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	final Random random = new Random();
	int nextId = 10000;

	MapiState(String seedText, String base) throws JSONException {
		this.base = base;
		JSONObject seed = new JSONObject(seedText.replace("${base}", base));
		levels = seed.getJSONObject("levels");
		titles = seed.getJSONObject("titles");
		for (Iterator<String> it = seed.keys(); it.hasNext();) {
			String k = it.next();
			JSONArray a = seed.optJSONArray(k);
			if (a != null) {
				List<JSONObject> rows = new ArrayList<>();
				for (int i = 0; i < a.length(); i++) {
					rows.add(a.getJSONObject(i));
				}
				tables.put(k, rows);
			}
		}
		for (String k : new String[] {"slots", "marks", "feedback"}) {
			tables.put(k, new ArrayList<>());
		}
		// Schedules carry their slots as [begin, end, total, booked]; they become rows of "slots".
		for (JSONObject s : t("schedules")) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, n(s, "day"));
			s.put("date", day(c)).put("week", WEEK[c.get(Calendar.DAY_OF_WEEK) - 1]);
			JSONArray slots = (JSONArray) s.remove("slots");
			for (int i = 0; i < slots.length(); i++) {
				JSONArray a = slots.getJSONArray(i);
				t("slots").add(new JSONObject().put("detl_id", s.getString("sch_id") + (i + 1))
						.put("sch_id", s.getString("sch_id")).put("begin_time", a.getString(0))
						.put("end_time", a.getString(1)).put("total", a.getString(2)).put("booked", a.getString(3)));
			}
		}
		for (JSONObject o : t("orders")) {
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, n(o, "day"));
			fillOrder(o, find("members", "member_id", o.getString("member_id")), find("doctors", "doctor_id",
					o.getString("doctor_id")), day(c), "", "");
		}
	}

	// ---- table helpers ----

	List<JSONObject> t(String table) {
		return tables.get(table);
	}

	/** Rows of table whose keys equal the given values (key, value, key, value ...). */
	List<JSONObject> where(String table, String... kv) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : t(table)) {
			boolean ok = true;
			for (int i = 0; i < kv.length; i += 2) {
				ok &= r.optString(kv[i]).equals(kv[i + 1]);
			}
			if (ok) {
				out.add(r);
			}
		}
		return out;
	}

	JSONObject find(String table, String... kv) {
		List<JSONObject> l = where(table, kv);
		return l.isEmpty() ? null : l.get(0);
	}

	static int n(JSONObject o, String key) {
		return num(o.optString(key), 0);
	}

	static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	static JSONObject pick(JSONObject src, String... keys) throws JSONException {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			o.put(k, src == null ? "" : src.optString(k));
		}
		return o;
	}

	static JSONArray arr(List<JSONObject> rows, String... keys) throws JSONException {
		JSONArray a = new JSONArray();
		for (JSONObject r : rows) {
			a.put(keys.length == 0 ? r : pick(r, keys));
		}
		return a;
	}

	/** Page p (from 1) of rows with psize rows; psize outside 1..100 falls back to the default. */
	static List<JSONObject> page(List<JSONObject> rows, Map<String, String> q) {
		int p = Math.max(1, num(q.getOrDefault("p", "1"), 1));
		int size = num(q.getOrDefault("psize", ""), DEFAULT_PAGE_SIZE);
		if (size < 1 || size > 100) {
			size = DEFAULT_PAGE_SIZE;
		}
		int from = (int) Math.min((long) (p - 1) * size, rows.size());
		return new ArrayList<>(rows.subList(from, Math.min(from + size, rows.size())));
	}

	static List<JSONObject> reversed(List<JSONObject> rows) {
		List<JSONObject> l = new ArrayList<>(rows);
		java.util.Collections.reverse(l);
		return l;
	}

	static JSONObject reply(int status, String msg, Object data) throws JSONException {
		return new JSONObject().put("status", status).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
	}

	static JSONObject ok(String msg, Object data) throws JSONException {
		return reply(1, msg, data);
	}

	static JSONObject fail(String msg) throws JSONException {
		return reply(0, msg, null);
	}

	static String day(Calendar c) {
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
	}

	String id() {
		return String.valueOf(++nextId);
	}

	// ---- derived values ----

	String city(Map<String, String> q) {
		String c = q.getOrDefault("city_id", "").trim();
		return c.isEmpty() ? t("cities").get(0).optString("city_id") : c;
	}

	/** Rows of a table that belong to the city (city_id "0" means every city). */
	List<JSONObject> inCity(String table, String city) {
		List<JSONObject> out = new ArrayList<>();
		for (JSONObject r : t(table)) {
			if (r.optString("city_id").equals(city) || r.optString("city_id").equals("0")) {
				out.add(r);
			}
		}
		return out;
	}

	JSONObject unitOf(JSONObject depOrDoctor) {
		JSONObject dep = depOrDoctor.has("unit_id") ? depOrDoctor : find("deps", "dep_id", depOrDoctor.optString("dep_id"));
		return dep == null ? null : find("units", "unit_id", dep.optString("unit_id"));
	}

	boolean depInCity(JSONObject dep, String city) {
		JSONObject u = unitOf(dep);
		return u != null && u.optString("city_id").equals(city);
	}

	JSONObject user(Map<String, String> q) {
		String f = q.getOrDefault("f_id", "").trim();
		return f.isEmpty() ? null : find("users", "f_id", f);
	}

	JSONObject self(String fId) {
		return find("members", "f_id", fId, "self", "1");
	}

	String avatar(JSONObject user) {
		String name = user.optString("avatar");
		return base + "/img/" + (uploads.containsKey(name) ? name : "avatar") + ".png";
	}

	/** [booked, total] over the slots of the doctors given. */
	int[] counts(List<JSONObject> doctors) {
		int[] c = new int[2];
		for (JSONObject d : doctors) {
			for (JSONObject s : where("schedules", "doctor_id", d.optString("doctor_id"))) {
				for (JSONObject slot : where("slots", "sch_id", s.optString("sch_id"))) {
					c[0] += n(slot, "booked");
					c[1] += n(slot, "total");
				}
			}
		}
		return c;
	}

	String leftText(List<JSONObject> doctors) {
		int[] c = counts(doctors);
		return "余号 " + (c[1] - c[0]);
	}

	/** y_state and y_tips for a doctor or schedule: "1" when places are left. */
	static JSONObject state(JSONObject o, int[] c) throws JSONException {
		return o.put("y_state", c[1] > c[0] ? "1" : "0").put("y_tips", c[1] == 0 ? "暂无排班" : c[1] > c[0] ? "可预约 余" + (c[1] - c[0]) : "已约满");
	}

	JSONObject depRow(JSONObject dep) throws JSONException {
		return pick(dep, "cat_no", "dep_id", "dep_name").put("left_num", leftText(where("doctors", "dep_id", dep.optString("dep_id"))));
	}

	/** A HospitalItem: the unit's fields, with a department when one is given. */
	JSONObject unitRow(JSONObject unit, JSONObject dep) throws JSONException {
		JSONObject o = pick(unit, UNIT_KEYS).put("dep_id", dep == null ? "" : dep.optString("dep_id"))
				.put("dep_name", dep == null ? "" : dep.optString("dep_name"));
		List<JSONObject> docs = new ArrayList<>();
		for (JSONObject d : dep == null ? where("deps", "unit_id", unit.optString("unit_id")) : List.of(dep)) {
			docs.addAll(where("doctors", "dep_id", d.optString("dep_id")));
		}
		int[] c = counts(docs);
		return o.put("left_num", String.valueOf(c[1] - c[0])).put("total_num", String.valueOf(c[1]));
	}

	JSONObject doctorRow(JSONObject doc) throws JSONException {
		JSONObject u = unitOf(doc);
		return state(pick(doc, "doctor_id", "doctor_name", "zcid", "expert", "image", "dep_id")
				.put("unit_id", u == null ? "" : u.optString("unit_id")), counts(List.of(doc)));
	}

	/** Fills an order's descriptive fields from its member, doctor and slot. */
	void fillOrder(JSONObject o, JSONObject member, JSONObject doc, String date, String schId, String detlId)
			throws JSONException {
		JSONObject dep = find("deps", "dep_id", doc.optString("dep_id"));
		JSONObject unit = unitOf(doc);
		o.put("truename", member.optString("truename")).put("member_id", member.optString("member_id"))
				.put("doctor_id", doc.optString("doctor_id")).put("doctor_name", doc.optString("doctor_name"))
				.put("zcid", doc.optString("zcid")).put("guahao_amt", doc.optString("amt"))
				.put("dep_id", dep.optString("dep_id")).put("dep_name", dep.optString("dep_name"))
				.put("unit_id", unit.optString("unit_id")).put("unit_name", unit.optString("unit_name"))
				.put("to_date", date).put("pay_method", "0").put("sch_id", schId).put("detl_id", detlId);
		for (String k : new String[] {"health_card", "add_time", "state", "cancel"}) {
			if (!o.has(k)) {
				o.put(k, k.equals("add_time") ? now() : "");
			}
		}
	}

	void mention(String fId, String text) throws JSONException {
		t("mentions").add(new JSONObject().put("lid", id()).put("f_id", fId).put("text", text).put("time", now()));
	}

	// ---- endpoints ----

	JSONObject call(String module, String action, Map<String, String> q) throws JSONException {
		String city = city(q);
		switch (module + "/" + action) {
		case "base/getCity":
			return ok("", arr(t("cities"), "city_id", "city_name"));
		case "base/getMain":
			return ok("", new JSONObject().put("list", arr(inCity("banners", city), "image", "unit_id", "link", "title")));
		case "base/getHot":
			return ok("", arr(inCity("hot", city), "text"));
		case "sys/sendSms":
			return sendSms(q);
		case "sys/feedback": {
			String content = q.getOrDefault("content", "").trim();
			if (content.isEmpty()) {
				return fail("请输入反馈内容");
			}
			t("feedback").add(new JSONObject().put("phone", q.getOrDefault("phone", "")).put("city_id", city)
					.put("content", content).put("time", now()));
			return ok("提交成功，感谢您的反馈", null);
		}
		case "user/doLogin": {
			JSONObject u = find("users", "phone", q.getOrDefault("phone", "").trim());
			if (u == null) {
				return fail("该手机号尚未注册");
			}
			if (!u.optString("password").equals(q.getOrDefault("password", ""))) {
				return fail("账号或密码错误");
			}
			return ok("登录成功", new JSONObject().put("f_id", u.optString("f_id")));
		}
		case "user/doRegister":
			return register(q);
		case "user/setPwd":
		case "user/updPwd": {
			JSONObject u = user(q);
			String pwd = q.getOrDefault(action.equals("setPwd") ? "password" : "newpwd", "");
			if (u == null) {
				return fail("用户不存在，请重新获取验证码");
			}
			if (action.equals("updPwd") && !u.optString("password").equals(q.getOrDefault("oldpwd", ""))) {
				return fail("原密码错误");
			}
			if (pwd.length() < 6) {
				return fail("密码至少6位");
			}
			u.put("password", pwd);
			return ok(action.equals("setPwd") ? "密码设置成功" : "密码修改成功", null);
		}
		case "user/getUserInfo": {
			JSONObject u = user(q);
			if (u == null) {
				return fail("请先登录");
			}
			if (q.getOrDefault("type", "0").equals("1")) {
				return ok("", arr(where("members", "f_id", u.optString("f_id"), "self", "0"), USER_KEYS));
			}
			return ok("", pick(self(u.optString("f_id")), USER_KEYS).put("phone", u.optString("phone")).put("avatar", avatar(u)));
		}
		case "user/getHome": {
			JSONObject u = user(q);
			if (u == null) {
				return fail("请先登录");
			}
			String num = String.valueOf(where("members", "f_id", u.optString("f_id"), "self", "0").size());
			return ok("", new JSONObject().put("truename", self(u.optString("f_id")).optString("truename"))
					.put("person_num", num).put("member_num", num).put("avatar", avatar(u)));
		}
		case "user/doFamily": {
			JSONObject u = user(q);
			if (u == null) {
				return fail("请先登录");
			}
			saveMember(self(u.optString("f_id")), q);
			if (q.containsKey("phone")) {
				// the change-phone step: the new number is also the login account
				u.put("phone", q.get("phone").trim());
			}
			return ok("保存成功", null);
		}
		case "user/doMember":
			return doMember(q);
		case "user/delMember": {
			JSONObject u = user(q);
			JSONObject m = u == null ? null : find("members", "f_id", u.optString("f_id"), "member_id", q.getOrDefault("member_id", ""));
			if (m == null || m.optString("self").equals("1")) {
				return fail(u == null ? "请先登录" : "该成员不能删除");
			}
			t("members").remove(m);
			return ok("删除成功", null);
		}
		case "user/getMarkList": {
			JSONObject u = user(q);
			if (u == null) {
				return fail("请先登录");
			}
			JSONArray a = new JSONArray();
			for (JSONObject m : page(reversed(where("marks", "f_id", u.optString("f_id"), "type", "1")), q)) {
				JSONObject doc = find("doctors", "doctor_id", m.optString("type_id"));
				JSONObject dep = find("deps", "dep_id", doc.optString("dep_id"));
				a.put(pick(doc, "doctor_id", "doctor_name", "dep_id", "zcid").put("dep_name", dep.optString("dep_name"))
						.put("unit_id", dep.optString("unit_id")).put("unit_name", unitOf(dep).optString("unit_name")));
			}
			return ok("", a);
		}
		case "user/doMark": {
			JSONObject u = user(q);
			String type = q.getOrDefault("type", "1"), typeId = q.getOrDefault("type_id", "");
			if (u == null) {
				return fail("请先登录");
			}
			if (find("doctors", "doctor_id", typeId) == null) {
				return fail("医生不存在");
			}
			JSONObject m = find("marks", "f_id", u.optString("f_id"), "type", type, "type_id", typeId);
			if (m != null) {
				t("marks").remove(m);
				return ok("已取消收藏", null);
			}
			t("marks").add(new JSONObject().put("f_id", u.optString("f_id")).put("type", type).put("type_id", typeId));
			return ok("收藏成功", null);
		}
		case "news/getIndex": {
			List<JSONObject> rows = page(inCity("news", city), q);
			String[] keys = {"new_id", "title", "description", "image", "url"};
			JSONArray adv = new JSONArray();
			for (int i = 0; num(q.getOrDefault("p", "1"), 1) <= 1 && i < Math.min(3, rows.size()); i++) {
				adv.put(pick(rows.get(i), keys));
			}
			return ok("", new JSONObject().put("adv", adv).put("list", arr(rows, keys)));
		}
		case "news/getComment":
			return comments("news", q.getOrDefault("new_id", ""), q);
		case "ill/getComment":
			return comments("ill", q.getOrDefault("ill_id", ""), q);
		case "news/doComment": {
			JSONObject u = user(q);
			String content = q.getOrDefault("content", "").trim(), newId = q.getOrDefault("new_id", "");
			if (u == null) {
				return fail("请先登录后再评论");
			}
			if (content.isEmpty() || find("news", "new_id", newId) == null) {
				return fail(content.isEmpty() ? "请输入评论内容" : "资讯不存在");
			}
			String phone = u.optString("phone");
			t("comments").add(new JSONObject().put("cid", id()).put("target", "news").put("target_id", newId)
					.put("f_id", u.optString("f_id")).put("user_name", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone)
					.put("add_time", now()).put("status", "0").put("content", content));
			return ok("评论成功，等待审核", null);
		}
		case "ill/getDepList": {
			JSONObject ill = find("ills", "ill_id", q.getOrDefault("ill_id", ""));
			JSONArray a = new JSONArray();
			for (String depId : ill == null ? new String[0] : ill.optString("deps").split(",")) {
				JSONObject dep = find("deps", "dep_id", depId);
				if (dep != null && depInCity(dep, city)) {
					a.put(unitRow(unitOf(dep), dep));
				}
			}
			return ok("", a);
		}
		case "ill/getDocList": {
			String ill = q.getOrDefault("ill_id", "");
			JSONArray a = new JSONArray();
			for (JSONObject d : t("doctors")) {
				if (("," + d.optString("ills") + ",").contains("," + ill + ",") && depInCity(d, city)) {
					a.put(doctorRow(d));
				}
			}
			return ok("", new JSONObject().put("list", a));
		}
		case "ill/getIllInfo": {
			JSONObject ill = find("ills", "ill_id", q.getOrDefault("ill_id", ""));
			String[][] sections = {{"cause", "symptom"}, {"guahao_dep", "notice", "type_dep"}, {"diagnosis"},
					{"chinese_treat", "modern_trad"}, {"prevent", "nurse"}};
			int type = num(q.getOrDefault("type", "0"), -1);
			if (ill == null || type < 0 || type >= sections.length) {
				return fail("暂无该疾病资料");
			}
			return ok("", pick(ill, sections[type]).put("ill_id", ill.optString("ill_id")).put("ill_name", ill.optString("ill_name")));
		}
		case "navi/getDepList":
			return naviDepList(city, q.getOrDefault("cat_no", ""));
		case "navi/getUnitList": {
			JSONArray a = new JSONArray();
			String catNo = q.getOrDefault("cat_no", "");
			for (JSONObject dep : t("deps")) {
				if ((dep.optString("sub_no").equals(catNo) || dep.optString("cat_no").equals(catNo)) && depInCity(dep, city)) {
					a.put(unitRow(unitOf(dep), dep));
				}
			}
			return ok("", a);
		}
		case "unit/getUnitList": {
			JSONArray area = new JSONArray().put(new JSONObject().put("area_id", "0").put("area_name", "全部"));
			JSONObject list = new JSONObject().put("0", new JSONArray());
			for (JSONObject a : where("areas", "city_id", city)) {
				area.put(pick(a, "area_id", "area_name"));
				list.put(a.optString("area_id"), new JSONArray());
			}
			for (JSONObject u : where("units", "city_id", city)) {
				JSONObject row = unitRow(u, null);
				list.getJSONArray("0").put(row);
				if (list.has(u.optString("area_id"))) {
					list.getJSONArray(u.optString("area_id")).put(row);
				}
			}
			return ok("", new JSONObject().put("area", area).put("list", list));
		}
		case "unit/getUnitDetal": {
			JSONObject u = find("units", "unit_id", q.getOrDefault("unit_id", ""));
			return u == null ? fail("医院不存在") : ok("", unitRow(u, null));
		}
		case "dep/getDepList":
			return depList(q.getOrDefault("unit_id", ""));
		case "dep/getDocList": {
			String depId = q.getOrDefault("dep_id", ""), unitId = q.getOrDefault("unit_id", "");
			List<JSONObject> docs = new ArrayList<>();
			for (JSONObject d : t("doctors")) {
				JSONObject u = unitOf(d);
				// unit_id may hold a unit name (navi quirk), so the department decides when given.
				if (depId.isEmpty() ? u.optString("unit_id").equals(unitId) || u.optString("unit_name").equals(unitId)
						: d.optString("dep_id").equals(depId)) {
					docs.add(d);
				}
			}
			JSONArray a = new JSONArray();
			for (JSONObject d : page(docs, q)) {
				a.put(doctorRow(d));
			}
			return ok("", new JSONObject().put("list", a));
		}
		case "doc/getDocDetal":
			return docDetal(q);
		case "sch/getSchDetl": {
			JSONArray a = new JSONArray();
			for (String schId : q.getOrDefault("sch_id", "").split("\\|")) {
				for (JSONObject s : where("slots", "sch_id", schId)) {
					a.put(pick(s, "sch_id", "detl_id", "begin_time", "end_time").put("num", s.optString("booked") + "/" + s.optString("total")));
				}
			}
			return ok("", a);
		}
		case "order/doConfirm":
		case "order/doSubmit":
			return order(action.equals("doSubmit"), q);
		case "order/getList": {
			JSONObject u = user(q);
			if (u == null) {
				return fail("请先登录");
			}
			List<JSONObject> rows = q.getOrDefault("type", "0").equals("1")
					? where("orders", "f_id", u.optString("f_id"), "state", "待就诊") : where("orders", "f_id", u.optString("f_id"));
			return ok("", arr(page(reversed(rows), q), ORDER_KEYS));
		}
		case "order/cancelOrder": {
			JSONObject u = user(q);
			String no = q.getOrDefault("order_id", q.getOrDefault("order_no", ""));
			JSONObject o = u == null ? null : find("orders", "f_id", u.optString("f_id"), "order_no", no);
			if (o == null || !o.optString("cancel").equals("1")) {
				return fail(o == null ? "订单不存在" : "该订单不能取消");
			}
			o.put("state", "已取消").put("cancel", "0");
			JSONObject slot = find("slots", "detl_id", o.optString("detl_id"));
			if (slot != null) {
				slot.put("booked", String.valueOf(Math.max(0, n(slot, "booked") - 1)));
			}
			mention(u.optString("f_id"), "您已取消" + o.optString("to_date") + " " + o.optString("doctor_name") + "医生的预约");
			return ok("取消成功", null);
		}
		case "notice/mine":
			return noticeMine(city, q);
		case "notice/health": {
			int last = num(q.getOrDefault("notice_id", "0"), 0);
			JSONArray a = new JSONArray();
			for (JSONObject h : inCity("health", city)) {
				if (n(h, "notice_id") > last) {
					a.put(new JSONObject().put("notice_id", h.optString("notice_id")).put("list", h.getJSONArray("list")));
				}
			}
			return ok("", a);
		}
		case "notice/active": {
			JSONObject u = user(q);
			return u == null ? fail("请先登录") : ok("", arr(page(reversed(where("mentions", "f_id", u.optString("f_id"))), q), "lid", "text", "time"));
		}
		case "thks/getThkList": {
			List<JSONObject> rows = where("thanks", "doctor_id", q.getOrDefault("doc_id", ""), "msg_type", q.getOrDefault("msg_type", "0"));
			JSONArray list = new JSONArray();
			for (JSONObject r : page(rows, q)) {
				list.put(pick(r, "msg_id", "username", "add_time", "content", "assess", "effect", "renum").put("relist", r.optJSONArray("relist")));
			}
			return ok("", new JSONObject().put("total", String.valueOf(rows.size())).put("list", list));
		}
		default:
			return fail("未知接口 " + module + "/" + action);
		}
	}

	JSONObject sendSms(Map<String, String> q) throws JSONException {
		String phone = q.getOrDefault("phone", "").trim(), type = q.getOrDefault("type", "0");
		if (!phone.matches("1\\d{10}")) {
			return fail("请输入正确的手机号码");
		}
		JSONObject u = find("users", "phone", phone);
		if (u != null && !type.equals("1")) {
			return fail("该手机号已注册");
		}
		if (u == null && type.equals("1")) {
			return fail("该手机号尚未注册");
		}
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[mapi] SMS to " + phone + ": " + code);
		JSONObject d = new JSONObject().put("code", code);
		if (u != null) {
			d.put("f_id", u.optString("f_id"));
		}
		return ok("验证码已发送", d);
	}

	JSONObject register(Map<String, String> q) throws JSONException {
		String phone = q.getOrDefault("phone", "").trim(), pwd = q.getOrDefault("password", "");
		if (!phone.matches("1\\d{10}")) {
			return fail("请输入正确的手机号码");
		}
		if (find("users", "phone", phone) != null) {
			return fail("该手机号已注册");
		}
		if (pwd.length() < 6 || q.getOrDefault("truename", "").trim().isEmpty()) {
			return fail(pwd.length() < 6 ? "密码至少6位" : "请输入真实姓名");
		}
		String fId = id();
		t("users").add(new JSONObject().put("f_id", fId).put("phone", phone).put("password", pwd).put("avatar", ""));
		JSONObject m = new JSONObject().put("member_id", id()).put("f_id", fId).put("self", "1");
		for (String k : USER_KEYS) {
			m.put(k, m.optString(k));
		}
		Map<String, String> p = new HashMap<>(q);
		p.put("birthday", q.getOrDefault("birth", ""));
		saveMember(m.put("phone", phone), p);
		String card = m.optString("card");
		if (m.optString("card_type").equals("1") && card.length() == 18) {
			// 身份证: the birthday and sex (digit 17, odd 男 "0") come from the number.
			m.put("birth", card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14))
					.put("sex", String.valueOf((card.charAt(16) - '0' + 1) % 2));
		}
		t("members").add(m);
		return ok("注册成功", new JSONObject().put("f_id", fId));
	}

	/** Copies the profile fields a save request sends (trimmed) into a member row. */
	void saveMember(JSONObject m, Map<String, String> q) throws JSONException {
		String[][] keys = {{"truename", "truename"}, {"sex", "sex"}, {"card_type", "card_type"}, {"card", "card"},
				{"phone", "phone"}, {"birthday", "birth"}, {"bloodtype", "bloodtype"}, {"job", "job"}, {"marry", "marry"},
				{"area_id", "area_id"}, {"addr", "addr"}, {"social_card", "health_card"}};
		for (String[] k : keys) {
			if (q.containsKey(k[0])) {
				String v = q.get(k[0]).trim();
				m.put(k[1], k[1].equals("sex") ? v.replace("男", "0").replace("女", "1") : v);
			}
		}
		// The residence picker (AreaActivity) offers the cities; a district id also names one.
		JSONObject area = find("areas", "area_id", m.optString("area_id"));
		JSONObject city = find("cities", "city_id", m.optString("area_id"));
		m.put("area_name", area != null ? area.optString("area_name") : city != null ? city.optString("city_name") : "");
	}

	JSONObject doMember(Map<String, String> q) throws JSONException {
		JSONObject u = user(q);
		if (u == null) {
			return fail("请先登录");
		}
		String memberId = q.getOrDefault("member_id", "").trim();
		JSONObject m;
		if (memberId.isEmpty()) {
			if (q.getOrDefault("truename", "").trim().isEmpty()) {
				return fail("请输入成员姓名");
			}
			m = new JSONObject().put("member_id", id()).put("f_id", u.optString("f_id")).put("self", "0");
			for (String k : USER_KEYS) {
				m.put(k, m.optString(k));
			}
			t("members").add(m);
		} else if ((m = find("members", "f_id", u.optString("f_id"), "member_id", memberId)) == null) {
			return fail("成员不存在");
		}
		saveMember(m, q);
		return ok("保存成功", null);
	}

	JSONObject naviDepList(String city, String catNo) throws JSONException {
		List<JSONObject> deps = new ArrayList<>();
		List<String> subs = new ArrayList<>();
		for (JSONObject dep : where("deps", "cat_no", catNo)) {
			if (depInCity(dep, city)) {
				deps.add(dep);
				if (!subs.contains(dep.optString("sub_no"))) {
					subs.add(dep.optString("sub_no"));
				}
			}
		}
		// One kind of department in the category: list its hospitals (type "0"); else the kinds.
		JSONArray dep = new JSONArray(), unit = new JSONArray();
		for (String sub : subs) {
			List<JSONObject> docs = new ArrayList<>();
			String name = "";
			for (JSONObject d : deps) {
				if (d.optString("sub_no").equals(sub)) {
					docs.addAll(where("doctors", "dep_id", d.optString("dep_id")));
					name = d.optString("dep_name");
					if (subs.size() == 1) {
						unit.put(unitRow(unitOf(d), d));
					}
				}
			}
			dep.put(new JSONObject().put("cat_no", sub).put("dep_id", "").put("dep_name", name).put("left_num", leftText(docs)));
		}
		return subs.size() == 1 ? ok("", new JSONObject().put("type", "0").put("unit", unit))
				: ok("", new JSONObject().put("type", "1").put("dep", dep));
	}

	JSONObject depList(String unitId) throws JSONException {
		JSONObject unit = find("units", "unit_id", unitId);
		if (unit == null) {
			return fail("医院不存在");
		}
		JSONArray classes = new JSONArray();
		for (JSONObject c : t("classes")) {
			JSONArray pubcat = new JSONArray();
			for (JSONObject cat : t("cats")) {
				JSONArray list = new JSONArray();
				for (JSONObject dep : where("deps", "unit_id", unitId, "class_id", c.optString("class_id"), "cat_no", cat.optString("cat_no"))) {
					list.put(depRow(dep));
				}
				if (list.length() > 0) {
					pubcat.put(pick(cat, "cat_no", "cat_name").put("list", list));
				}
			}
			if (pubcat.length() > 0) {
				classes.put(pick(c, "class_id", "class_name").put("pubcat", pubcat));
			}
		}
		return ok("", new JSONObject().put("yuyue_time", unit.optString("yuyue_time")).put("unit_list", classes));
	}

	JSONObject docDetal(Map<String, String> q) throws JSONException {
		JSONObject doc = find("doctors", "doctor_id", q.getOrDefault("doc_id", ""));
		if (doc == null) {
			return fail("医生不存在");
		}
		JSONObject u = user(q);
		String id = doc.optString("doctor_id");
		JSONObject d = doctorRow(doc);
		d.put("amt", doc.optString("amt")).put("detail", doc.optString("detail")).put("next_time", doc.optString("next_time"))
				.put("yuyue_num", String.valueOf(n(doc, "yuyue_num") + where("orders", "doctor_id", id).size()
						- where("orders", "doctor_id", id, "state", "已取消").size()))
				.put("thks_num", String.valueOf(where("thanks", "doctor_id", id, "msg_type", "0").size()))
				.put("exper_num", String.valueOf(where("thanks", "doctor_id", id, "msg_type", "1").size()))
				.put("collect", u != null && find("marks", "f_id", u.optString("f_id"), "type", "1", "type_id", id) != null ? "1" : "0");
		JSONArray list = new JSONArray();
		for (JSONObject s : where("schedules", "doctor_id", id)) {
			int[] c = new int[2];
			for (JSONObject slot : where("slots", "sch_id", s.optString("sch_id"))) {
				c[0] += n(slot, "booked");
				c[1] += n(slot, "total");
			}
			list.put(state(new JSONObject().put("date", s.optString("date") + " " + s.optString("week") + " " + s.optString("half"))
					.put("sch", new JSONArray().put(s.optString("sch_id"))), c));
		}
		return ok("", d.put("list", list));
	}

	/** order/doConfirm (preview, submit false) and order/doSubmit (the booking). */
	JSONObject order(boolean submit, Map<String, String> q) throws JSONException {
		JSONObject u = user(q);
		if (u == null) {
			return fail("请先登录");
		}
		JSONObject slot = find("slots", "detl_id", q.getOrDefault("detl_id", ""));
		if (slot == null) {
			return fail("该号源不存在");
		}
		JSONObject sch = find("schedules", "sch_id", slot.optString("sch_id"));
		JSONObject doc = find("doctors", "doctor_id", sch.optString("doctor_id"));
		JSONObject unit = unitOf(doc);
		String fId = u.optString("f_id");
		String date = sch.optString("date") + " " + sch.optString("half") + " " + slot.optString("begin_time") + "-" + slot.optString("end_time");
		if (!submit) {
			JSONArray members = new JSONArray().put(pick(self(fId), "member_id", "truename", "health_card"));
			for (JSONObject m : where("members", "f_id", fId, "self", "0")) {
				members.put(pick(m, "member_id", "truename", "health_card"));
			}
			return ok("", pick(unit, "unit_id", "unit_name", "need_clinc_no", "clinic_no_name").put("doctor_name", doc.optString("doctor_name"))
					.put("dep_name", find("deps", "dep_id", doc.optString("dep_id")).optString("dep_name"))
					.put("level_name", titles.optString(doc.optString("zcid"))).put("guahao_amt", doc.optString("amt"))
					.put("to_date", date).put("member", members));
		}
		JSONObject m = find("members", "f_id", fId, "member_id", q.getOrDefault("member_id", ""));
		String card = q.getOrDefault("health_card", "").trim();
		if (m == null) {
			return fail("请选择就诊人");
		}
		if (n(slot, "booked") >= n(slot, "total")) {
			return fail("该时段号源已约满，请选择其他时段");
		}
		for (JSONObject o : where("orders", "member_id", m.optString("member_id"), "detl_id", slot.optString("detl_id"))) {
			if (o.optString("state").equals("待就诊")) {
				return fail("该就诊人已预约过该时段");
			}
		}
		if (!unit.optString("need_clinc_no").equals("0") && card.isEmpty()) {
			return fail("请输入" + unit.optString("clinic_no_name"));
		}
		slot.put("booked", String.valueOf(n(slot, "booked") + 1));
		String no = new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id();
		JSONObject o = new JSONObject().put("order_no", no).put("f_id", fId).put("health_card", card)
				.put("state", "待就诊").put("cancel", "1").put("begin_time", slot.optString("begin_time"))
				.put("end_time", slot.optString("end_time"));
		fillOrder(o, m, doc, sch.optString("date"), sch.optString("sch_id"), slot.optString("detl_id"));
		t("orders").add(o);
		if (!card.isEmpty()) {
			m.put("health_card", card);
		}
		mention(fId, "您已成功预约" + date + " " + o.optString("unit_name") + o.optString("doctor_name") + "医生");
		return ok("预约成功", new JSONObject().put("order_no", no).put("phone", u.optString("phone"))
				.put("tips", "请于就诊当天提前30分钟凭预约短信到" + o.optString("unit_name") + "取号。"));
	}

	JSONObject noticeMine(String city, Map<String, String> q) throws JSONException {
		String[] last = (q.getOrDefault("sys_id", "") + "|0|0|0").split("\\|");
		List<JSONObject> syst = reversed(inCity("syst", city));
		int systNum = 0, newsNum = 0, mineNum = 0;
		for (JSONObject s : syst) {
			systNum += n(s, "id") > num(last[0], 0) ? 1 : 0;
		}
		for (JSONObject h : inCity("health", city)) {
			newsNum += n(h, "notice_id") > num(last[1], 0) ? 1 : 0;
		}
		// The mentions are counted for the f_id sent (none while logged out).
		JSONObject u = user(q);
		for (JSONObject m : u == null ? List.<JSONObject>of() : where("mentions", "f_id", u.optString("f_id"))) {
			mineNum += n(m, "lid") > num(last[2], 0) ? 1 : 0;
		}
		return ok("", new JSONObject().put("syst_num", String.valueOf(systNum)).put("news_num", String.valueOf(newsNum))
				.put("mine_num", String.valueOf(mineNum)).put("syst", arr(syst, "id", "title", "time", "content")));
	}

	JSONObject comments(String target, String id, Map<String, String> q) throws JSONException {
		JSONObject u = user(q);
		List<JSONObject> rows = new ArrayList<>();
		for (JSONObject c : reversed(where("comments", "target", target, "target_id", id))) {
			// Pending comments are shown to their writer only.
			if (c.optString("status").equals("1") || u != null && c.optString("f_id").equals(u.optString("f_id"))) {
				rows.add(c);
			}
		}
		return ok("", new JSONObject().put("count", String.valueOf(rows.size()))
				.put("list", arr(page(rows, q), "user_name", "add_time", "status", "content")));
	}
}
