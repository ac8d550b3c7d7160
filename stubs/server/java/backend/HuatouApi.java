// Part of the stand-in for the app's backend: the huatou hub (counts, my orders, ranks, goods, buying).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** huatou: huatou_num, fan_num, index, rank, e_rank, hs_index, buy_index, done. */
final class HuatouApi {
	private final Data d;

	HuatouApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("huatou/huatou_num", this::hub);
		routes.put("huatou/fan_num", r -> {
			if (r.user == null) {
				return Data.notLogin();
			}
			JSONObject o = Data.ok();
			o.put("page_title", d.settings.getString("huatou_title3"));
			o.put("list", d.countByLevel(r.userId(), d.where("huatou_orders", null, null, null)));
			return o;
		});
		routes.put("huatou/index", this::mine);
		routes.put("huatou/rank", r -> rank(r, 0, d.settings.getString("rank_title1")));
		routes.put("huatou/e_rank", r -> rank(r, d.monthStart(), d.settings.getString("rank_title2")));
		routes.put("huatou/hs_index", r -> {
			JSONArray goods = new JSONArray();
			for (JSONObject g : d.where("hs_goods", null, null, null)) {
				JSONObject item = g.clone();
				item.put("current_price_format", Data.money(g.getDoubleValue("current_price")));
				item.put("origin_price_format", Data.money(g.getDoubleValue("origin_price")));
				item.put("deal_scoreFormat", g.getIntValue("deal_score") + "积分");
				goods.add(item);
			}
			JSONObject o = Data.ok();
			o.put("page_title", d.settings.getString("huatou_title4"));
			o.put("item", goods);
			o.put("agreement_title", d.settings.getString("hs_agreement_title"));
			o.put("agreement_url", d.settings.getString("hs_agreement_url"));
			return o;
		});
		routes.put("huatou/buy_index", r -> {
			JSONObject o = Data.ok();
			o.put("price", d.settings.getString("huatou_price"));
			o.put("page_title", d.settings.getString("huatou_title5"));
			o.put("buy_title", d.settings.getString("huatou_buy_title"));
			o.put("is_agency", d.settings.getIntValue("is_agency"));
			o.put("area", d.list("areas"));
			return o;
		});
		routes.put("huatou/done", this::buy);
	}

	/** The hub: its titles, the orders of all users, of the user's fans by level, and whether huasheng is open. */
	private JSONObject hub(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		JSONObject o = Data.ok();
		o.put("page_title", d.settings.getString("huatou_title"));
		for (int i = 1; i <= 7; i++) {
			o.put("title" + i, d.settings.getString("huatou_title" + i));
		}
		boolean holds = !d.where("huatou_orders", "user_id", r.userId(), null).isEmpty();
		o.put("hs_status", holds ? 1 : 0);
		o.put("hs_msg", holds ? "" : d.settings.getString("hs_msg"));
		o.put("if_show", d.settings.getIntValue("rank_if_show"));
		o.put("rank_title1", d.settings.getString("rank_title1"));
		o.put("rank_title2", d.settings.getString("rank_title2"));
		o.put("ht_total_num", String.valueOf(d.list("huatou_orders").size()));
		o.put("list", d.countByLevel(r.userId(), d.where("huatou_orders", null, null, null)));
		o.put("url", d.settings.getString("huatou_url"));
		return o;
	}

	/** The user's orders with their place among all orders (oldest first = 1), newest first. */
	private JSONObject mine(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		JSONObject o = d.ownOrders(r, "huatou_orders", "ht");
		o.put("page_title", d.settings.getString("huatou_title2"));
		for (int i = 1; i <= 3; i++) {
			o.put("title" + i, d.settings.getString("my_huatou_title" + i));
		}
		return o;
	}

	/** Users by how many orders they placed since the given time, most first (ties by user id), paged. */
	private JSONObject rank(Req r, long since, String title) {
		Map<Integer, Integer> counts = new LinkedHashMap<Integer, Integer>();
		for (JSONObject order : d.where("huatou_orders", null, null, null)) {
			if (order.getLongValue("create_time") >= since) {
				counts.merge(order.getIntValue("user_id"), 1, Integer::sum);
			}
		}
		List<Map.Entry<Integer, Integer>> sorted = new ArrayList<Map.Entry<Integer, Integer>>(counts.entrySet());
		sorted.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey() - b.getKey() : b.getValue() - a.getValue());
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Map.Entry<Integer, Integer> e : sorted) {
			JSONObject u = d.user(e.getKey());
			JSONObject row = new JSONObject();
			row.put("num", rows.size() + 1);
			row.put("name", u == null ? "" : u.getString("user_name"));
			row.put("total", String.valueOf(e.getValue()));
			rows.add(row);
		}
		JSONObject o = d.paged(Data.ok(), "list", rows, r);
		o.put("page_title", title);
		return o;
	}

	/** Places an order: a known payment method, the current price, a known region where agency applies, a yyyyMMdd date. */
	private JSONObject buy(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		if (!d.isPayment(r.num("payment_id", 0))) {
			return Data.fail("请选择支付方式");
		}
		double price = d.settings.getDoubleValue("huatou_price");
		double money;
		try {
			money = Double.parseDouble(r.str("money"));
		} catch (NumberFormatException e) {
			return Data.fail("金额错误");
		}
		if (money != price) {
			return Data.fail("金额错误");
		}
		if (d.settings.getIntValue("is_agency") == 1 && !d.isRegion(r.num("region_id", 0))) {
			return Data.fail("请选择区域");
		}
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		day.setLenient(false);
		try {
			day.parse(r.str("huatou_date"));
		} catch (ParseException e) {
			return Data.fail("日期错误");
		}
		JSONObject order = new JSONObject();
		order.put("user_id", r.userId());
		order.put("order_sn", d.orderSn("HT"));
		order.put("money", money);
		order.put("payment_id", r.num("payment_id", 0));
		order.put("region_id", r.num("region_id", 0));
		order.put("huatou_date", r.str("huatou_date"));
		order.put("create_time", d.now());
		order.put("luck_time", 0);
		d.insert("huatou_orders", order);
		JSONObject o = Data.ok();
		o.put("order_id", order.getIntValue("id"));
		return o;
	}
}
