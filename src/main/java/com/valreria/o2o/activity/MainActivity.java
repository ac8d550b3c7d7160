package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;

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
	}
}
