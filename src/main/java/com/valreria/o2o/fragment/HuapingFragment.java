/*
 * Sets the title type before setContentView so the title bar is built, then writes its middle text
 * in init, once mTitle exists.
 */
package com.valreria.o2o.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;

/**
 * 获得花瓶奖励: the page with its title.
 */
public class HuapingFragment extends BaseFragment {

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come before setContentView; otherwise mTitle stays null and init throws.
		setmTitleType(Constant.TitleType.TITLE);
		return setContentView(R.layout.huaping_goods_list);
	}

	@Override
	protected void init() {
		mTitle.setMiddleTextTop("花瓶奖励");
	}
}
