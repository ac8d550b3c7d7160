// Stand-in for com.fanwe.library: a select manager over views; a click selects a view and the
// views show their state through setSelected.
package com.fanwe.library.view.select;

import android.view.View;

import com.fanwe.library.common.SDSelectManager;

public class SDSelectViewManager<T extends View> extends SDSelectManager<T> {

	@SuppressWarnings("unchecked")
	@Override
	public void setItems(T... items) {
		super.setItems(items);
		for (int i = 0; i < items.length; i++) {
			final int index = i;
			items[i].setSelected(false);
			items[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					performClick(index);
				}
			});
		}
	}

	@Override
	protected void onStateChanged(int index, boolean selected) {
		mItems.get(index).setSelected(selected);
	}
}
