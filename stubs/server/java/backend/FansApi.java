// Part of the stand-in for the app's backend: fans and members by level, the referrer, bought upgrades.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * fans, uc_customer, uc_pid. Fans are the users one to three levels below in the referrer chain (pid);
 * members are fans with an hm_level above 0.
 */
final class FansApi {
	private final Data d;

	FansApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("fans/fans_num", r -> counts(r, false));
		routes.put("fans/hy_num", r -> counts(r, true));
		routes.put("uc_customer/index", this::customers);
		routes.put("uc_customer/upgrade_list", this::upgrades);
		routes.put("uc_pid/index", this::referrer);
		routes.put("uc_pid/bind_pid", this::bind);
	}

	private void titles(JSONObject o) {
		for (int i = 1; i <= 4; i++) {
			o.put("page_title" + i, d.settings.getString("fans_title" + i));
		}
	}

	private JSONObject counts(Req r, boolean members) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> fans = d.fans(r.userId(), 0, members);
		List<JSONObject> counted = new ArrayList<JSONObject>();
		for (JSONObject f : fans) {
			JSONObject c = new JSONObject();
			c.put("user_id", f.getIntValue("id"));
			counted.add(c);
		}
		JSONObject o = Data.ok();
		o.put("page_title", d.settings.getString(members ? "members_title" : "fans_title"));
		titles(o);
		o.put("list", d.countByLevel(r.userId(), counted));
		return o;
	}

	/** The fans (type "pid") or members (type "join_pid") at level tag (0 = all levels), newest first. */
	private JSONObject customers(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		boolean members = "join_pid".equals(r.str("type"));
		List<JSONObject> found = d.fans(r.userId(), r.num("tag", 0), members);
		found.sort((a, b) -> Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (JSONObject u : found) {
			JSONObject row = new JSONObject();
			row.put("user_name", u.getString("user_name"));
			String mobile = u.getString("mobile");
			row.put("mobile", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
			row.put("format_create_time", Data.time(u.getLongValue("create_time"), "yyyy-MM-dd"));
			rows.add(row);
		}
		JSONObject o = d.paged(Data.ok(), "list", rows, r);
		o.put("page_title", d.settings.getString(members ? "members_title" : "fans_title"));
		titles(o);
		o.put("upgrade_title1", members ? d.settings.getString("upgrade_list_title") : "");
		return o;
	}

	/** The user's upgrade orders with their place among all upgrade orders (oldest first = 1). */
	private JSONObject upgrades(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		JSONObject o = d.ownOrders(r, "upgrade_orders", "up");
		o.put("page_title", d.settings.getString("upgrade_list_title"));
		for (int i = 1; i <= 5; i++) {
			o.put("up_t" + i, d.settings.getString("up_t" + i));
		}
		return o;
	}

	/** The user's referrer (is_pid 1 with its data) or is_pid 0. */
	private JSONObject referrer(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		JSONObject o = Data.ok();
		JSONObject p = d.user(r.user.getIntValue("pid"));
		o.put("is_pid", p == null ? 0 : 1);
		if (p != null) {
			o.put("user_avatar", p.getString("avatar"));
			o.put("user_name", p.getString("user_name"));
			o.put("mobile", p.getString("mobile"));
			o.put("level_id", p.getString("level_name"));
			o.put("hm_level", p.getIntValue("hm_level"));
		}
		return o;
	}

	/** Binds the user with that mobile as referrer: once only, a known user, not oneself nor one's own fan. */
	private JSONObject bind(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		if (d.user(r.user.getIntValue("pid")) != null) {
			return Data.fail("已绑定推荐人");
		}
		String mobile = r.str("pid_mobile");
		if (mobile.isEmpty()) {
			return Data.fail("请输入推荐人手机号");
		}
		JSONObject p = d.find("users", "mobile", mobile);
		if (p == null) {
			return Data.fail("该手机号未注册");
		}
		if (p == r.user) {
			return Data.fail("不能绑定自己");
		}
		for (JSONObject u = p; u != null; u = d.user(u.getIntValue("pid"))) {
			if (u.getIntValue("pid") == r.userId()) {
				return Data.fail("不能绑定自己的下级");
			}
		}
		r.user.put("pid", p.getIntValue("id"));
		JSONObject o = Data.ok();
		o.put("info", "绑定成功");
		return o;
	}
}
