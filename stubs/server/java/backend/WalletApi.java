// Part of the stand-in for the app's backend: the coin wallet (receive address, send, records).
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** uc_wallet: getRecAddr, sendcoin, orderList. The wallet holds the user's balance (money). */
final class WalletApi {
	private final Data d;

	WalletApi(Data d, Map<String, BackendServer.Action> routes) {
		this.d = d;
		routes.put("uc_wallet/getRecAddr", r -> {
			if (r.user == null) {
				return Data.notLogin();
			}
			JSONObject o = Data.ok();
			o.put("address", r.user.getString("wallet_address"));
			return o;
		});
		routes.put("uc_wallet/sendcoin", this::send);
		routes.put("uc_wallet/orderList", this::records);
	}

	/** Sends amount to the user holding address: a known address, not the sender's, within the balance. */
	private JSONObject send(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		double amount;
		try {
			amount = Double.parseDouble(r.str("amount"));
		} catch (NumberFormatException e) {
			return Data.fail("请输入正确的数量");
		}
		if (amount <= 0 || Data.round(amount) != amount) {
			return Data.fail("请输入正确的数量");
		}
		JSONObject to = d.find("users", "wallet_address", r.str("address"));
		if (to == null || r.str("address").isEmpty()) {
			return Data.fail("接收地址不存在");
		}
		if (to == r.user) {
			return Data.fail("不能发送给自己");
		}
		if (amount > r.user.getDoubleValue("money")) {
			return Data.fail("余额不足");
		}
		d.log(r.user, -amount, 0, "发送至 " + r.str("address"));
		d.log(to, amount, 0, "接收自 " + r.user.getString("wallet_address"));
		JSONObject t = new JSONObject();
		t.put("from_user_id", r.userId());
		t.put("to_user_id", to.getIntValue("id"));
		t.put("amount", amount);
		t.put("add_time", d.now());
		d.insert("transfers", t);
		return Data.ok();
	}

	/** The user's transfers: type 1 sent, 2 received; newest first. */
	private JSONObject records(Req r) {
		if (r.user == null) {
			return Data.notLogin();
		}
		int type = r.num("type", 1);
		if (type != 1 && type != 2) {
			return Data.fail("类型错误");
		}
		List<JSONObject> lines = new ArrayList<JSONObject>();
		for (JSONObject t : d.where("transfers", type == 1 ? "from_user_id" : "to_user_id", r.userId(), "add_time")) {
			JSONObject line = new JSONObject();
			line.put("add_time", Data.time(t.getLongValue("add_time"), "yyyy-MM-dd HH:mm"));
			line.put("amount", String.format("%.2f", t.getDoubleValue("amount")));
			lines.add(line);
		}
		return d.paged(Data.ok(), "list", lines, r);
	}
}
