package com.valreria.o2o.activity;

import android.os.Bundle;

import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;

/**
 * The notice (extra_notice_id) that the upgrade page's 详细介绍 opens; it shows its title.
 */
public class NoticeDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_notice_detail);
		mTitle.setMiddleTextTop("公告详情");
	}
}
