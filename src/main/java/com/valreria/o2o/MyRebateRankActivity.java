/*
 * Shows two rank tabs over one content container and puts a rank fragment in that container for
 * the selected tab. init reads the starting tab from the intent, and initTabs wires the tab
 * manager and then clicks that tab. The selection callback creates each fragment once and reuses
 * it on later switches.
 */
package com.valreria.o2o;

import android.os.Bundle;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.view.SDTabUnderline;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.valreria.o2o.activity.BaseActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.MyRebateRankFragment;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 返利排行榜
 */
public class MyRebateRankActivity extends BaseActivity
{
	/**
	 * Intent extra for the first tab: 0 for the weekly tab, 1 for the overall tab.
	 */
	public static final String EXTRA_SELECT_INDEX = "extra_select_index";

	@ViewInject(R.id.tab_rank_all)
	private SDTabUnderline mTab_rank_all;
	@ViewInject(R.id.tab_rank_week)
	private SDTabUnderline mTab_week;
	private SDSelectViewManager<SDTabUnderline> mSelectManager = new SDSelectViewManager<SDTabUnderline>();
	private int mSelectIndex;
	private MyRebateRankFragment mFragWeek;
	private MyRebateRankFragment mFragAll;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_my_rebate_rank);
		init();
	}

	private void init()
	{
		mSelectIndex = getIntent().getIntExtra(EXTRA_SELECT_INDEX, 0);
		// Only 0 and 1 match a tab in initTabs, so a value such as 2 or -1 becomes 0.
		if (mSelectIndex < 0 || mSelectIndex > 1)
		{
			mSelectIndex = 0;
		}
		mTitle.setMiddleTextTop("排行榜");
		initTabs();
	}

	private void initTabs()
	{
		mTab_week.setTextTitle("周排行");
		mTab_rank_all.setTextTitle("总排行");
		// Array order defines the indices passed to onSelected: position 0 is the weekly tab, 1
		// the overall tab.
		SDTabUnderline[] items =
				{ mTab_week, mTab_rank_all };
		mSelectManager.setItems(items);
		mSelectManager.setListener(new SDSelectManager.SDSelectManagerListener<SDTabUnderline>()
		{
			@Override
			public void onNormal(int index, SDTabUnderline item)
			{
			}

			@Override
			public void onSelected(int index, SDTabUnderline item)
			{
				switch (index)
				{
				case 0:
					clickRankWeek();
					break;
				case 1:
					clickRankAll();
					break;

				default:
					break;
				}
			}
		});
		// Must follow setListener, so the simulated click reaches onSelected and loads the first
		// fragment.
		mSelectManager.performClick(mSelectIndex);
	}

	/**
	 * 周排行
	 */
	protected void clickRankWeek()
	{
		if (mFragWeek == null)
		{
			mFragWeek = new MyRebateRankFragment();
			Bundle data = new Bundle();
			// The weekly fragment gets type 1, the reverse of its tab index 0.
			data.putInt("arg_type", 1);
			mFragWeek.setArguments(data);
		}
		// Arguments are set only when the fragment is first created; later clicks hand the same
		// instance back to toggle.
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragWeek);
	}

	/**
	 * 总排行
	 */
	protected void clickRankAll()
	{
		if (mFragAll == null)
		{
			mFragAll = new MyRebateRankFragment();
			Bundle data = new Bundle();
			data.putInt("arg_type", 0);
			mFragAll.setArguments(data);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragAll);
	}
}
