/*
 * Reuses the parent's four-tab bar and selection flow but shows MyInviteUserJoinFragment instances
 * and a different title. Each click method is overridden, so the parent's own fragment fields are
 * never filled in this subclass.
 */
package com.valreria.o2o.activity;

import com.valreria.o2o.R;
import com.valreria.o2o.fragment.MyInviteUserJoinFragment;

public class MyInviteUserJoinActivity extends MyInviteUserActivity
{

	/**
	 * These fields hide the parent's private fields of the same names; only these are checked and
	 * filled here.
	 */
	private MyInviteUserJoinFragment mFragAll;
	private MyInviteUserJoinFragment mFrag1;
	private MyInviteUserJoinFragment mFrag2;
	private MyInviteUserJoinFragment mFrag3;

	@Override
	protected void initTitle()
	{
		mTitle.setMiddleTextTop("慧营");
	}

	@Override
	protected void clickAll()
	{
		// Same lazy create-once rule as the parent, with arg_tag 0 to 3 matching the tab index.
		if (mFragAll == null)
		{
			mFragAll = new MyInviteUserJoinFragment();
			mFragAll.getArguments().putInt("arg_tag", 0);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFragAll);
	}

	@Override
	protected void click1()
	{
		if (mFrag1 == null)
		{
			mFrag1 = new MyInviteUserJoinFragment();
			mFrag1.getArguments().putInt("arg_tag", 1);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag1);
	}

	@Override
	protected void click2()
	{
		if (mFrag2 == null)
		{
			mFrag2 = new MyInviteUserJoinFragment();
			mFrag2.getArguments().putInt("arg_tag", 2);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag2);
	}

	@Override
	protected void click3()
	{
		if (mFrag3 == null)
		{
			mFrag3 = new MyInviteUserJoinFragment();
			mFrag3.getArguments().putInt("arg_tag", 3);
		}
		getSDFragmentManager().toggle(R.id.fl_content, null, mFrag3);
	}

}
