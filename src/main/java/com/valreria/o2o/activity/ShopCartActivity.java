package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.valreria.o2o.constant.Constant.TitleType;

/**
 * 购物车 (opened from the account page; shows its title)
 */
public class ShopCartActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(TitleType.TITLE);
		setContentView(new FrameLayout(this));
		mTitle.setMiddleTextTop("购物车");
	}
}
