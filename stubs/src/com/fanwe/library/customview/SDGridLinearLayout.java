// Stand-in for com.fanwe.library: a LinearLayout that shows every row of an SDAdapter (one column)
// and selects the row that is clicked.
package com.fanwe.library.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.fanwe.library.adapter.SDAdapter;

public class SDGridLinearLayout extends LinearLayout {

	private SDAdapter<?> mAdapter;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			bindRows();
		}
	};

	public SDGridLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(SDAdapter<?> adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		adapter.registerDataSetObserver(mObserver);
		bindRows();
	}

	private void bindRows() {
		for (int i = 0; i < mAdapter.getCount(); i++) {
			View old = i < getChildCount() ? getChildAt(i) : null;
			View row = mAdapter.getView(i, old, this);
			if (row != old) {
				if (old != null) {
					removeViewAt(i);
				}
				addView(row, i);
			}
			final int position = i;
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					mAdapter.select(position);
				}
			});
		}
		while (getChildCount() > mAdapter.getCount()) {
			removeViewAt(getChildCount() - 1);
		}
	}
}
