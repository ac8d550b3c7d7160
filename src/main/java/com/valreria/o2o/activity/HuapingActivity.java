/*
 * Reuses the act_huasheng layout and fills its fl_content with a new HuapingFragment when created,
 * differing from HuaShengActivity only in the fragment.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;
import com.valreria.o2o.fragment.HuapingFragment;

/** 
 * 获得花瓶奖励
 */
public class HuapingActivity extends BaseActivity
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
		getSDFragmentManager().toggle(R.id.fl_content, null, new HuapingFragment());
		
	}
}
