/*
 * Robolectric tests that launch MainActivity against a local BackendServer from TestBackend and
 * check the account page. They cover the stored user's figures, the grid items and their handlers,
 * the link and online-service pages, and that no account request is sent without a stored user.
 * Each test starts its own server and usually stores a user, then polls with waitUntil until the
 * page shows what an answer brings. The @After stop relies on every test having set server.
 */
package com.valreria.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fanwe.library.title.SDTitleSimple;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sun.net.httpserver.HttpServer;
import com.valreria.o2o.activity.AppWebViewActivity;
import com.valreria.o2o.activity.MainActivity;
import com.valreria.o2o.activity.SetActivity;
import com.valreria.o2o.activity.ShoperRuzhuActivity;
import com.valreria.o2o.fragment.AppWebViewFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.BackendServer;

/** The start and the account page (NewMyFragment in MainActivity) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Every test assigns this first, since stop() calls it without a null check.
	 */
	private BackendServer server;
	/**
	 * Kept so tests can pop the intents this activity started.
	 */
	private MainActivity main;

	@After
	public void stop() {
		server.stop();
	}

	/** Launches the app and gives the account page's view (title bar first). */
	private ViewGroup startPage() {
		// setup() drives the activity to resumed and visible. Idling the main looper then runs
		// posted work, such as the fragment transaction, before the fragment in
		// act_main_fl_content is looked up.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.act_main_fl_content).getView();
	}

	/**
	 * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
	 * is absent.
	 */
	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the item view from the adapter and passes the position as both position and id, as a
	 * tap would reach the item click handler.
	 */
	private static void click(GridView grid, int position) {
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
	}

	@Test
	public void showsTheStoredUsersAccount() throws Exception {
		// Default start data; storing user 1 locally makes the page ask for that user's account.
		server = TestBackend.start();
		TestBackend.storeUser(1, "zhangsan");
		final View page = startPage();
		// The name showing means the account answer was applied, so the other fields are read
		// after it.
		TestBackend.waitUntil(() -> "zhangsan".equals(text(page, R.id.frag_my_account_tv_username)));
		// Same form formatMoneyChina gives: the ¥ sign and two decimals, 1000 to ¥1000.00.
		assertEquals("¥1000.00", text(page, R.id.frag_my_account_tv_balance));
		assertEquals("500", text(page, R.id.frag_my_account_tv_user_score));
		assertEquals("钻石会员", text(page, R.id.level_name));
		// Formatted with the test JVM's default time zone: the answer's 1500000000 seconds times
		// 1000 gives these milliseconds, which the page must show the same way.
		assertEquals("注册时间:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(1500000000000L)),
				text(page, R.id.register_time));
		RatingBar stars = page.findViewById(R.id.ratingbar);
		assertEquals(View.VISIBLE, stars.getVisibility());
		// Star count the page set from the answer's star level.
		assertEquals(3, stars.getNumStars());
	}

	@Test
	public void aGridItemCallsTheHandlerItsKeyNamesAndAnAnswerWithoutGroupsKeepsTheGrids() throws Exception {
		// Changes the key of the first item in the third grid group (index 2) to clickNothing.
		// Clicking position 0 below then expects no screen started.
		JSONObject data = JSONObject.parseObject(TestBackend.startData());
		data.getJSONArray("grids").getJSONArray(2).getJSONObject(0).put("key", "clickNothing");
		server = TestBackend.start(data.toJSONString());
		TestBackend.storeUser(1, "zhangsan");
		final GridView grid = startPage().findViewById(R.id.gridView1);
		// Six items means the grid groups were applied; the page has also saved them under
		// grid_data, checked next.
		TestBackend.waitUntil(() -> grid.getAdapter().getCount() == 6);
		assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("grid_data", Context.MODE_PRIVATE)
				.getString("data", null));

		click(grid, 0);
		// getNextStartedActivity pops the intent, so null means this click started nothing.
		assertNull(shadowOf(main).getNextStartedActivity());
		click(grid, 5);
		// Item 5 starts SetActivity.
		assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// an answer without the grid groups keeps the grids
		server.stop();
		// fluentRemove changes data itself, so the new server answers without grids.
		server = TestBackend.start(data.fluentRemove("grids").toJSONString());
		final PullToRefreshScrollView all = main.findViewById(R.id.frag_home_new_ptrsv_all);
		// Sets the refresh state and calls onResume by hand; the wait ends once refreshing stops.
		all.setRefreshing();
		main.getSupportFragmentManager().findFragmentById(R.id.act_main_fl_content).onResume();
		TestBackend.waitUntil(() -> !all.isRefreshing());
		assertEquals(6, grid.getAdapter().getCount());
	}

	@Test
	public void linksAndOnlineServiceOpenTheirPages() throws Exception {
		server = TestBackend.start();
		TestBackend.storeUser(1, "zhangsan");
		ViewGroup page = startPage();
		final GridView links = page.findViewById(R.id.gridView3);
		// The title bar is the first child of the scroll view's parent. Its right area gets one
		// button, the online service, once the answer arrives.
		final SDTitleSimple title = (SDTitleSimple) ((ViewGroup) page.findViewById(R.id.frag_home_new_ptrsv_all).getParent()).getChildAt(0);
		// Waits for both the five links and the one right-side button before clicking.
		TestBackend.waitUntil(() -> links.getAdapter().getCount() == 5 && title.mLlRight.getChildCount() == 1);

		click(links, 1);
		// The intent main started for link 1; its extras carry the page title and URL.
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(AppWebViewActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("亚洲馆", web.getStringExtra("extra_title"));
		assertEquals("http://shop.example/yazhou.html", web.getStringExtra("extra_url"));
		// Builds the web activity from that same intent, then idles so its fragment transaction
		// runs before fl_content is checked.
		AppWebViewActivity shown = Robolectric.buildActivity(AppWebViewActivity.class, web).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof AppWebViewFragment);

		// The right-side button opens the service page in ShoperRuzhuActivity with the same extra
		// keys.
		title.getItemRight(0).performClick();
		Intent kf = shadowOf(main).getNextStartedActivity();
		assertEquals(ShoperRuzhuActivity.class.getName(), kf.getComponent().getClassName());
		assertEquals("在线客服", kf.getStringExtra("extra_title"));
		assertEquals("http://shop.example/kf.html", kf.getStringExtra("extra_url"));
	}

	@Test
	public void noStoredUserSendsNoAccountRequest() throws Exception {
		server = TestBackend.start();
		// A front on loopback that notes each request body and hands it on to the stand-in.
		final List<String> sent = new ArrayList<String>();
		// Port 0 lets the system pick a free loopback port, read back below with
		// getAddress().getPort().
		HttpServer front = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Handler threads record each body under the list's lock, then forward it by POST and
		// return the server's answer with status 200.
		front.createContext("/", ex -> {
			byte[] body = readAll(ex.getRequestBody());
			synchronized (sent) {
				sent.add(new String(body, StandardCharsets.UTF_8));
			}
			HttpURLConnection c = (HttpURLConnection) new URL(server.url()).openConnection();
			c.setDoOutput(true);
			c.getOutputStream().write(body);
			byte[] answer = readAll(c.getInputStream());
			// An exact length gives a fixed-length body; an empty answer (0) would switch the
			// exchange to chunked encoding.
			ex.sendResponseHeaders(200, answer.length);
			OutputStream out = ex.getResponseBody();
			out.write(answer);
			out.close();
		});
		front.start();
		try {
			// Written before the page starts, so the app's requests go through the front.
			RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
					.putString("server_url", "http://127.0.0.1:" + front.getAddress().getPort() + "/").commit();
			ViewGroup page = startPage();
			final GridView grid = page.findViewById(R.id.gridView1);
			final GridView links = page.findViewById(R.id.gridView3);
			final SDTitleSimple title = (SDTitleSimple) ((ViewGroup) page.findViewById(R.id.frag_home_new_ptrsv_all).getParent()).getChildAt(0);
			// Waits for the three answers' effects: grid items, links and the service button.
			TestBackend.waitUntil(() -> grid.getAdapter().getCount() == 6 && links.getAdapter().getCount() == 5
					&& title.mLlRight.getChildCount() == 1);
			// Lock shared with the handler threads that append to sent.
			synchronized (sent) {
				// Three requests, each with an act, so no account request went out.
				assertEquals(3, sent.size());
				for (String body : sent) {
					// The account request is the only one without an act.
					assertTrue(body, body.contains("act="));
				}
			}
		} finally {
			// stop(0) closes the front at once, even after a failed assertion.
			front.stop(0);
		}
	}

	/**
	 * Copies the stream in 4096-byte chunks until read gives -1; the stream is left open.
	 */
	private static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return buf.toByteArray();
	}
}
