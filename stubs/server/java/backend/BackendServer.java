// Stands in for the app's backend (the HTTP server behind ctl/act): a small loopback server for runs and tests.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers every ctl/act the screens send: each request is a form post (ctl, act, user_id and the screen's
 * params), each answer a JSON object computed from the in-memory state loaded from the data JSON.
 */
public class BackendServer {

	/** One ctl/act: computes the answer from the state and the request. */
	interface Action {
		JSONObject run(Req r);
	}

	private final HttpServer mServer;
	private final Data mData;
	private final Map<String, Action> mRoutes = new HashMap<String, Action>();

	private BackendServer(String dataJson, int port) throws IOException {
		mData = new Data(dataJson);
		new AccountApi(mData, mRoutes);
		new WalletApi(mData, mRoutes);
		new RebateApi(mData, mRoutes);
		new FansApi(mData, mRoutes);
		new HuatouApi(mData, mRoutes);
		new UpgradeApi(mData, mRoutes);
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	/** Loads the state from the given JSON text and listens on a free loopback port. */
	public static BackendServer start(String dataJson) {
		try {
			return new BackendServer(dataJson, 0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public String url() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
	}

	public void stop() {
		mServer.stop(0);
	}

	/** args: port (8686), data file (stubs/server/data.json). */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
		String file = args.length > 1 ? args[1] : "stubs/server/data.json";
		BackendServer server = new BackendServer(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), port);
		System.out.println("backend stand-in on " + server.url() + " with " + file);
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		parseForm(ex.getRequestURI().getRawQuery(), params);
		parseForm(readAll(ex.getRequestBody()), params);
		String ctl = params.containsKey("ctl") ? params.get("ctl") : "";
		String act = params.containsKey("act") && !params.get("act").isEmpty() ? params.get("act") : "index";
		JSONObject answer;
		synchronized (mData) {
			Req r = new Req(params, mData.login(params));
			Action action = mRoutes.get(ctl + "/" + act);
			answer = action == null ? Data.fail("未知接口：" + ctl + "/" + act) : action.run(r);
			if (!answer.containsKey("user_login_status")) {
				answer.put("user_login_status", r.user == null ? 0 : 1);
			}
		}
		byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	private static void parseForm(String form, Map<String, String> into) throws IOException {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}
}
