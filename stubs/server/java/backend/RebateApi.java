// Part of the stand-in for the app's backend: rebates, rebate withdraw and rebate ranks.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * uc_referrals, uc_withdraw, uc_top. A rebate is money a user earns from an order of a fan (from_user_id);
 * its level is where the fan stands below the user in the referrer chain. Withdrawn rebates move to the balance.
 */
final class RebateApi {
	private final Data d;

	RebateApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("uc_referrals/index", this::rebates);
		routes.put("uc_withdraw/index", r -> {
			if (r.user == null) {
				return Data.notLogin();
			}
			JSONObject o = Data.ok();
			o.put("total", withdrawable(r.userId()));
			o.put("min", d.settings.getIntValue("withdraw_min"));
			return o;
		});
		routes.put("uc_withdraw/done", this::withdraw);
		routes.put("uc_top/index", this::top);
		routes.put("uc_top/top_list", this::topList);
	}

	private double sum(List<JSONObject> items, String key) {
		double s = 0;
		for (JSONObject i : items) {
			s += i.getDoubleValue(key);
		}
		return Data.round(s);
	}

	private double withdrawable(int userId) {
		return Data.round(sum(d.where("rebates", "user_id", userId, null), "money") - sum(d.where("withdrawals", "user_id", userId, null), "money"));
	}

	private JSONObject rebates(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> mine = d.where("rebates", "user_id", r.userId(), "create_time");
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (JSONObject rb : mine) {
			JSONObject from = d.user(rb.getIntValue("from_user_id"));
			JSONObject line = new JSONObject();
			line.put("user_name", from == null ? "" : from.getString("user_name"));
			line.put("order_sn", rb.getString("order_sn"));
			line.put("format_create_time", Data.time(rb.getLongValue("create_time"), "yyyy-MM-dd HH:mm"));
			line.put("order_ext", Data.time(rb.getLongValue("pay_time"), "yyyy-MM-dd HH:mm"));
			line.put("moneyInfo", d.levelBelow(r.userId(), rb.getIntValue("from_user_id")) + "级返利 " + Data.money(rb.getDoubleValue("money")));
			lines.add(line);
		}
		JSONObject o = d.paged(Data.ok(), "list", lines, r);
		o.put("total_referral_money", sum(mine, "money"));
		return o;
	}

	/** Moves money (a whole amount, within the withdrawable rebates, a multiple of the minimum) to the balance. */
	private JSONObject withdraw(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		int money = r.num("money", 0);
		int min = d.settings.getIntValue("withdraw_min");
		double total = withdrawable(r.userId());
		if (money <= 0) {
			return Data.fail("请输入大于0的金额");
		}
		if (money > total) {
			return Data.fail("当前可提现余额为" + total);
		}
		if (min > 0 && money % min != 0) {
			return Data.fail("每次提现金额为" + min + "的倍数");
		}
		JSONObject w = new JSONObject();
		w.put("user_id", r.userId());
		w.put("money", money);
		w.put("create_time", d.now());
		d.insert("withdrawals", w);
		d.log(r.user, money, 0, "返利转入抵用券");
		return Data.ok();
	}

	/** Rebate sums per user id since the given time, highest first (ties by user id). */
	private List<Map.Entry<Integer, Double>> ranking(long since) {
		Map<Integer, Double> sums = new LinkedHashMap<Integer, Double>();
		for (JSONObject rb : d.where("rebates", null, null, null)) {
			if (rb.getLongValue("create_time") >= since) {
				int id = rb.getIntValue("user_id");
				sums.put(id, Data.round((sums.containsKey(id) ? sums.get(id) : 0) + rb.getDoubleValue("money")));
			}
		}
		List<Map.Entry<Integer, Double>> list = new ArrayList<Map.Entry<Integer, Double>>(sums.entrySet());
		Collections.sort(list, (a, b) -> a.getValue().equals(b.getValue()) ? a.getKey() - b.getKey() : Double.compare(b.getValue(), a.getValue()));
		return list;
	}

	/** 1 + how many users earned more since then. */
	private int rank(int userId, long since) {
		List<Map.Entry<Integer, Double>> list = ranking(since);
		double mine = 0;
		for (Map.Entry<Integer, Double> e : list) {
			if (e.getKey() == userId) {
				mine = e.getValue();
			}
		}
		int rank = 1;
		for (Map.Entry<Integer, Double> e : list) {
			if (e.getValue() > mine) {
				rank++;
			}
		}
		return rank;
	}

	private long weekStart() {
		return d.now() - 7 * 86400L;
	}

	private JSONObject top(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		List<JSONObject> mine = d.where("rebates", "user_id", r.userId(), null);
		JSONObject byLevel = new JSONObject();
		for (int level = 1; level <= 3; level++) {
			double s = 0;
			for (JSONObject rb : mine) {
				if (d.levelBelow(r.userId(), rb.getIntValue("from_user_id")) == level) {
					s += rb.getDoubleValue("money");
				}
			}
			byLevel.put(String.valueOf(level), Data.round(s));
		}
		JSONObject o = Data.ok();
		o.put("rank_week", rank(r.userId(), weekStart()));
		o.put("rank_all", rank(r.userId(), 0));
		o.put("my_money", byLevel);
		o.put("total_money", sum(mine, "money"));
		o.put("pic_rel_url", d.settings.getString("rank_pic_url"));
		return o;
	}

	/** The ranking of the last seven days (type 1) or of all time (type 0), paged, keyed by rank. */
	private JSONObject topList(Req r) {
		int type = r.num("type", 0);
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Map.Entry<Integer, Double> e : ranking(type == 1 ? weekStart() : 0)) {
			JSONObject u = d.user(e.getKey());
			JSONObject row = new JSONObject();
			row.put("name", u == null ? "" : u.getString("user_name"));
			row.put("money", e.getValue());
			rows.add(row);
		}
		JSONObject o = d.paged(Data.ok(), "list", rows, r);
		Map<String, Object> keyed = new LinkedHashMap<String, Object>();
		int first = (o.getJSONObject("page").getIntValue("page") - 1) * o.getJSONObject("page").getIntValue("page_size");
		List<?> page = (List<?>) o.get("list");
		for (int i = 0; i < page.size(); i++) {
			keyed.put(String.valueOf(first + i + 1), page.get(i));
		}
		o.put("list", keyed);
		return o;
	}
}
