package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.valreria.o2o.constant.Constant.TitleType;

/**
 * 我的活动 (opened from the account page; shows its title)
 */
public class MyEventListActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(TitleType.TITLE);
		setContentView(new FrameLayout(this));
		mTitle.setMiddleTextTop("我的活动");
	}
}
