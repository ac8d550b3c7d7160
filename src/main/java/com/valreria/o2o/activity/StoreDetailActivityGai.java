package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.valreria.o2o.constant.Constant;

/**
 * The merchant's page, opened from a scanned merchant code with "extra_merchant_id"; shows its title.
 */
public class StoreDetailActivityGai extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(new FrameLayout(this));
		mTitle.setMiddleTextTop("商家详情");
	}
}
