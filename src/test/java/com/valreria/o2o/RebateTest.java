package com.valreria.o2o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.activity.MyRebateActivity;
import com.valreria.o2o.activity.MyRebateRankActivity;
import com.valreria.o2o.activity.NewMyRebateInfoActivity;
import com.valreria.o2o.activity.RebateWithdrawActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

/**
 * Rebates (start data: zhangsan earned 98 and withdrew 20, so 78 is left; minimum 10; lisi earned 50 at level 1,
 * 12 at level 2; all-time ranks zhangsan 98, lisi 62, wangwu 6; this week zhangsan 65, lisi 42).
 */
@RunWith(RobolectricTestRunner.class)
public class RebateTest {

	/**
	 * Null at the start of each test. It is set either by a test that needs changed start data or
	 * lazily by open.
	 */
	private BackendServer mServer;

	@After
	public void stop() {
		mServer.stop();
	}

	/**
	 * Keeps a server the test already started, such as one with a smaller page size. It always
	 * overwrites the stored login, so a second call in one test opens the screen as another user.
	 * A null intent becomes a plain intent with no extras.
	 */
	private <T extends Activity> T open(Class<T> clazz, int userId, String userName, Intent intent) throws Exception {
		if (mServer == null) {
			mServer = TestBackend.start();
		}
		TestBackend.storeUser(userId, userName);
		return Robolectric.buildActivity(clazz, intent == null ? new Intent(RuntimeEnvironment.getApplication(), clazz) : intent).setup().get();
	}

	/**
	 * Counts and rows come from the wrapped adapter, so header and footer views the list adds are
	 * not counted. A list without headers is used as it is.
	 */
	private static ListAdapter rows(View list) {
		ListView lv = ((PullToRefreshListView) list).getRefreshableView();
		return lv.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter() : lv.getAdapter();
	}

