/*
 * Robolectric tests that drive the fan and member screens against a backend started per test, with
 * user 1 or 7 stored through TestBackend. Each test builds a screen and polls with waitUntil until
 * the asynchronous answer has filled its views. It then clicks a row or title item and builds the
 * next screen from the intent the shadow recorded as started. The private helpers walk view trees:
 * find collects views of a type, allText joins their texts, rows reads each row of the last
 * pull-to-refresh list through its adapter, and answerDialog fills and answers the latest dialog.
 */
package com.valreria.o2o.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Fans and members by level (chain 1 <- 2 <- 3 <- 4, 5 under 1, 6 under 2; members have hm_level > 0) and
 * binding the referrer.
 */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

	/**
	 * A new backend is started before each test and stopped in tearDown, so every test starts from
	 * its own server.
	 */
	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = TestBackend.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void fansCountsByLevelAndALevelRowListsThatLevel() throws Exception {
		TestBackend.storeUser(1, "zhangsan");
		final NewMyInviteUserActivity a = Robolectric.buildActivity(NewMyInviteUserActivity.class).setup().get();
		// The chain from the class comment gives user 1 two fans one level down (2 and 5), two
		// fans two levels down (3 and 6) and one fan three levels down (4), so 2 + 2 + 1 = 5.
		TestBackend.waitUntil(() -> "5".equals(text(a, R.id.total_tv)));
		assertEquals(Arrays.asList("2", "2", "1", "一级粉丝"), Arrays.asList(text(a, R.id.one_total_tv),
				text(a, R.id.two_total_tv), text(a, R.id.three_total_tv), text(a, R.id.tv_one)));

		// Clicking the level-one row only records the intent in the shadow, so the details screen
		// has to be built from that intent by hand.
		a.findViewById(R.id.one_total_ly).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(FansDetailsActivityGai.class.getName(), next.getComponent().getClassName());
		final FansDetailsActivityGai d = Robolectric.buildActivity(FansDetailsActivityGai.class, next).setup().get();
		TestBackend.waitUntil(() -> rows(d).size() == 2);
		assertEquals(Arrays.asList("sunqi 138****0005", "lisi 138****0002"), names(rows(d)));
		// The label is only checked to appear somewhere in the window's texts, not on a particular
		// view.
		assertTrue(allText(d.getWindow().getDecorView()).contains("三级粉丝"));

		// The first right item of the title bar leads to the referrer screen.
		a.mTitle.getItemRight(0).performClick();
		assertEquals(MyChiefActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void memberCountsByLevelARowListsThatLevelAndBoughtUpgrades() throws Exception {
		TestBackend.storeUser(1, "zhangsan");
		final NewMyInviteUserJoinActivity a = Robolectric.buildActivity(NewMyInviteUserJoinActivity.class).setup().get();
		// Counting only members (hm_level above 0), the counts are one of users 2 and 5, both of 3
		// and 6, and not user 4, so 1 + 2 + 0 = 3.
		TestBackend.waitUntil(() -> "3".equals(text(a, R.id.total_tv)));
		assertEquals(Arrays.asList("1", "2", "0"),
				Arrays.asList(text(a, R.id.one_total_tv), text(a, R.id.two_total_tv), text(a, R.id.three_total_tv)));

		a.findViewById(R.id.two_total_ly).performClick();
		final ChuangkedetailsActivity c = Robolectric
				.buildActivity(ChuangkedetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestBackend.waitUntil(() -> rows(c).size() == 2);
		assertEquals(Arrays.asList("zhouba 138****0006", "wangwu 138****0003"), names(rows(c)));
		// The total line shows the same 2 as the row count checked above.
		assertEquals("总数: 2", text(c, R.id.tv_data_total));

		c.mTitle.getItemRight(0).performClick();
		final YigouchuangkeActivity y = Robolectric
				.buildActivity(YigouchuangkeActivity.class, shadowOf(c).getNextStartedActivity()).setup().get();
		TestBackend.waitUntil(() -> rows(y).size() == 2);
		assertEquals("2", text(y, R.id.tv_up_num));
		// Only the order of the two upgrade rows is checked, by the order number each contains,
		// not their full text.
		assertTrue(rows(y).get(0).contains("UP20231101003") && rows(y).get(1).contains("UP20230722001"));
	}

	@Test
	public void bindsTheReferrerByMobileAndThenShowsIt() throws Exception {
		TestBackend.storeUser(7, "wujiu");
		final MyChiefActivity a = Robolectric.buildActivity(MyChiefActivity.class).setup().get();
		// User 7 has no referrer, so the screen opens the input dialog by itself, and the test
		// answers it with zhangsan's mobile.
		answerDialog("13800000001", "确定");
		TestBackend.waitUntil(() -> "zhangsan".equals(text(a, R.id.my_chief_tv_username)));
		assertEquals("13800000001", text(a, R.id.my_chief_tv_tel));
		assertEquals("钻石会员", text(a, R.id.my_chief_tv_level));
		// The rating bar's star count is the check tied to the referrer's level name shown above.
		assertEquals(3, ((RatingBar) a.findViewById(R.id.ratingbar)).getNumStars());
	}

	@Test
	public void refusesAnUnknownMobileAndCancelCloses() throws Exception {
		TestBackend.storeUser(7, "wujiu");
		final MyChiefActivity a = Robolectric.buildActivity(MyChiefActivity.class).setup().get();
		answerDialog("13900000000", "确定");
		// An unknown mobile ends the screen, which is why the wait polls isFinishing rather than a
		// view's text.
		TestBackend.waitUntil(a::isFinishing);

		// The refused bind leaves user 7 unbound, so a fresh screen opens the dialog again.
		final MyChiefActivity again = Robolectric.buildActivity(MyChiefActivity.class).setup().get();
		answerDialog("", "取消");
		// No wait is needed here: cancelling must finish the screen during the click itself.
		assertTrue(again.isFinishing());
	}

	@Test
	public void topLevelMembersScreenOpensFansDetailsOnTheLevelWithItsTitle() throws Exception {
		TestBackend.storeUser(1, "zhangsan");
		// The same simple name as in the other tests, but from the com.valreria.o2o package, so
		// the class is spelled out in full.
		final com.valreria.o2o.NewMyInviteUserJoinActivity a = Robolectric
				.buildActivity(com.valreria.o2o.NewMyInviteUserJoinActivity.class).setup().get();
		TestBackend.waitUntil(() -> "1".equals(text(a, R.id.one_total_tv)));
		a.findViewById(R.id.one_total_ly).performClick();
		final FansDetailsActivity d = Robolectric
				.buildActivity(FansDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestBackend.waitUntil(() -> rows(d).size() == 1);
		assertEquals(Arrays.asList("lisi 138****0002"), names(rows(d)));
		assertTrue(allText(d.getWindow().getDecorView()).contains("一级慧营"));
	}

	@Test
	public void topLevelFansScreenOpensFansDetailsOnTheTabOfTheLevel() throws Exception {
		TestBackend.storeUser(1, "zhangsan");
		final com.valreria.o2o.NewMyInviteUserActivity a = Robolectric
				.buildActivity(com.valreria.o2o.NewMyInviteUserActivity.class).setup().get();
		TestBackend.waitUntil(() -> "2".equals(text(a, R.id.two_total_tv)));
		a.findViewById(R.id.two_total_ly).performClick();
		final FansDetailsActivity d = Robolectric
				.buildActivity(FansDetailsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
		TestBackend.waitUntil(() -> rows(d).size() == 2);
		assertEquals(Arrays.asList("zhouba 138****0006", "wangwu 138****0003"), names(rows(d)));
		// The tabs run total, one, two, three, so the level-two click must select the third tab.
		assertTrue(d.findViewById(R.id.tab_3).isSelected());
		assertEquals("粉丝总数 一级粉丝 二级粉丝 三级粉丝 ", allText(d.findViewById(R.id.ll_tabs)));
	}

	@Test
	public void topLevelCountScreensStopRefreshingOnAnAnswerWithoutCounts() throws Exception {
		// no stored user: the answer holds no list
		for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(
				com.valreria.o2o.NewMyInviteUserActivity.class, com.valreria.o2o.NewMyInviteUserJoinActivity.class)) {
			Activity a = Robolectric.buildActivity(screen).setup().get();
			final PullToRefreshScrollView ptr = (PullToRefreshScrollView) find(a.getWindow().getDecorView(),
					PullToRefreshScrollView.class).get(0);
			// The loop only finishes once each screen has cleared its refresh indicator on an
			// answer without counts.
			TestBackend.waitUntil(() -> !ptr.isRefreshing());
		}
	}

	/** Waits for the input dialog, types the text and presses the named button. */
	private static void answerDialog(String mobile, String button) throws Exception {
		// All three conditions are needed: a dialog exists, it is showing, and it holds exactly
		// one input field. Only then is it the input dialog and not an earlier or closing one.
		TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing() && find(dialogView(), EditText.class).size() == 1);
		((EditText) find(dialogView(), EditText.class).get(0)).setText(mobile);
		// Buttons are matched by their label, so a label that is not present clicks nothing and
		// raises no error.
		for (View b : find(dialogView(), Button.class)) {
			if (button.equals(((Button) b).getText().toString())) {
				b.performClick();
			}
		}
	}

	private static View dialogView() {
		// This gives null when no dialog has been shown, so callers reach it only after
		// answerDialog's wait.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog.getWindow().getDecorView();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The texts of each row of the screen's last pull-to-refresh list, as its adapter binds them. */
	private static List<String> rows(Activity a) {
		List<View> lists = find(a.getWindow().getDecorView(), PullToRefreshListView.class);
		// The last list found is used when a screen holds more than one.
		ListView list = ((PullToRefreshListView) lists.get(lists.size() - 1)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		// The list wraps its adapter when header or footer views are added, and unwrapping keeps
		// those out of the row count.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		List<String> rows = new ArrayList<String>();
		// A screen whose list has no adapter yet gives an empty list, so waits on the row count
		// keep polling instead of failing.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Passing a null convertView makes the adapter bind a fresh row view for each
			// position.
			rows.add(allText(adapter.getView(i, null, list)));
		}
		return rows;
	}

	/** Name and mobile of each row. */
	private static List<String> names(List<String> rows) {
		List<String> names = new ArrayList<String>();
		for (String row : rows) {
			// Rows begin with the name and then the mobile, so "sunqi 138****0005 …" gives "sunqi
			// 138****0005". A row with fewer than two words throws ArrayIndexOutOfBoundsException.
			String[] parts = row.split(" ");
			names.add(parts[0] + " " + parts[1]);
		}
		return names;
	}

	private static String allText(View v) {
		StringBuilder sb = new StringBuilder();
		for (View t : find(v, TextView.class)) {
			// A space follows every text, including the last, which is why the tab assertion ends
			// in a space.
			sb.append(((TextView) t).getText()).append(' ');
		}
		return sb.toString();
	}

	private static List<View> find(View v, Class<?> type) {
		List<View> found = new ArrayList<View>();
		// The root view is counted too, and children follow depth first in child order, so results
		// keep on-screen order.
		if (type.isInstance(v)) {
			found.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				found.addAll(find(((ViewGroup) v).getChildAt(i), type));
			}
		}
		return found;
	}
}
