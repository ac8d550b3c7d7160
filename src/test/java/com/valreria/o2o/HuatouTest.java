/*
 * Robolectric tests of the huatou screens against a local BackendServer. They cover the hub
 * NewMyHuatou with its rows and buttons, and buying in BuyHuatouActivity with a payment and a
 * wheel-chosen area up to the pay-done screen. They also cover the rank list's medals and paging.
 * Each test starts a server on the default start data or a copy changed by plain text replacement,
 * stores a user, and polls with waitUntil until the screens show the answers.
 */
package com.valreria.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.activity.HuaxingRankpaiHangActivity;
import com.valreria.o2o.activity.NewMyHuatou;
import com.valreria.o2o.activity.UpgradeJoinUserPayDoneActivity;
import com.valreria.o2o.fragment.HuaxingRankFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HuatouTest {

	/**
	 * Every test assigns this first, since tearDown calls it without a null check.
	 */
	private BackendServer server;

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * The from text must match the start data's spacing exactly; otherwise nothing is replaced and
	 * the test runs on the default data.
	 */
	private static String data(String from, String to) throws Exception {
		return TestBackend.startData().replace(from, to);
	}

	@Test
	public void hubShowsRowsByTheAnswerAndKeepsHuashengShutForAUserWithoutHuatou() throws Exception {
		// Blanking huatou_title3 is expected to hide tv_xiajihuaxing while huasheng stays visible.
		server = TestBackend.start(data("\"huatou_title3\": \"下级花型\"", "\"huatou_title3\": \"\""));
		TestBackend.storeUser(7, "wujiu");
		Activity a = Robolectric.buildActivity(NewMyHuatou.class).setup().get();
		TextView rank = a.findViewById(R.id.tv_paihang);
		// Rank title text showing marks the answer as applied.
		TestBackend.waitUntil(() -> rank.getText().length() > 0);
		assertEquals("花型排行", rank.getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.tv_xiajihuaxing).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.huasheng).getVisibility());
		// Advances main-looper time by two seconds so delayed UI updates finish before mTvBig is
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals("8", ((TextView) a.findViewById(R.id.mTvBig)).getText().toString());

		// For this user huasheng opens a dialog and starts no screen.
		a.findViewById(R.id.huasheng).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());

		a.findViewById(R.id.tv_huaxingrank).performClick();
		Intent rankIntent = shadowOf(a).getNextStartedActivity();
		assertEquals(HuaxingRankpaiHangActivity.class.getName(), rankIntent.getComponent().getClassName());
		// isShow and rank_title2 are passed on to the rank screen as extras.
		assertEquals(1, rankIntent.getIntExtra("isShow", -1));
		assertEquals("月排行", rankIntent.getStringExtra("rank_title2"));
		a.findViewById(R.id.tv_submit).performClick();
		assertEquals(BuyHuatouActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void buyingWithAPaymentAndAnAreaCreatesTheOrderThePayDoneScreenShows() throws Exception {
		server = TestBackend.start();
		TestBackend.storeUser(1, "zhangsan");
		BuyHuatouActivity a = Robolectric.buildActivity(BuyHuatouActivity.class).setup().get();
		ViewGroup payments = a.findViewById(R.id.ll_payment);
		TextView money = a.findViewById(R.id.tv_money);
		// Two payment rows and money text containing 100 mean the upgrade answer arrived.
		TestBackend.waitUntil(() -> payments.getChildCount() == 2 && money.getText().toString().contains("100"));
		assertEquals(View.VISIBLE, a.findViewById(R.id.tv_area).getVisibility());
		// Chooses the second payment method.
		payments.getChildAt(1).performClick();

		// an answer without areas while the wheels are open leaves them to confirm what they show
		chooseStreet(a, 1);
		server.stop();
		// Areas replaced by an empty array: opening the wheels again gets an empty answer and the
		// 数据为空 toast.
		server = TestBackend.start(JSON.parseObject(TestBackend.startData()).fluentPut("areas", new JSONArray()).toJSONString());
		a.findViewById(R.id.tv_area).performClick();
		TestBackend.waitUntil(() -> "数据为空".equals(ShadowToast.getTextOfLatestToast()));
		server.stop();
		// Default data again for the order requests that follow.
		server = TestBackend.start();
		// an area confirmed, then the wheels opened again and cancelled: no area is sent
		a.findViewById(R.id.btn_sure).performClick();
		// Confirmed street 1 shows its name in tv_area.
		assertEquals("林和街", ((TextView) a.findViewById(R.id.tv_area)).getText().toString());
		a.findViewById(R.id.tv_area).performClick();
		// btn_ll showing marks the wheels open again before cancelling.
		TestBackend.waitUntil(() -> a.findViewById(R.id.btn_ll).getVisibility() == View.VISIBLE);
		a.findViewById(R.id.btn_cancel).performClick();
		a.findViewById(R.id.tv_submit).performClick();
		// Waits for the loading dialog to close. No started activity and no finishing mean no
		// order went through.
		TestBackend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());

		// Choosing and confirming again gives an area, so submitting finishes the screen and
		// starts the pay-done one.
		chooseStreet(a, 1);
		a.findViewById(R.id.btn_sure).performClick();
		a.findViewById(R.id.tv_submit).performClick();
		TestBackend.waitUntil(a::isFinishing);
		Intent done = shadowOf(a).getNextStartedActivity();
		assertEquals(UpgradeJoinUserPayDoneActivity.class.getName(), done.getComponent().getClassName());
		Activity d = Robolectric.buildActivity(UpgradeJoinUserPayDoneActivity.class, done).setup().get();
		// The pay-done screen shows the created order's number, 9.
		assertEquals("订单号：9", ((TextView) d.findViewById(R.id.tv_ordersn)).getText().toString());
	}

	/**
	 * Opens the wheels, waits until they show, then selects the street index on the city wheel.
	 * Nothing is confirmed here.
	 */
	private static void chooseStreet(Activity a, int street) throws Exception {
		a.findViewById(R.id.tv_area).performClick();
		TestBackend.waitUntil(() -> a.findViewById(R.id.wheel_ll).getVisibility() == View.VISIBLE);
		((kankan.wheel.widget.WheelView) a.findViewById(R.id.city)).setCurrentItem(street);
	}

	@Test
	public void rankListShowsMedalsForTheFirstThreeAndPagesToItsEnd() throws Exception {
		// Inserts two orders, for users 5 and 7 with money 100, at the head of huatou_orders.
		server = TestBackend.start(data("\"huatou_orders\": [", "\"huatou_orders\": ["
				+ "{\"id\": 20, \"user_id\": 5, \"order_sn\": \"HT20\", \"money\": 100.0, \"create_time\": 1600000000, \"luck_time\": 0},"
				+ "{\"id\": 21, \"user_id\": 7, \"order_sn\": \"HT21\", \"money\": 100.0, \"create_time\": 1600000000, \"luck_time\": 0},"));
		TestBackend.storeUser(1, "zhangsan");
		// Extras as the hub passes them.
		Intent intent = new Intent().putExtra("isShow", 1).putExtra("rank_title1", "总排行").putExtra("rank_title2", "月排行");
		HuaxingRankpaiHangActivity a = Robolectric.buildActivity(HuaxingRankpaiHangActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		HuaxingRankFragment f = (HuaxingRankFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_content);
		PullToRefreshListView ptr = (PullToRefreshListView) f.getView().findViewById(R.id.ptrlv_content);
		// Unwraps the HeaderViewListAdapter the pull-to-refresh list adds, so only data rows are
		// counted.
		ListAdapter rows = ((HeaderViewListAdapter) ((ListView) ptr.getRefreshableView()).getAdapter()).getWrappedAdapter();
		// Five rows on the first page.
		TestBackend.waitUntil(() -> rows.getCount() == 5);
		View first = rows.getView(0, null, ptr);
		assertEquals("zhangsan", ((TextView) first.findViewById(R.id.tv_username)).getText().toString());
		assertEquals(View.VISIBLE, first.findViewById(R.id.img).getVisibility());
		// Rows 0 to 2 show a medal. Row 3 keeps it INVISIBLE, which still takes layout space.
		assertEquals(View.INVISIBLE, rows.getView(3, null, ptr).findViewById(R.id.img).getVisibility());

		// Pulling up loads the next page, giving 7 rows. A second pull at the last page toasts
		// 没有更多数据了 and adds nothing.
		f.onPullUpToRefresh(ptr);
		TestBackend.waitUntil(() -> rows.getCount() == 7);
		f.onPullUpToRefresh(ptr);
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(7, rows.getCount());
	}
}
