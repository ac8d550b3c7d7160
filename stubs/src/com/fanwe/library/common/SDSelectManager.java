// Stand-in for com.fanwe.library: keeps one selected item out of several and reports changes.
package com.fanwe.library.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SDSelectManager<T> {

	public interface SDSelectManagerListener<T> {
		void onNormal(int index, T item);

		void onSelected(int index, T item);
	}

	protected final List<T> mItems = new ArrayList<T>();
	private SDSelectManagerListener<T> mListener;
	private int mSelectedIndex = -1;

	@SuppressWarnings("unchecked")
	public void setItems(T... items) {
		mItems.clear();
		mItems.addAll(Arrays.asList(items));
		mSelectedIndex = -1;
	}

	public void setListener(SDSelectManagerListener<T> listener) {
		mListener = listener;
	}

	/** Selects the item at index; the one selected before turns normal. Selecting it again does nothing. */
	public void performClick(int index) {
		if (index < 0 || index >= mItems.size() || index == mSelectedIndex) {
			return;
		}
		int old = mSelectedIndex;
		mSelectedIndex = index;
		if (old >= 0) {
			onStateChanged(old, false);
			if (mListener != null) {
				mListener.onNormal(old, mItems.get(old));
			}
		}
		onStateChanged(index, true);
		if (mListener != null) {
			mListener.onSelected(index, mItems.get(index));
		}
	}

	public int getSelectedIndex() {
		return mSelectedIndex;
	}

	protected void onStateChanged(int index, boolean selected) {
	}
}
