// Part of the stand-in for the app's backend: the account page, balance / score / earnings logs, invite, pay password, events.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** user_center, user_log, uc_talk, uc_invite, payment, eventlist. */
final class AccountApi {
	private final Data d;

	AccountApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("user_center/index", this::center);
		routes.put("user_center/friend_links", r -> {
			JSONObject o = Data.ok();
			o.put("friend_links", d.list("links"));
			return o;
		});
		routes.put("user_log/money", r -> logs(r, "money"));
		routes.put("user_log/score", r -> logs(r, "score"));
		routes.put("user_log/huihong_index", this::earningsByDay);
		routes.put("user_log/hh_money_list", this::earnings);
		routes.put("uc_talk/address", r -> {
			JSONObject o = Data.ok();
			o.put("is_show", d.settings.getIntValue("kf_show"));
			o.put("url", d.settings.getString("kf_url"));
			return o;
		});
		routes.put("uc_invite/index", this::invite);
		routes.put("payment/pay_check", this::payCheck);
		routes.put("eventlist/index", this::events);
	}

	/** The user's account data (when logged in) and the account page's three grid groups (always). */
	private JSONObject center(Req r) {
		JSONObject o = r.user == null ? Data.notLogin() : Data.ok();
		o.put("center_info", d.root.getJSONArray("grids"));
		if (r.user != null) {
			JSONObject u = r.user;
			o.put("user_name", u.getString("user_name"));
			o.put("user_avatar", u.getString("avatar"));
			o.put("user_money_format", Data.money(u.getDoubleValue("money")));
			o.put("user_score", String.valueOf(u.getIntValue("score")));
			o.put("level_name", u.getString("level_name"));
			o.put("create_time", String.valueOf(u.getLongValue("create_time")));
			o.put("hm_level", u.getIntValue("hm_level"));
			o.put("is_uc_top", u.getIntValue("is_uc_top"));
		}
		return o;
	}

	/** The user's balance (money) or score log lines, newest first. */
	private JSONObject logs(Req r, String kind) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (JSONObject log : d.where("logs", "user_id", r.userId(), "log_time")) {
			if (log.getDoubleValue(kind) != 0) {
				JSONObject line = new JSONObject();
				line.put("log_time", String.valueOf(log.getLongValue("log_time")));
				line.put("money", String.format("%.2f", log.getDoubleValue("money")));
				line.put("score", String.valueOf(log.getIntValue("score")));
				line.put("log_info", log.getString("log_info"));
				lines.add(line);
			}
		}
		return d.paged(Data.ok(), "list", lines, r);
	}

	/** The user's earnings summed by day (newest first), yesterday's and all-time sums, and the pool of all users. */
	private JSONObject earningsByDay(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> mine = d.where("earnings", "user_id", r.userId(), "create_time");
		Map<String, Double> byDay = new LinkedHashMap<String, Double>();
		double total = 0;
		double yesterday = 0;
		for (JSONObject e : mine) {
			double m = e.getDoubleValue("money");
			long t = e.getLongValue("create_time");
			String day = Data.time(t, "yyyy-MM-dd");
			byDay.put(day, Data.round(byDay.containsKey(day) ? byDay.get(day) + m : m));
			total += m;
			if (t >= d.dayStart(-1) && t < d.dayStart(0)) {
				yesterday += m;
			}
		}
		double pool = 0;
		for (JSONObject e : d.where("earnings", null, null, null)) {
			pool += e.getDoubleValue("money");
		}
		List<JSONObject> days = new ArrayList<JSONObject>();
		for (Map.Entry<String, Double> e : byDay.entrySet()) {
			JSONObject day = new JSONObject();
			day.put("ext", e.getKey());
			day.put("money", e.getValue());
			days.add(day);
		}
		JSONObject o = d.paged(Data.ok(), "list", days, r);
		o.put("page_title", d.settings.getString("huihong_title"));
		o.put("yesd_money", String.format("%.2f", yesterday));
		o.put("qty", String.valueOf(mine.size()));
		o.put("total", String.format("%.2f", total));
		o.put("hh_money", String.format("%.2f", pool));
		o.put("url", d.settings.getString("huihong_url"));
		return o;
	}

	/** The user's earnings one by one, newest first. */
	private JSONObject earnings(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (JSONObject e : d.where("earnings", "user_id", r.userId(), "create_time")) {
			JSONObject line = new JSONObject();
			line.put("ext", Data.time(e.getLongValue("create_time"), "yyyy-MM-dd HH:mm") + " " + e.getString("info"));
			line.put("money", String.format("%.2f", e.getDoubleValue("money")));
			lines.add(line);
		}
		JSONObject o = d.paged(Data.ok(), "list", lines, r);
		o.put("page_title", d.settings.getString("huihong_detail_title"));
		return o;
	}

	private JSONObject invite(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		JSONObject o = Data.ok();
		o.put("invite_code", r.user.getString("invite_code"));
		o.put("share_url", d.settings.getString("share_url") + "?invite=" + r.user.getString("invite_code"));
		return o;
	}

	/** Checks the user's pay password. */
	private JSONObject payCheck(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		if (r.str("pay_pwd").isEmpty()) {
			return Data.fail("请输入支付密码");
		}
		if (!r.str("pay_pwd").equals(r.user.getString("pay_pwd"))) {
			return Data.fail("支付密码错误");
		}
		return Data.ok();
	}

	/** Events of the category (cate_id 0 = all) and city (city_id absent or 0 = all), paged. */
	private JSONObject events(Req r) {
		int cate = r.num("cate_id", 0);
		int city = r.num("city_id", 0);
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray all = d.list("events");
		for (int i = 0; i < all.size(); i++) {
			JSONObject e = all.getJSONObject(i);
			if ((cate == 0 || e.getIntValue("cate_id") == cate) && (city == 0 || e.getIntValue("city_id") == city)) {
				found.add(e);
			}
		}
		return d.paged(Data.ok(), "item", found, r);
	}
}
