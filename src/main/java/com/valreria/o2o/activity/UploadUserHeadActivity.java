package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.valreria.o2o.constant.Constant.TitleType;

/**
 * 上传头像 (opened from the account page; shows its title)
 */
public class UploadUserHeadActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(TitleType.TITLE);
		setContentView(new FrameLayout(this));
		mTitle.setMiddleTextTop("上传头像");
	}
}