	/**
	 * Builds a fresh row view for the position, with no recycled view, and reads one TextView from
	 * it. This works before the list has been laid out.
	 */
	private static String rowText(View list, int position, int id) {
		ListAdapter a = rows(list);
		return ((TextView) a.getView(position, null, (ViewGroup) list).findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The view in the tree that shows the text (title bar items, dialog contents). */
	private static View find(View v, String text) {
		// Searches depth-first in child order, so the first match wins. It returns null if no
		// TextView shows exactly that text.
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = find(((ViewGroup) v).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Consumes the next started intent, so each call sees the following one. A result looks like
	 * "...MyRebateRankActivity:1", with -1 when no tab index extra was passed.
	 */
	private static String started(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		return next.getComponent().getClassName() + ":" + next.getIntExtra("extra_select_index", -1);
	}

	@Test
	public void myRebatesShowTheTotalAndPageOnUntilTheEnd() throws Exception {
		// Page size 2 over five rebate rows gives pages of 2, 2 and 1, so the counts go 2, 4, 5.
		// Pulling down starts again from the first page of 2.
		JSONObject data = JSON.parseObject(TestBackend.startData());
		data.getJSONObject("settings").put("page_size", 2);
		mServer = TestBackend.start(data.toJSONString());
		final MyRebateActivity a = open(MyRebateActivity.class, 1, "zhangsan", null);
		final View list = a.findViewById(R.id.ptrlv_content);
		TestBackend.waitUntil(() -> rows(list).getCount() == 2);
		assertEquals("¥98.00", text(a, R.id.tv_total_money));
		assertEquals("lisi", rowText(list, 0, R.id.tv_username));
		assertTrue(rowText(list, 0, R.id.tv_money_info).startsWith("1级返利"));

		a.onPullUpToRefresh((PullToRefreshListView) list);
		TestBackend.waitUntil(() -> rows(list).getCount() == 4);
		a.onPullUpToRefresh((PullToRefreshListView) list);
		TestBackend.waitUntil(() -> rows(list).getCount() == 5);
		assertEquals("zhaoliu", rowText(list, 4, R.id.tv_username));
		a.onPullUpToRefresh((PullToRefreshListView) list);
		// The toast is asserted with no looper wait, so the screen refuses a load past the last
		// page by itself.
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		a.onPullDownToRefresh((PullToRefreshListView) list);
		TestBackend.waitUntil(() -> rows(list).getCount() == 2);

		// The title bar item is found by its text. The withdraw screen opens without a tab index.
		find(a.getWindow().getDecorView(), "转券").performClick();
		assertEquals(RebateWithdrawActivity.class.getName() + ":-1", started(a));
	}

	@Test
	public void rebateInfoShowsRanksMoneyByLevelAndOpensTheRanksAndRebates() throws Exception {
		// lisi's 62 is 50 at level 1 plus 12 at level 2, with 0 at level 3. Both ranks are 2: 65
		// over 42 this week, and 98, 62, 6 all time.
		NewMyRebateInfoActivity a = open(NewMyRebateInfoActivity.class, 2, "lisi", null);
		TestBackend.waitUntil(() -> "¥62.00".equals(text(a, R.id.total_money_tv)));
		assertEquals("2", text(a, R.id.tv_rank_week));
		assertEquals("2", text(a, R.id.tv_rank_all));
		assertEquals("¥50.00", text(a, R.id.tv_money1));
		assertEquals("¥12.00", text(a, R.id.tv_money2));
		assertEquals("¥0.00", text(a, R.id.tv_money3));

		// Weekly rank opens tab 0, all-time rank opens tab 1, and the total opens the rebate list
		// with no index.
		a.findViewById(R.id.ll_rank_week).performClick();
		assertEquals(MyRebateRankActivity.class.getName() + ":0", started(a));
		a.findViewById(R.id.ll_rank_all).performClick();
		assertEquals(MyRebateRankActivity.class.getName() + ":1", started(a));
		a.findViewById(R.id.total_money_ly).performClick();
		assertEquals(MyRebateActivity.class.getName() + ":-1", started(a));
	}

	/**
	 * Returns the list of the first visible child of fl_content, which is the current tab's page.
	 * It returns null while no page is visible.
	 */
	private static View shownList(Activity a) {
		ViewGroup content = (ViewGroup) a.findViewById(R.id.fl_content);
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
				return content.getChildAt(i).findViewById(R.id.ptrlv_content);
			}
		}
		return null;
	}

	@Test
	public void ranksOpenOnTheChosenTabHighestFirst() throws Exception {
		// Index 1 is the all-time tab, whose three rows come highest first. The weekly tab then
		// shows two rows.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRebateRankActivity.class).putExtra("extra_select_index", 1);
		final MyRebateRankActivity a = open(MyRebateRankActivity.class, 1, "zhangsan", intent);
		TestBackend.waitUntil(() -> shownList(a) != null && rows(shownList(a)).getCount() == 3);
		assertEquals("1 zhangsan ¥98.00", rowText(shownList(a), 0, R.id.tv_rank) + " " + rowText(shownList(a), 0, R.id.tv_username)
				+ " " + rowText(shownList(a), 0, R.id.tv_money));
		assertEquals("3 wangwu", rowText(shownList(a), 2, R.id.tv_rank) + " " + rowText(shownList(a), 2, R.id.tv_username));

		a.findViewById(R.id.tab_rank_week).performClick();
		TestBackend.waitUntil(() -> rows(shownList(a)).getCount() == 2);
		assertEquals("lisi ¥42.00", rowText(shownList(a), 1, R.id.tv_username) + " " + rowText(shownList(a), 1, R.id.tv_money));
	}

	private static void submit(Activity a, String money) {
		((EditText) a.findViewById(R.id.et_money)).setText(money);
		a.findViewById(R.id.tv_submit).performClick();
	}

	@Test
	public void withdrawRefusesInTheCodesOrder() throws Exception {
		final RebateWithdrawActivity empty = open(RebateWithdrawActivity.class, 7, "wujiu", null);
		// The hint appears once the balance answer arrives, so it marks the screen as loaded.
		TestBackend.waitUntil(() -> ((EditText) empty.findViewById(R.id.et_money)).getHint() != null);
		submit(empty, "10");
		assertEquals("当前可提现余额为0", ShadowToast.getTextOfLatestToast());

		final RebateWithdrawActivity a = open(RebateWithdrawActivity.class, 1, "zhangsan", null);
		TestBackend.waitUntil(() -> ((EditText) a.findViewById(R.id.et_money)).getHint() != null);
		assertEquals("当前可提现的抵用券为：¥78.00", ((EditText) a.findViewById(R.id.et_money)).getHint().toString());
		submit(a, "");
		assertEquals("请输入大于0的金额", ShadowToast.getTextOfLatestToast());
		submit(a, "80");
		assertEquals("当前可提现余额为78.0", ShadowToast.getTextOfLatestToast());
		submit(a, "25");
		assertEquals("最低提现金额为¥10.00\r\n每次提现金额为¥10.00的倍数", ShadowToast.getTextOfLatestToast());
		assertEquals(text(a, R.id.tv_msg), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aGoodWithdrawLowersTheTotalAndClosesAfterTheDialog() throws Exception {
		final RebateWithdrawActivity a = open(RebateWithdrawActivity.class, 1, "zhangsan", null);
		final EditText money = (EditText) a.findViewById(R.id.et_money);
		TestBackend.waitUntil(() -> money.getHint() != null);
		// 78 minus 30 leaves 48 in the hint. The success dialog stays up until it is dismissed,
		// and idling after the dismissal lets the activity finish.
		submit(a, "30");
		TestBackend.waitUntil(() -> money.getHint().toString().endsWith("¥48.00"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing() && find(dialog.getWindow().getDecorView(), "提现成功") != null);
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void topLevelCopiesOpenEachOther() throws Exception {
		// Each top-level copy of a screen opens the top-level copy of the next screen, with the
		// same tab indexes.
		final com.valreria.o2o.NewMyRebateInfoActivity info = open(com.valreria.o2o.NewMyRebateInfoActivity.class, 2, "lisi", null);
		TestBackend.waitUntil(() -> "¥62.00".equals(text(info, R.id.total_money_tv)));
		info.findViewById(R.id.ll_rank_all).performClick();
		assertEquals(com.valreria.o2o.MyRebateRankActivity.class.getName() + ":1", started(info));
		info.findViewById(R.id.total_money_ly).performClick();
		assertEquals(com.valreria.o2o.MyRebateActivity.class.getName() + ":-1", started(info));

		final com.valreria.o2o.MyRebateActivity rebates = open(com.valreria.o2o.MyRebateActivity.class, 2, "lisi", null);
		TestBackend.waitUntil(() -> rows(rebates.findViewById(R.id.ptrlv_content)).getCount() == 3);
		find(rebates.getWindow().getDecorView(), "提现").performClick();
		assertEquals(com.valreria.o2o.RebateWithdrawActivity.class.getName() + ":-1", started(rebates));

		final com.valreria.o2o.RebateWithdrawActivity withdraw = open(com.valreria.o2o.RebateWithdrawActivity.class, 2, "lisi", null);
		final EditText money = (EditText) withdraw.findViewById(R.id.et_money);
		TestBackend.waitUntil(() -> money.getHint() != null);
		// 70 is over lisi's 62 and is refused with the balance. 60 passes and leaves 2.
		submit(withdraw, "70");
		assertEquals("当前可提现余额为62.0", ShadowToast.getTextOfLatestToast());
		submit(withdraw, "60");
		TestBackend.waitUntil(() -> money.getHint().toString().endsWith("¥2.00"));

		final com.valreria.o2o.MyRebateRankActivity ranks = open(com.valreria.o2o.MyRebateRankActivity.class, 2, "lisi", null);
		TestBackend.waitUntil(() -> shownList(ranks) != null && rows(shownList(ranks)).getCount() == 2);
	}
}
