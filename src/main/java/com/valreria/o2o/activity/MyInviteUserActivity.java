/*
 * Shows a four-tab corner tab bar whose tabs each bring a list fragment into the content frame.
 * onCreate sets the layout, then init runs the title, view lookup and tab setup in that order.
 * Selecting a tab calls one of the click methods through the select manager's listener. That
 * method creates a MyInviteUserFragment once, tagged with the tab index 0–3, and toggles it into
 * fl_content. The click methods and initTitle are protected so a subclass can swap the title and
 * the fragment type while keeping the tab flow.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.view.SDTabCorner;
import com.fanwe.library.view.SDTabCornerText;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.MyInviteUserFragment;

public class MyInviteUserActivity extends BaseActivity
{

	/**
	 * Tab indices reported to the listener follow the order of the array passed to setItems in
	 * initTabs.
	 */
	private SDSelectViewManager<SDTabCornerText> mSelectManager = new SDSelectViewManager<SDTabCornerText>();

	private SDTabCornerText mTab_all;
	private SDTabCornerText mTab_1;
	private SDTabCornerText mTab_2;
	private SDTabCornerText mTab_3;

	/**
	 * Each fragment field stays null until its tab is first selected, and the instance is then
	 * reused.
	 */
	private MyInviteUserFragment mFragAll;
	private MyInviteUserFragment mFrag1;
	private MyInviteUserFragment mFrag2;
	private MyInviteUserFragment mFrag3;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_my_invite_user);
		init();
	}

	private void init()
	{
		initTitle();
		// findViews must run before initTabs, which dereferences the tab fields; they are null
		// until this call.
		findViews();
		initTabs();
	}

	/**
	 * init calls this through dynamic dispatch, so a subclass override replaces the title.
	 */
	protected void initTitle()
	{
		mTitle.setMiddleTextTop("我的粉丝");
	}

	private void findViews()
	{
		mTab_all = (SDTabCornerText) findViewById(R.id.tab_all);
		mTab_1 = (SDTabCornerText) findViewById(R.id.tab_1);
		mTab_2 = (SDTabCornerText) findViewById(R.id.tab_2);
		mTab_3 = (SDTabCornerText) findViewById(R.id.tab_3);
	}

	private void initTabs()
	{
		mTab_all.setTextTitle("全部");
		mTab_1.setTextTitle("一级");
		mTab_2.setTextTitle("二级");
		mTab_3.setTextTitle("三级");

		mTab_all.setPosition(SDTabCorner.TabPosition.FIRST);
		mTab_1.setPosition(SDTabCorner.TabPosition.MIDDLE);
		mTab_2.setPosition(SDTabCorner.TabPosition.MIDDLE);
		mTab_3.setPosition(SDTabCorner.TabPosition.LAST);

		{
			// Array order fixes the indices 0 to 3 that the switch in onSelected maps to clickAll
			// and click1 to click3.
			SDTabCornerText[] items = new SDTabCornerText[] { mTab_all, mTab_1, mTab_2, mTab_3 };
			mSelectManager.setItems(items);
		}

		mSelectManager.setListener(new SDSelectManager.SDSelectManagerListener<SDTabCornerText>()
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
					clickAll();
					break;
				case 1:
					click1();
					break;
				case 2:
					click2();
					break;
				case 3:
					click3();
					break;

				// With four items only indices 0 to 3 occur, so nothing reaches this branch.
				default:
					break;
				}
			}
		});

		// Runs after setListener so the initial selection of index 0 reaches onSelected and shows
		// the all-levels fragment first.
		mSelectManager.performClick(0);
	}

	protected void clickAll()
	{
		// getArguments is used without a null check, so MyInviteUserFragment must supply its own
		// arguments Bundle on construction.
		if (mFragAll == null)
		{
			mFragAll = new MyInviteUserFragment();
			mFragAll.getArguments().putInt("arg_tag", 0);
		}
		// Swaps this tab's fragment into fl_content; the same call pattern repeats in click1 to
		// click3 with tags 1 to 3.
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragAll);
	}

	protected void click1()
	{
		if (mFrag1 == null)
		{
			mFrag1 = new MyInviteUserFragment();
			mFrag1.getArguments().putInt("arg_tag", 1);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag1);
	}

	protected void click2()
	{
		if (mFrag2 == null)
		{
			mFrag2 = new MyInviteUserFragment();
			mFrag2.getArguments().putInt("arg_tag", 2);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag2);
	}

	protected void click3()
	{
		if (mFrag3 == null)
		{
			mFrag3 = new MyInviteUserFragment();
			mFrag3.getArguments().putInt("arg_tag", 3);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag3);
	}
}
