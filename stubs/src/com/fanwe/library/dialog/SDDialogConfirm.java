// Stand-in for com.fanwe.library: a confirm dialog showing a message.
package com.fanwe.library.dialog;

import android.widget.TextView;

public class SDDialogConfirm extends SDDialogCustom {

	private final TextView mTvContent;

	public SDDialogConfirm() {
		mTvContent = new TextView(getContext());
		mTvContent.setTextColor(0xFF333333);
		mTvContent.setTextSize(16);
		mLlContent.addView(mTvContent);
	}

	public SDDialogConfirm setTextContent(String text) {
		mTvContent.setText(text);
		return this;
	}
}
