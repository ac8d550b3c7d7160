// Stand-in for com.fanwe.library: a fragment showing a WebView that loads a URL or an HTML text,
// optionally under a horizontal progress bar.
package com.fanwe.library.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class WebViewFragment extends Fragment {

	public enum EnumProgressMode {
		NONE, HORIZONTAL
	}

	public enum EnumWebviewHeightMode {
		WRAP_CONTENT, MATCH_PARENT
	}

	private EnumProgressMode mProgressMode = EnumProgressMode.NONE;
	private EnumWebviewHeightMode mWebviewHeightMode = EnumWebviewHeightMode.WRAP_CONTENT;
	private String mUrl;
	private String mHtmlContent;

	public void setmProgressMode(EnumProgressMode mode) {
		mProgressMode = mode;
	}

	public void setmWebviewHeightMode(EnumWebviewHeightMode mode) {
		mWebviewHeightMode = mode;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public void setHtmlContent(String htmlContent) {
		mHtmlContent = htmlContent;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);

		final ProgressBar progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setMax(100);
		progressBar.setVisibility(mProgressMode == EnumProgressMode.HORIZONTAL ? View.VISIBLE : View.GONE);
		root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (3 * getResources().getDisplayMetrics().density)));

		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				if (newProgress >= 100) {
					progressBar.setVisibility(View.GONE);
				}
			}
		});
		int height = mWebviewHeightMode == EnumWebviewHeightMode.MATCH_PARENT ? LinearLayout.LayoutParams.MATCH_PARENT
				: LinearLayout.LayoutParams.WRAP_CONTENT;
		root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

		if (mHtmlContent != null) {
			webView.loadDataWithBaseURL(null, mHtmlContent, "text/html", "utf-8", null);
		} else if (mUrl != null) {
			webView.loadUrl(mUrl);
		}
		return root;
	}
}
