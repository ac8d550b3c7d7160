// Part of the stand-in for the app's backend: the in-memory state and the helpers every area shares.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The state: the data JSON's lists (users, logs, rebates, ...) held as fastjson objects and changed by the
 * actions. A time field ("..._time") given below 0 in the data counts back from the moment of loading (0 = none),
 * so "yesterday", "this week" and "this month" stay filled whenever the server starts.
 */
final class Data {
	final JSONObject root;
	final JSONObject settings;
	final long loadTime = System.currentTimeMillis() / 1000;

	Data(String json) {
		root = JSON.parseObject(json);
		settings = root.containsKey("settings") ? root.getJSONObject("settings") : new JSONObject();
		for (Object value : root.values()) {
			if (value instanceof JSONArray) {
				for (Object item : (JSONArray) value) {
					if (item instanceof JSONObject) {
						for (Map.Entry<String, Object> e : ((JSONObject) item).entrySet()) {
							if (e.getKey().endsWith("_time") && e.getValue() instanceof Number && ((Number) e.getValue()).longValue() < 0) {
								e.setValue(loadTime + ((Number) e.getValue()).longValue());
							}
						}
					}
				}
			}
		}
	}

	// ---- answers

	static JSONObject ok() {
		JSONObject o = new JSONObject();
		o.put("status", 1);
		o.put("info", "");
		return o;
	}

	static JSONObject fail(String info) {
		JSONObject o = new JSONObject();
		o.put("status", 0);
		o.put("info", info);
		return o;
	}

	static JSONObject notLogin() {
		JSONObject o = fail("请先登录");
		o.put("user_login_status", 0);
		return o;
	}

