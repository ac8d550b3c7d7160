/*
 * Shows a weekly and an overall ranking as two underline tabs, each backed by a
 * MyRebateRankFragment in fl_content. The starting tab comes from an intent extra; any value
 * outside 0 to 1 falls back to 0. Selecting a tab creates its fragment once, with arg_type 1 for
 * weekly and 0 for overall, and toggles it in.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.view.SDTabUnderline;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.MyRebateRankFragment;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 排行榜
 * 
 * @package com.valreria.o2o.activity
 *
 */
public class MyRebateRankActivity extends BaseActivity
{
	/**
	 * Tab index to start on: 0 for weekly and 1 for overall, matching the item order in initTabs.
	 */
	public static final String EXTRA_SELECT_INDEX = "extra_select_index";

	private SDSelectViewManager<SDTabUnderline> mSelectManager = new SDSelectViewManager<SDTabUnderline>();
	@ViewInject(R.id.tab_rank_all)
	private SDTabUnderline mTab_rank_all;
	@ViewInject(R.id.tab_rank_week)
	private SDTabUnderline mTab_week;

	private MyRebateRankFragment mFragWeek;
	private MyRebateRankFragment mFragAll;

	private int mSelectIndex;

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
		// Out-of-range values such as 5 or -1 become 0, so performClick always gets a valid index.
		if(mSelectIndex<0||mSelectIndex>1){
			mSelectIndex=0;
		}
		mTitle.setMiddleTextTop("排行榜");
		initTabs();
	}

	private void initTabs()
	{
		mTab_week.setTextTitle("周排行");
		mTab_rank_all.setTextTitle("总排行");

		{
			// Index 0 is the weekly tab and index 1 the overall tab; the switch and the extra both
			// follow this order.
			SDTabUnderline[] items = new SDTabUnderline[] { mTab_week,mTab_rank_all };
			mSelectManager.setItems(items);
		}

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

		// Runs after setListener so the chosen tab's fragment is shown on start.
		mSelectManager.performClick(mSelectIndex);
	}

	protected void clickRankWeek()
	{
		if (mFragWeek == null)
		{
			mFragWeek = new MyRebateRankFragment();
			Bundle data = new Bundle();
			// The weekly tab is index 0 but passes arg_type 1, so index and arg_type are not the
			// same value.
			data.putInt("arg_type", 1);
			mFragWeek.setArguments(data);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragWeek);
	}

	protected void clickRankAll()
	{
		if (mFragAll == null)
		{
			mFragAll = new MyRebateRankFragment();
			Bundle data = new Bundle();
			// The overall tab, index 1, passes arg_type 0.
			data.putInt("arg_type", 0);
			mFragAll.setArguments(data);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragAll);
	}

}
