// Stand-in for com.fanwe.library: one item of the title bar, an image left of a text.
package com.fanwe.library.title;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SDTitleItem extends LinearLayout {

	private final ImageView mIvLeft;
	final TextView mTvBot;

	public SDTitleItem(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		int pad = (int) (10 * getResources().getDisplayMetrics().density);
		setPadding(pad, 0, pad, 0);
		mIvLeft = new ImageView(context);
		mIvLeft.setVisibility(GONE);
		addView(mIvLeft);
		mTvBot = new TextView(context);
		mTvBot.setTextColor(0xFFFFFFFF);
		mTvBot.setVisibility(GONE);
		addView(mTvBot);
	}

	/** Empty text hides the text. */
	public void setTextBot(String text) {
		mTvBot.setText(text);
		mTvBot.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
	}

	/** Resource 0 hides the image. */
	public void setImageLeft(int resId) {
		mIvLeft.setImageResource(resId);
		mIvLeft.setVisibility(resId == 0 ? GONE : VISIBLE);
	}
}
