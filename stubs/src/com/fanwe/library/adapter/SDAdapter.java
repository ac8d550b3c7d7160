// Stand-in for com.fanwe.library: a list adapter over a List, with one selectable row whose
// changes go to an ItemStateListener.
package com.fanwe.library.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SDAdapter<T> extends BaseAdapter {

	public interface ItemStateListener<T> {
		void onNormal(int position, T item);

		void onSelected(int position, T item);
	}

	protected List<T> mListModel;
	protected Activity mActivity;
	private ItemStateListener<T> mListenerItemState;
	private int mSelectedIndex = -1;

	public SDAdapter(List<T> listModel, Activity activity) {
		mListModel = listModel == null ? new ArrayList<T>() : listModel;
		mActivity = activity;
	}

	public void setListenerItemState(ItemStateListener<T> listener) {
		mListenerItemState = listener;
	}

	/** Selects the row at position (the one selected before turns normal) and redraws the rows. */
	public void select(int position) {
		if (position == mSelectedIndex) {
			return;
		}
		int old = mSelectedIndex;
		mSelectedIndex = position;
		if (mListenerItemState != null) {
			if (old >= 0 && old < getCount()) {
				mListenerItemState.onNormal(old, getItem(old));
			}
			mListenerItemState.onSelected(position, getItem(position));
		}
		notifyDataSetChanged();
	}

	/** Whether the row at position is the selected one; row views carry it as their selected state. */
	public boolean isSelected(int position) {
		return position == mSelectedIndex;
	}

	public void updateData(List<T> listModel) {
		mListModel = listModel == null ? new ArrayList<T>() : listModel;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mListModel.size();
	}

	@Override
	public T getItem(int position) {
		return mListModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
