// Stand-in for com.fanwe.library: a tab with a title and a line under it while selected.
package com.fanwe.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SDTabUnderline extends LinearLayout {

	private static final int COLOR_MAIN = 0xFFFF5A3C;
	private static final int COLOR_NORMAL = 0xFF666666;

	private final TextView mTvTitle;
	private final View mLine;

	public SDTabUnderline(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		float density = getResources().getDisplayMetrics().density;
		mTvTitle = new TextView(context);
		mTvTitle.setGravity(Gravity.CENTER);
		mTvTitle.setPadding(0, (int) (10 * density), 0, (int) (8 * density));
		addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		mLine = new View(context);
		mLine.setBackgroundColor(COLOR_MAIN);
		addView(mLine, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (2 * density)));
		setSelected(false);
	}

	public void setTextTitle(String title) {
		mTvTitle.setText(title);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		mTvTitle.setTextColor(selected ? COLOR_MAIN : COLOR_NORMAL);
		mLine.setVisibility(selected ? VISIBLE : INVISIBLE);
	}
}
