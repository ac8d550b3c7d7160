// Part of the stand-in for the app's backend: one request's params and the user it was sent for.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** The form params of one request and the logged-in user (null when none or a wrong password was sent). */
final class Req {
	final Map<String, String> params;
	final JSONObject user;

	Req(Map<String, String> params, JSONObject user) {
		this.params = params;
		this.user = user;
	}

	String str(String name) {
		String v = params.get(name);
		return v == null ? "" : v.trim();
	}

	/** The param as an int, or def when it is absent or not a whole number. */
	int num(String name, int def) {
		try {
			return Integer.parseInt(str(name));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	int userId() {
		return user.getIntValue("id");
	}
}
