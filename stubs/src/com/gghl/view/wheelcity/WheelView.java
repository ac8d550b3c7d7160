// Stand-in for the gghl city wheel (com.gghl.view.wheelcity): a wheel showing a few rows of its adapter around the
// current item; dragging or tapping turns it and tells the listeners.
package com.gghl.view.wheelcity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.gghl.view.wheelcity.adapters.AbstractWheelTextAdapter;

public class WheelView extends LinearLayout {

	private AbstractWheelTextAdapter mAdapter;
	private int mCurrentItem;
	private int mVisibleItems = 5;
	private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();
	private final int mRowHeight;
	private float mStartY;
	private int mStartItem;
	private boolean mScrolling;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRowHeight = (int) (40 * getResources().getDisplayMetrics().density);
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		rebuild();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		mAdapter = adapter;
		mCurrentItem = Math.max(0, Math.min(mCurrentItem, adapter.getItemsCount() - 1));
		rebuild();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		mChangingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		mScrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	/** Moves to index (kept inside the adapter's rows); a change is told to the changing listeners. */
	public void setCurrentItem(int index) {
		int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
		if (count == 0) {
			return;
		}
		index = Math.max(0, Math.min(index, count - 1));
		if (index == mCurrentItem) {
			return;
		}
		int old = mCurrentItem;
		mCurrentItem = index;
		rebuild();
		for (OnWheelChangedListener listener : mChangingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	private void rebuild() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		int first = mCurrentItem - mVisibleItems / 2;
		for (int i = first; i < first + mVisibleItems; i++) {
			View row;
			if (i >= 0 && i < mAdapter.getItemsCount()) {
				row = mAdapter.getItem(i, null, this);
				row.setAlpha(i == mCurrentItem ? 1f : 0.4f);
			} else {
				row = new View(getContext());
			}
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, mRowHeight);
			lp.gravity = Gravity.CENTER;
			addView(row, lp);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mStartY = event.getY();
			mStartItem = mCurrentItem;
			mScrolling = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = mStartY - event.getY();
			if (!mScrolling && Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				setScrolling(true);
			}
			if (mScrolling) {
				setCurrentItem(mStartItem + Math.round(dy / mRowHeight));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!mScrolling) {
				// A tap on a row turns the wheel to it.
				setScrolling(true);
				setCurrentItem(mCurrentItem - mVisibleItems / 2 + (int) (event.getY() / mRowHeight));
			}
			setScrolling(false);
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mScrolling) {
				setScrolling(false);
			}
			return true;
		default:
			return true;
		}
	}

	private void setScrolling(boolean scrolling) {
		mScrolling = scrolling;
		for (OnWheelScrollListener listener : mScrollingListeners) {
			if (scrolling) {
				listener.onScrollingStarted(this);
			} else {
				listener.onScrollingFinished(this);
			}
		}
	}
}
