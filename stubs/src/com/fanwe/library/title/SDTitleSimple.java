// Stand-in for com.fanwe.library: the title bar of a screen, a left item, the title in the middle
// and right items, whose clicks go to the listener.
package com.fanwe.library.title;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SDTitleSimple extends LinearLayout {

	public interface SDTitleSimpleListener {
		void onCLickLeft_SDTitleSimple(SDTitleItem v);

		void onCLickMiddle_SDTitleSimple(SDTitleItem v);

		void onCLickRight_SDTitleSimple(SDTitleItem v, int index);
	}

	private final SDTitleItem mItemLeft;
	private final SDTitleItem mItemMiddle;
	public final LinearLayout mLlRight;
	private final List<SDTitleItem> mListItemRight = new ArrayList<SDTitleItem>();
	private SDTitleSimpleListener mListener;

	public SDTitleSimple(Context context) {
		super(context);
		setBackgroundColor(0xFFFF5A3C);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

		mItemLeft = new SDTitleItem(context);
		mItemLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onCLickLeft_SDTitleSimple(mItemLeft);
				}
			}
		});
		addView(mItemLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		mItemMiddle = new SDTitleItem(context);
		mItemMiddle.mTvBot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mItemMiddle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onCLickMiddle_SDTitleSimple(mItemMiddle);
				}
			}
		});
		addView(mItemMiddle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

		mLlRight = new LinearLayout(context);
		mLlRight.setGravity(Gravity.CENTER_VERTICAL);
		addView(mLlRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setmListener(SDTitleSimpleListener listener) {
		mListener = listener;
	}

	public void setMiddleTextTop(String text) {
		mItemMiddle.setTextBot(text);
	}

	/** Resource 0 hides the image. */
	public void setLeftImageLeft(int resId) {
		mItemLeft.setImageLeft(resId);
	}

	/** Replaces the right items by count new empty items. */
	public void initRightItem(int count) {
		for (SDTitleItem item : mListItemRight) {
			mLlRight.removeView(item);
		}
		mListItemRight.clear();
		for (int i = 0; i < count; i++) {
			final int index = i;
			final SDTitleItem item = new SDTitleItem(getContext());
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mListener != null) {
						mListener.onCLickRight_SDTitleSimple(item, index);
					}
				}
			});
			mListItemRight.add(item);
			mLlRight.addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
	}

	public SDTitleItem getItemRight(int index) {
		return mListItemRight.get(index);
	}
}
