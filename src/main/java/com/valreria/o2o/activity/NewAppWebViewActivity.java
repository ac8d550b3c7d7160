/*
 * Supplies the web view screen with an AppWebViewFragment that shows a horizontal loading bar and
 * fills its parent's height, replacing the base activity's fragment factory.
 */
package com.valreria.o2o.activity;

import com.fanwe.library.fragment.WebViewFragment;
import com.valreria.o2o.fragment.AppWebViewFragment;

public class NewAppWebViewActivity extends AppWebViewActivity
{
	@Override
	protected WebViewFragment createFragment()
	{
		AppWebViewFragment fragment = new AppWebViewFragment();
		fragment.setmProgressMode(WebViewFragment.EnumProgressMode.HORIZONTAL);
		fragment.setmWebviewHeightMode(WebViewFragment.EnumWebviewHeightMode.MATCH_PARENT);
		return fragment;
	}

}
