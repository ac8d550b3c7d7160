// Stand-in for com.fanwe.library: a corner tab with a title; the title turns white when selected.
package com.fanwe.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class SDTabCornerText extends SDTabCorner {

	private TextView mTvTitle;

	public SDTabCornerText(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		mTvTitle = new TextView(context);
		mTvTitle.setGravity(Gravity.CENTER);
		mTvTitle.setPadding(pad, pad, pad, pad);
		addView(mTvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		updateState();
	}

	public void setTextTitle(String title) {
		mTvTitle.setText(title);
	}

	public void setTextSizeTitle(int sizeSp) {
		mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
	}

	@Override
	protected void updateState() {
		super.updateState();
		if (mTvTitle != null) {
			mTvTitle.setTextColor(isSelected() ? COLOR_NORMAL : COLOR_MAIN);
		}
	}
}