	/** Puts the given page of all (page param, 1 based) under listKey and the page info under "page". */
	JSONObject paged(JSONObject answer, String listKey, List<?> all, Req r) {
		int size = settings.containsKey("page_size") ? settings.getIntValue("page_size") : 10;
		int pageTotal = (all.size() + size - 1) / size;
		int page = Math.max(1, r.num("page", 1));
		List<Object> list = new ArrayList<Object>();
		for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
			list.add(all.get(i));
		}
		JSONObject info = new JSONObject();
		info.put("page", page);
		info.put("page_total", pageTotal);
		info.put("data_total", all.size());
		info.put("page_size", size);
		answer.put(listKey, list);
		answer.put("page", info);
		return answer;
	}

	// ---- lists

	/** The data list of that name (created empty when the data has none). */
	JSONArray list(String name) {
		if (!root.containsKey(name)) {
			root.put(name, new JSONArray());
		}
		return root.getJSONArray(name);
	}

	/** Items of the list whose key equals value (all when value is null), newest first by the time key (when given), then by id. */
	List<JSONObject> where(String name, String key, Object value, final String timeKey) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < list(name).size(); i++) {
			JSONObject item = list(name).getJSONObject(i);
			if (value == null || String.valueOf(value).equals(item.getString(key))) {
				found.add(item);
			}
		}
		if (timeKey != null) {
			Collections.sort(found, (a, b) -> a.getLongValue(timeKey) != b.getLongValue(timeKey)
					? Long.compare(b.getLongValue(timeKey), a.getLongValue(timeKey)) : b.getIntValue("id") - a.getIntValue("id"));
		}
		return found;
	}

	JSONObject find(String name, String key, Object value) {
		List<JSONObject> found = where(name, key, value, null);
		return found.isEmpty() ? null : found.get(0);
	}

	/** Adds the item with the next free id and returns it. */
	JSONObject insert(String name, JSONObject item) {
		int id = 0;
		for (int i = 0; i < list(name).size(); i++) {
			id = Math.max(id, list(name).getJSONObject(i).getIntValue("id"));
		}
		item.put("id", id + 1);
		list(name).add(item);
		return item;
	}

	// ---- users and the referrer chain

	/** The user named by user_id, or null when it is absent, unknown, or user_pwd is sent and differs. */
	JSONObject login(Map<String, String> params) {
		JSONObject user = params.containsKey("user_id") ? find("users", "id", params.get("user_id")) : null;
		if (user != null && params.containsKey("user_pwd") && !params.get("user_pwd").equals(user.getString("user_pwd"))) {
			return null;
		}
		return user;
	}

	JSONObject user(int id) {
		return find("users", "id", id);
	}

	/** How many steps up the referrer chain (pid) ancestor stands above userId: 1..3, or 0 when not within three. */
	int levelBelow(int ancestor, int userId) {
		JSONObject u = user(userId);
		for (int level = 1; level <= 3 && u != null; level++) {
			int pid = u.getIntValue("pid");
			if (pid == 0) {
				return 0;
			}
			if (pid == ancestor) {
				return level;
			}
			u = user(pid);
		}
		return 0;
	}

	/** The users 1..3 levels below userId (level 0 = all three levels), members only (hm_level above 0) if asked. */
	List<JSONObject> fans(int userId, int level, boolean membersOnly) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (int i = 0; i < list("users").size(); i++) {
			JSONObject u = list("users").getJSONObject(i);
			int l = levelBelow(userId, u.getIntValue("id"));
			if (l > 0 && (level == 0 || l == level) && (!membersOnly || u.getIntValue("hm_level") > 0)) {
				found.add(u);
			}
		}
		return found;
	}

	/** {total, one, two, three}: how many of counted lie 1, 2, 3 levels below userId (by their user_id). */
	JSONObject countByLevel(int userId, List<JSONObject> counted) {
		int[] n = new int[4];
		for (JSONObject item : counted) {
			n[levelBelow(userId, item.getIntValue("user_id"))]++;
		}
		JSONObject o = new JSONObject();
		o.put("total", n[1] + n[2] + n[3]);
		o.put("one", n[1]);
		o.put("two", n[2]);
		o.put("three", n[3]);
		return o;
	}

	// ---- formats and times

	static String money(double value) {
		return "¥" + String.format("%.2f", value);
	}

	static double round(double value) {
		return Math.round(value * 100) / 100.0;
	}

	/**
	 * The user's orders of a table, paged, each with its place among all orders (oldest first = 1) under
	 * PREFIX_rank, with the user's count (PREFIX_num), lucky ones (luck_num) and all orders (PREFIX_total_num).
	 */
	JSONObject ownOrders(Req r, String table, String prefix) {
		List<JSONObject> all = where(table, null, null, "create_time");
		List<JSONObject> rows = new ArrayList<JSONObject>();
		int luck = 0;
		for (int i = 0; i < all.size(); i++) {
			JSONObject order = all.get(i);
			if (order.getIntValue("user_id") == r.userId()) {
				JSONObject row = new JSONObject();
				row.put("order_sn", order.getString("order_sn"));
				row.put(prefix + "_rank", String.valueOf(all.size() - i));
				row.put("format_update_time", time(order.getLongValue("create_time"), "yyyy-MM-dd HH:mm"));
				row.put("format_luck_time", time(order.getLongValue("luck_time"), "yyyy-MM-dd HH:mm"));
				luck += order.getLongValue("luck_time") > 0 ? 1 : 0;
				rows.add(row);
			}
		}
		JSONObject o = paged(ok(), "list", rows, r);
		o.put(prefix + "_num", String.valueOf(rows.size()));
		o.put("luck_num", String.valueOf(luck));
		o.put(prefix + "_total_num", String.valueOf(all.size()));
		return o;
	}

	static String time(long seconds, String pattern) {
		return seconds <= 0 ? "" : new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
	}

	long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** Start of today (days = 0), yesterday (-1), ... in seconds. */
	long dayStart(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis() / 1000;
	}

	long monthStart() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayStart(0) * 1000);
		c.set(Calendar.DAY_OF_MONTH, 1);
		return c.getTimeInMillis() / 1000;
	}

	String orderSn(String prefix) {
		return prefix + time(now(), "yyyyMMddHHmmss") + (100 + list("huatou_orders").size() + list("upgrade_orders").size());
	}

	/** True when id names a payment method of the data. */
	boolean isPayment(int id) {
		return find("payments", "id", id) != null;
	}

	/** True when id names an area or one of its streets. */
	boolean isRegion(int id) {
		for (int i = 0; i < list("areas").size(); i++) {
			JSONObject area = list("areas").getJSONObject(i);
			if (area.getIntValue("id") == id) {
				return true;
			}
			JSONArray streets = area.getJSONArray("street");
			for (int j = 0; streets != null && j < streets.size(); j++) {
				if (streets.getJSONObject(j).getIntValue("id") == id) {
					return true;
				}
			}
		}
		return false;
	}

	/** Adds a balance / score log line for the user and changes the user's money and score by the amounts. */
	void log(JSONObject user, double money, int score, String info) {
		user.put("money", round(user.getDoubleValue("money") + money));
		user.put("score", user.getIntValue("score") + score);
		JSONObject log = new JSONObject();
		log.put("user_id", user.getIntValue("id"));
		log.put("log_time", now());
		log.put("money", money);
		log.put("score", score);
		log.put("log_info", info);
		insert("logs", log);
	}
}
