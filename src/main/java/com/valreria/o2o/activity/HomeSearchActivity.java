package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;

/**
 * The search page (extra_search_type) that the goods list opens; it shows its title.
 */
public class HomeSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_home_search);
		mTitle.setMiddleTextTop("搜索");
	}
}
