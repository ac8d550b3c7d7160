/*
 * Hosts a ranking screen with one or two underline tabs that swap two fragments in
 * R.id.fl_content. The starting tab comes from EXTRA_SELECT_INDEX, kept to 0 or 1. Tab labels come
 * from the rank_title1 and rank_title2 extras, and the ll row is hidden when the isShow extra is
 * 0. Selecting tab 0 or 1 creates its fragment on first use, with arg_type 0 or 1, and reuses that
 * fragment afterwards.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.view.SDTabUnderline;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.HuaxingRankFragment;
import com.valreria.o2o.fragment.HuaxingRankMoonFragment;
import com.lidroid.xutils.view.annotation.ViewInject;

public class HuaxingRankpaiHangActivity extends BaseActivity {

	public static final String EXTRA_SELECT_INDEX = "extra_select_index";

	@ViewInject(R.id.tab_rank_week)
	private SDTabUnderline mTab_rank_all;
	@ViewInject(R.id.tab_rank_all)
	private SDTabUnderline mTab_rank_moon;
	@ViewInject(R.id.ll)
	private LinearLayout ll;

	private HuaxingRankFragment mFragAll;
	private HuaxingRankMoonFragment mFragMoon;

	private int mSelectIndex;

	private SDSelectViewManager<SDTabUnderline> mSelectManager = new SDSelectViewManager<SDTabUnderline>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.huaxingrank_paihang);
		init();
	}

	private void init() {
		mSelectIndex = getIntent().getIntExtra(EXTRA_SELECT_INDEX, 0);
		// Any index other than 0 or 1 falls back to the first tab, since only two tabs are
		// registered.
		if (mSelectIndex < 0 || mSelectIndex > 1) {
			mSelectIndex = 0;
		}
		mTitle.setMiddleTextTop("排行榜");
		initTabs();
	}

	private void initTabs() {
		// getExtras() is dereferenced directly, so the starting intent is expected to carry
		// extras.
		mTab_rank_all.setTextTitle(getIntent().getExtras().getString(
				"rank_title1"));

		// getInt returns 0 when isShow is absent, so a missing extra hides the ll row.
		int isShow = getIntent().getExtras().getInt("isShow");
		if (isShow == 0) {
			// 一个按钮
			ll.setVisibility(View.GONE);
		} else {
			// 两个按钮
			ll.setVisibility(View.VISIBLE);
			mTab_rank_moon.setTextTitle(getIntent().getStringExtra("rank_title2"));
		}

		SDTabUnderline[] items = new SDTabUnderline[] { mTab_rank_all,
				mTab_rank_moon };
		mSelectManager.setItems(items);
		mSelectManager
				.setListener(new SDSelectManager.SDSelectManagerListener<SDTabUnderline>() {
					@Override
					public void onNormal(int index, SDTabUnderline item) {
					}

					@Override
					public void onSelected(int index, SDTabUnderline item) {
						switch (index) {
						case 0:
							clickRankAll();
							break;
						case 1:
							clickRankMoon();
							break;
						default:
							break;
						}
					}
				});
		// Selecting the start index through the manager runs onSelected, which loads the matching
		// fragment.
		mSelectManager.performClick(mSelectIndex);
	}

	protected void clickRankMoon() {
		// The fragment is built once and kept in mFragMoon, so switching back reuses the same
		// instance.
		if (mFragMoon == null) {
			mFragMoon = new HuaxingRankMoonFragment();
			Bundle data = new Bundle();
			data.putInt("arg_type", 1);
			mFragMoon.setArguments(data);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragMoon);
	}

	protected void clickRankAll() {
		if (mFragAll == null) {
			mFragAll = new HuaxingRankFragment();
			Bundle data = new Bundle();
			data.putInt("arg_type", 0);
			mFragAll.setArguments(data);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragAll);
	}
}
