/*
 * Shows the reward screen by loading a new HuashengFragment into fl_content of the act_huasheng
 * layout when the activity is created.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;
import com.valreria.o2o.fragment.HuashengFragment;

/**
 * 获得花生奖励
 */
public class HuaShengActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_huasheng);
		openFragment();
	}

	private void openFragment()
	{
		getSDFragmentManager().toggle(R.id.fl_content, null, new HuashengFragment());

	}
}
