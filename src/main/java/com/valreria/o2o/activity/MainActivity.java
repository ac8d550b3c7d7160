/*
 * Opens with no title bar, since the title type stays NONE, and puts the account page fragment
 * into act_main_fl_content.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;
import com.valreria.o2o.fragment.NewMyFragment;

/**
 * The start: shows the account page.
 */
public class MainActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		getSDFragmentManager().replace(R.id.act_main_fl_content, new NewMyFragment());
	}
}
