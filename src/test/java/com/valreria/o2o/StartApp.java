package com.valreria.o2o;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fanwe.library.title.SDTitleSimple;
import com.valreria.o2o.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/**
 * The start (README; not a test, surefire runs it only by name): starts the backend stand-in from
 * stubs/server/data.json, stores user 1 (zhangsan) as a device holds it after a login, launches MainActivity under
 * Robolectric against it and prints what the account page shows. -Dkeep=SECONDS keeps the server (and the app) up
 * that long afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		BackendServer server = TestBackend.start();
		try {
			TestBackend.storeUser(1, "zhangsan");
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			final View page = main.findViewById(R.id.frag_home_new_ptrsv_all);
			final GridView grid = page.findViewById(R.id.gridView1);
			final GridView links = page.findViewById(R.id.gridView3);
			final SDTitleSimple title = (SDTitleSimple) ((ViewGroup) page.getParent()).getChildAt(0);
			TestBackend.waitUntil(() -> text(page, R.id.frag_my_account_tv_username).length() > 0
					&& grid.getAdapter().getCount() > 0 && links.getAdapter().getCount() > 0
					&& title.mLlRight.getChildCount() > 0);
			StringBuilder out = new StringBuilder("backend stand-in on " + server.url() + "\nMainActivity shows:\n");
			out.append("title: ").append(texts(title)).append('\n');
			for (int id : new int[] { R.id.frag_my_account_tv_username, R.id.level_name, R.id.register_time,
					R.id.frag_my_account_tv_balance, R.id.frag_my_account_tv_user_score }) {
				out.append(main.getResources().getResourceEntryName(id)).append(": ").append(text(page, id)).append('\n');
			}
			out.append("stars: ").append(((RatingBar) page.findViewById(R.id.ratingbar)).getNumStars()).append('\n');
			for (int id : new int[] { R.id.gridView2, R.id.gridView, R.id.gridView1, R.id.gridView3 }) {
				GridView g = page.findViewById(id);
				out.append(main.getResources().getResourceEntryName(id)).append(':');
				for (int i = 0; i < g.getAdapter().getCount(); i++) {
					out.append(' ').append(texts(g.getAdapter().getView(i, null, g)));
				}
				out.append('\n');
			}
			System.out.print(out);
			Thread.sleep(Long.getLong("keep", 0) * 1000);
		} finally {
			server.stop();
		}
	}

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The texts shown in the view, joined with "|". */
	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				String t = texts(((ViewGroup) v).getChildAt(i));
				if (t.length() > 0) {
					s.append(s.length() > 0 ? "|" : "").append(t);
				}
			}
		}
		return s.toString();
	}
}
