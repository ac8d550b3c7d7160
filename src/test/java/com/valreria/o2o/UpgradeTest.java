package com.valreria.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.library.customview.SDGridLinearLayout;
import com.gghl.view.wheelcity.WheelView;
import com.valreria.o2o.activity.MyOrderActivity;
import com.valreria.o2o.activity.NoticeDetailActivity;
import com.valreria.o2o.activity.UpdateGradeActivity;
import com.valreria.o2o.activity.UpgradeJoinUserPayActivity;
import com.valreria.o2o.activity.UpgradeJoinUserPayDoneActivity;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.BaseActModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.pop.ConfirmOrderPasswordPop1;
import com.lidroid.xutils.http.ResponseInfo;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import java.time.Duration;

/** Membership upgrade and pay, the orders pager, the pay password check. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = TestBackend.start();
		TestBackend.storeUser(1, "zhangsan");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void upgradeWithPackageAreaAndPaymentCreatesTheOrder() throws Exception {
		UpgradeJoinUserPayActivity a = Robolectric.buildActivity(UpgradeJoinUserPayActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), UpgradeJoinUserPayActivity.class)).setup().get();
		final SDGridLinearLayout payments = (SDGridLinearLayout) a.findViewById(R.id.ll_payment);
		// Two payment rows mark the load as done, and only then is the order count read.
		TestBackend.waitUntil(() -> payments.getChildCount() == 2);
		int ordersBefore = Integer.parseInt(text(a, R.id.tv_count_ck));

		a.findViewById(R.id.tv_taocan).performClick();
		// The package row opens a dialog holding a list. Picking item 1 sets the second package
		// and shows the price row.
		ListView menu = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
		shadowOf(menu).performItemClick(1);
		assertEquals("二星创客", text(a, R.id.tv_taocan));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_price).getVisibility());

		// Moving the city wheel to item 1 and confirming writes that street into the area row.
		a.findViewById(R.id.tv_area).performClick();
		Dialog areas = ShadowDialog.getLatestDialog();
		((WheelView) areas.findViewById(R.id.wheelcity_city)).setCurrentItem(1);
		click(areas.getWindow().getDecorView(), "确定");
		assertEquals("林和街", text(a, R.id.tv_area));

		payments.getChildAt(1).performClick();
		a.findViewById(R.id.tv_submit).performClick();
		// A good submit finishes the screen and starts the done screen with a positive order id. A
		// fresh screen then shows the order count raised by one once its loading placeholder is
		// gone.
		TestBackend.waitUntil(() -> a.isFinishing());
		Intent done = shadowOf(a).getNextStartedActivity();
		assertEquals(UpgradeJoinUserPayDoneActivity.class.getName(), done.getComponent().getClassName());
		assertTrue(done.getIntExtra("extra_order_id", 0) > 0);

		UpgradeJoinUserPayActivity again = Robolectric.buildActivity(UpgradeJoinUserPayActivity.class).setup().get();
		TestBackend.waitUntil(() -> !"加载中...".equals(text(again, R.id.tv_count_ck)) && !text(again, R.id.tv_count_ck).isEmpty());
		assertEquals(ordersBefore + 1, Integer.parseInt(text(again, R.id.tv_count_ck)));

		// with no areas at all the area row opens nothing
		server.stop();
		// With an empty area list, the area row opens no dialog, so the latest dialog is still the
		// earlier one.
		server = TestBackend.start(JSON.parseObject(TestBackend.startData()).fluentPut("areas", new JSONArray()).toJSONString());
		UpgradeJoinUserPayActivity none = Robolectric.buildActivity(UpgradeJoinUserPayActivity.class).setup().get();
		TestBackend.waitUntil(() -> ((ViewGroup) none.findViewById(R.id.ll_payment)).getChildCount() == 2);
		Dialog shown = ShadowDialog.getLatestDialog();
		none.findViewById(R.id.tv_area).performClick();
		assertSame(shown, ShadowDialog.getLatestDialog());
	}

	@Test
	public void gradeTileOpensTheOlderPayScreenForThatGradeWhichSendsNoCancelledArea() throws Exception {
		server.stop();
		JSONObject data = JSON.parseObject(TestBackend.startData());
		// The fourth grade item gets id 24 and price 1099, and a fourth area with no streets is
		// added. noAreas is a copy with the area list emptied.
		data.getJSONArray("up_goods").getJSONObject(3).fluentPut("id", 24).put("current_price", 1099.0);
		data.getJSONArray("areas").add(JSON.parseObject("{\"id\": 4, \"name\": \"海珠区\", \"street\": []}"));
		JSONObject noAreas = ((JSONObject) data.clone()).fluentPut("areas", new JSONArray());
		// no server for the first load: a tile has no grade to open
		UpdateGradeActivity grades = Robolectric.buildActivity(UpdateGradeActivity.class).setup().get();
		// With no server, the first load fails, so the tile has no grade and starts nothing.
		// setRefreshing loads the grades again once the server is up.
		grades.findViewById(R.id.four_rl).performClick();
		assertNull(shadowOf(grades).getNextStartedActivity());
		server = TestBackend.start(noAreas.toJSONString());
		grades.setRefreshing();
		TestBackend.waitUntil(() -> "1099元".equals(text(grades, R.id.four_tv)));
		grades.findViewById(R.id.four_rl).performClick();
		Intent intent = shadowOf(grades).getNextStartedActivity();
		assertEquals(com.valreria.o2o.UpgradeJoinUserPayActivity.class.getName(), intent.getComponent().getClassName());
		// The tile opens the top-level copy of the pay screen for that grade. The screen shows the
		// patched price once a payment is picked.
		com.valreria.o2o.UpgradeJoinUserPayActivity a = Robolectric.buildActivity(com.valreria.o2o.UpgradeJoinUserPayActivity.class, intent).setup().get();
		final SDGridLinearLayout payments = (SDGridLinearLayout) a.findViewById(R.id.ll_payment);
		TestBackend.waitUntil(() -> payments.getChildCount() == 2);
		payments.getChildAt(0).performClick();
		assertEquals("¥1099.00", text(a, R.id.tv_money));
		assertTrue(a.findViewById(R.id.tv_money).isShown());
		a.findViewById(R.id.tv_area).performClick();
		// With no areas, the area row gives an empty-data toast and the wheel stays hidden. After
		// a restart with areas, confirming the wheels' first positions gives the street shown.
		TestBackend.waitUntil(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, a.findViewById(R.id.wheel_ll).getVisibility());
		server.stop();
		server = TestBackend.start(data.toJSONString());

		a.findViewById(R.id.tv_area).performClick();
		TestBackend.waitUntil(() -> a.findViewById(R.id.wheel_ll).getVisibility() == View.VISIBLE);
		a.findViewById(R.id.btn_sure).performClick();
		assertEquals("石牌街", text(a, R.id.tv_area));
		a.findViewById(R.id.tv_area).performClick();
		TestBackend.waitUntil(() -> a.findViewById(R.id.wheel_ll).getVisibility() == View.VISIBLE);
		// After the wheel is cancelled, submit shows a progress dialog that closes without
		// starting any screen.
		a.findViewById(R.id.btn_cancel).performClick();

		a.findViewById(R.id.tv_submit).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		TestBackend.waitUntil(() -> !progress.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());

		// an area without streets is the region itself
		a.findViewById(R.id.tv_area).performClick();
		TestBackend.waitUntil(() -> a.findViewById(R.id.wheel_ll).getVisibility() == View.VISIBLE);
		((kankan.wheel.widget.WheelView) a.findViewById(R.id.country)).setCurrentItem(3);
		a.findViewById(R.id.btn_sure).performClick();
		assertEquals("海珠区", text(a, R.id.tv_area));
		a.findViewById(R.id.tv_submit).performClick();
		TestBackend.waitUntil(() -> a.isFinishing());
		assertEquals(UpgradeJoinUserPayDoneActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ordersPagerSwitchesPagesFromTheTabs() {
		MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		ViewPager pager = (ViewPager) a.findViewById(R.id.view_pager);
		View line = a.findViewById(R.id.line_view);
		int width = a.getResources().getDisplayMetrics().widthPixels;

		a.findViewById(R.id.three).performClick();
		// 500 ms of looper time lets the page change and the line move run. Tabs one to three are
		// pages 0 to 2, and the line moves a third of the width per page, within 1 px. With a 300
		// px width, the line sits at 200 for tab three and at 100 for tab two.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(2, pager.getCurrentItem());
		assertEquals(a.getResources().getColor(R.color.ligth_bule), ((TextView) a.findViewById(R.id.three)).getCurrentTextColor());
		assertEquals(a.getResources().getColor(R.color.gray), ((TextView) a.findViewById(R.id.one)).getCurrentTextColor());
		assertEquals(width * 2 / 3, line.getTranslationX(), 1);

		a.findViewById(R.id.two).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(width / 3, line.getTranslationX(), 1);
	}

	@Test
	public void payPasswordCheckRefusesAWrongPasswordAndPassesTheRightOne() throws Exception {
		NoticeDetailActivity a = Robolectric.buildActivity(NoticeDetailActivity.class).setup().get();
		final boolean[] sent = new boolean[1];
		RequestModel next = new RequestModel();
		next.putCtl("user_center");
		// The popup sends this request once the password passes. The callback marks it sent only
		// for status 1.
		ConfirmOrderPasswordPop1 pop = new ConfirmOrderPasswordPop1(a, next, new SDRequestCallBack<BaseActModel>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				sent[0] = actModel.getStatus() == 1;
			}
		});
		pop.showAtLocation(a.getWindow().getDecorView(), 0, 0, 0);
		TextView input = (TextView) pop.getContentView().findViewById(R.id.input_et);

		// A wrong password leaves the popup open with a toast and sends nothing. The accepted
		// password sends the request and closes the popup.
		input.setText("111111");
		pop.getContentView().findViewById(R.id.submit_tv).performClick();
		TestBackend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(pop.isShowing());
		assertFalse(sent[0]);

		input.setText("666666");
		pop.getContentView().findViewById(R.id.submit_tv).performClick();
		TestBackend.waitUntil(() -> sent[0]);
		assertFalse(pop.isShowing());
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the first view of the type depth-first, or null.
	 */
	private static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks every visible TextView showing exactly the text, not just the first. A hidden group's
	 * children are still searched.
	 */
	private static void click(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
			root.performClick();
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				click(((ViewGroup) root).getChildAt(i), text);
			}
		}
	}
}
