/*
 * Hosts invite-relation lists as fragments in fl_content, in one of two modes picked by the select
 * extra. With select 4 or more, the tab strip is hidden and a single MyInviteUserJoinFragment is
 * shown. Otherwise four tabs are labelled from the page_title1 to page_title4 extras, and
 * selecting the tab at index i shows a MyInviteUserFragment whose arg_tag is i. Each fragment is
 * built on first use and kept in a field, so switching back to a tab toggles the same instance in
 * again.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.view.SDTabCorner;
import com.fanwe.library.view.SDTabCornerText;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.MyInviteUserFragment;
import com.valreria.o2o.fragment.MyInviteUserJoinFragment;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 粉丝详情
 */
public class FansDetailsActivity extends BaseActivity
{
	/**
	 * One cached fragment per tab, each null until its tab is first selected. mFragAll serves tab
	 * index 0, and mFrag1 to mFrag3 serve indices 1 to 3.
	 */
	private MyInviteUserFragment mFrag1;
	private MyInviteUserFragment mFrag2;
	private MyInviteUserFragment mFrag3;
	private MyInviteUserFragment mFragAll;
	/**
	 * Cached fragments for the tab-less mode, used only by openFragment for select values 4 to 7.
	 */
	private MyInviteUserJoinFragment mFragJoin1;
	private MyInviteUserJoinFragment mFragJoin2;
	private MyInviteUserJoinFragment mFragJoin3;
	private MyInviteUserJoinFragment mFragJoinAll;
	@ViewInject(R.id.ll_tabs)
	private LinearLayout ll_tabs;
	@ViewInject(R.id.tab_1)
	private SDTabCornerText tab_1;
	@ViewInject(R.id.tab_2)
	private SDTabCornerText tab_2;
	@ViewInject(R.id.tab_3)
	private SDTabCornerText tab_3;
	@ViewInject(R.id.tab_4)
	private SDTabCornerText tab_4;
	/**
	 * Keeps the four tabs mutually exclusive and reports the chosen index to onSelected.
	 */
	private SDSelectViewManager<SDTabCornerText> mNavigatorManager = new SDSelectViewManager<SDTabCornerText>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_fans_details);
		if (getIntent() != null)
		{
			// In both modes the screen title comes from the caller, and this class never changes
			// it afterwards.
			mTitle.setMiddleTextTop(getIntent().getStringExtra("title"));
			// A missing select extra yields -1, so that case falls through to the tabbed mode.
			if (getIntent().getIntExtra("select", -1) >= 4)
			{
				ll_tabs.setVisibility(View.GONE);
				openFragment();
			} else
			{
				initTabs();
			}
		}
	}

	private void initTabs()
	{
		tab_1.setTextTitle(getIntent().getStringExtra("page_title1"));
		tab_1.setTextSizeTitle(14);
		tab_1.setPosition(SDTabCorner.TabPosition.FIRST);

		tab_2.setTextTitle(getIntent().getStringExtra("page_title2"));
		tab_2.setTextSizeTitle(14);
		tab_2.setPosition(SDTabCorner.TabPosition.MIDDLE);

		tab_3.setTextTitle(getIntent().getStringExtra("page_title3"));
		tab_3.setTextSizeTitle(14);
		tab_3.setPosition(SDTabCorner.TabPosition.MIDDLE);

		tab_4.setTextTitle(getIntent().getStringExtra("page_title4"));
		tab_4.setTextSizeTitle(14);
		tab_4.setPosition(SDTabCorner.TabPosition.LAST);
		// Items are registered in order, so tab_1 has index 0 and tab_4 index 3, matching the
		// switch in onSelected.
		mNavigatorManager.setItems(tab_1, tab_2, tab_3, tab_4);
		mNavigatorManager.setListener(new SDSelectManager.SDSelectManagerListener<SDTabCornerText>()
		{
			@Override
			public void onNormal(int index, SDTabCornerText item)
			{

			}
			@Override
			public void onSelected(int index, SDTabCornerText item)
			{
				switch (index)
				{
				case 0:
					clicktab1();
					break;
				case 1:
					clicktab2();
					break;
				case 2:
					clicktab3();
					break;
				case 3:
					clicktab4();
					break;
				default:
					break;
				}
			}
		});
		// The tab that select names (the first when none is given) shows its list as soon as the screen opens.
		mNavigatorManager.performClick(getIntent().getIntExtra("select", 0));
	}

	/**
	 * Tab index 3 shows the list with arg_tag 3. Creation and setting the argument happen only
	 * once; later selections just toggle the cached fragment back in.
	 */
	protected void clicktab4()
	{
		if (mFrag3 == null)
		{
			mFrag3 = new MyInviteUserFragment();
			mFrag3.getArguments().putInt("arg_tag", 3);
		}
		getSDFragmentManager()
				.toggle(R.id.fl_content, null, mFrag3);
	}

	/**
	 * Tab index 2 uses arg_tag 2, with the same lazy creation as clicktab4.
	 */
	protected void clicktab3()
	{
		if (mFrag2 == null)
		{
			mFrag2 = new MyInviteUserFragment();
			mFrag2.getArguments().putInt("arg_tag", 2);
		}
		getSDFragmentManager()
				.toggle(R.id.fl_content, null, mFrag2);
	}

	/**
	 * Tab index 1 uses arg_tag 1.
	 */
	protected void clicktab2()
	{
		if (mFrag1 == null)
		{
			mFrag1 = new MyInviteUserFragment();
			mFrag1.getArguments().putInt("arg_tag", 1);
		}
		getSDFragmentManager()
				.toggle(R.id.fl_content, null, mFrag1);
	}

	/**
	 * Tab index 0 uses arg_tag 0.
	 */
	protected void clicktab1()
	{
		if (mFragAll == null)
		{
			mFragAll = new MyInviteUserFragment();
			mFragAll.getArguments().putInt("arg_tag", 0);
		}
		getSDFragmentManager()
				.toggle(R.id.fl_content, null, mFragAll);
	}

	/**
	 * Maps select to a join fragment by subtracting 4. For example, select 6 creates mFragJoin2
	 * with arg_tag 2. Values of 8 or more also reach here from onCreate and leave fl_content
	 * empty.
	 */
	private void openFragment()
	{
		// - 0：邀请关系全部页面， 1：A级页面， 2：B级页面， 3 C级页面
		switch (getIntent().getIntExtra("select", -1))
		{
		case 4:
			if (mFragJoinAll == null)
			{
				mFragJoinAll = new MyInviteUserJoinFragment();
				mFragJoinAll.getArguments().putInt("arg_tag", 0);
			}
			getSDFragmentManager()
					.toggle(R.id.fl_content, null, mFragJoinAll);
			break;
		case 5:
			if (mFragJoin1 == null)
			{
				mFragJoin1 = new MyInviteUserJoinFragment();
				mFragJoin1.getArguments().putInt("arg_tag", 1);
			}
			getSDFragmentManager()
					.toggle(R.id.fl_content, null, mFragJoin1);
			break;
		case 6:
			if (mFragJoin2 == null)
			{
				mFragJoin2 = new MyInviteUserJoinFragment();
				mFragJoin2.getArguments().putInt("arg_tag", 2);
			}
			getSDFragmentManager()
					.toggle(R.id.fl_content, null, mFragJoin2);
			break;
		case 7:
			if (mFragJoin3 == null)
			{
				mFragJoin3 = new MyInviteUserJoinFragment();
				mFragJoin3.getArguments().putInt("arg_tag", 3);
			}
			getSDFragmentManager()
					.toggle(R.id.fl_content, null, mFragJoin3);
			break;
		default:
			break;
		}
	}
}
