/*
 * Wraps an empty FrameLayout (id fl_content) in the title bar, sets the title from the intent, and
 * puts a web fragment loading the intent's URL into that container; subclasses change only the
 * fragment, through createFragment.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.fanwe.library.fragment.WebViewFragment;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant.TitleType;
import com.valreria.o2o.fragment.AppWebViewFragment;

/**
 * Shows the page at extra_url under the title extra_title, in the fragment createFragment gives.
 */
public class AppWebViewActivity extends BaseActivity
{
	public static final String EXTRA_TITLE = "extra_title";
	public static final String EXTRA_URL = "extra_url";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must precede setContentView, or mTitle is never created and is still null two lines
		// below.
		setmTitleType(TitleType.TITLE);
		FrameLayout content = new FrameLayout(this);
		content.setId(R.id.fl_content);
		setContentView(content);
		mTitle.setMiddleTextTop(getIntent().getStringExtra(EXTRA_TITLE));
		WebViewFragment fragment = createFragment();
		fragment.setUrl(getIntent().getStringExtra(EXTRA_URL));
		getSDFragmentManager().replace(R.id.fl_content, fragment);
	}

	protected WebViewFragment createFragment()
	{
		return new AppWebViewFragment();
	}
}
