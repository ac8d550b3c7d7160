/*
 * Web page screen that gives its parent an AppWebViewFragment with a horizontal progress bar and a
 * web view matching the parent's height.
 */
package com.valreria.o2o;

import com.fanwe.library.fragment.WebViewFragment;
import com.valreria.o2o.activity.AppWebViewActivity;
import com.valreria.o2o.fragment.AppWebViewFragment;

/**
 * 显示网页
 */
public class NewAppWebViewActivity extends AppWebViewActivity
{

	@Override
	protected WebViewFragment createFragment()
	{
		AppWebViewFragment f = new AppWebViewFragment();
		f.setmProgressMode(WebViewFragment.EnumProgressMode.HORIZONTAL);
		f.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.MATCH_PARENT);
		return f;
	}
}
