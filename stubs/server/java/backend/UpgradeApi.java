// Part of the stand-in for the app's backend: the membership upgrade (packages, payment methods, areas, orders).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** uc_upgrade: index (= up_index), notice, done, up_done. */
final class UpgradeApi {
	private final Data d;

	UpgradeApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("uc_upgrade/index", this::index);
		routes.put("uc_upgrade/up_index", this::index);
		routes.put("uc_upgrade/notice", this::notice);
		routes.put("uc_upgrade/done", r -> {
			if (r.user == null) {
				return Data.notLogin();
			}
			JSONObject pack = d.find("up_goods", "id", r.num("up_id", 0));
			if (pack == null) {
				return Data.fail("请选择升级等级");
			}
			double money;
			try {
				money = Double.parseDouble(r.str("money"));
			} catch (NumberFormatException e) {
				return Data.fail("金额错误");
			}
			return money != pack.getDoubleValue("current_price") ? Data.fail("金额错误") : order(r, pack);
		});
		routes.put("uc_upgrade/up_done", r -> {
			if (r.user == null) {
				return Data.notLogin();
			}
			JSONObject pack = d.find("up_goods", "id", r.num("up_g_id", 0));
			return pack == null ? Data.fail("请选择套餐") : order(r, pack);
		});
	}

	/** Packages, payment methods, areas and the page's texts; upgrade_num counts all upgrade orders. */
	private JSONObject index(Req r) {
		JSONObject o = Data.ok();
		o.put("payment_list", d.list("payments"));
		o.put("area", d.list("areas"));
		o.put("up_goods", d.list("up_goods"));
		o.put("price", d.settings.getString("upgrade_price"));
		o.put("is_agency", d.settings.getIntValue("is_agency"));
		o.put("upgrade_num", d.list("upgrade_orders").size());
		for (String key : new String[] { "is_pic", "pic_rel_url", "pic_url", "agreement_name1", "agreement_name2", "agreement_title", "agreement_url" }) {
			o.put(key, d.settings.get(key));
		}
		o.put("page_title", d.settings.getString("upgrade_title"));
		return o;
	}

	/** The notice html, where the detail lives (is_url 1: url is a web address, else a notice id), and the first six packages as "0".."5". */
	private JSONObject notice(Req r) {
		JSONObject o = Data.ok();
		o.put("notice", d.settings.getString("upgrade_notice"));
		o.put("is_url", d.settings.getIntValue("upgrade_is_url"));
		o.put("url", d.settings.getString("upgrade_url"));
		JSONArray packs = d.list("up_goods");
		for (int i = 0; i < Math.min(6, packs.size()); i++) {
			JSONObject grade = new JSONObject();
			grade.put("up_id", packs.getJSONObject(i).getString("id"));
			grade.put("price", packs.getJSONObject(i).getBigDecimal("current_price").stripTrailingZeros().toPlainString());
			o.put(String.valueOf(i), grade);
		}
		return o;
	}

	/** Places an upgrade order for the package: a known payment method and, where agency applies, a known region. */
	private JSONObject order(Req r, JSONObject pack) {
		if (!d.isPayment(r.num("payment_id", 0))) {
			return Data.fail("请选择支付方式");
		}
		if (d.settings.getIntValue("is_agency") == 1 && !d.isRegion(r.num("region_id", 0))) {
			return Data.fail("请选择区域");
		}
		JSONObject order = new JSONObject();
		order.put("user_id", r.userId());
		order.put("order_sn", d.orderSn("UP"));
		order.put("up_g_id", pack.getIntValue("id"));
		order.put("money", pack.getDoubleValue("current_price"));
		order.put("payment_id", r.num("payment_id", 0));
		order.put("region_id", r.num("region_id", 0));
		order.put("create_time", d.now());
		order.put("luck_time", 0);
		d.insert("upgrade_orders", order);
		JSONObject o = Data.ok();
		o.put("order_id", order.getIntValue("id"));
		return o;
	}
}
