// Stand-in for com.fanwe.library: an adapter whose rows are inflated from getLayoutId and filled by bindData.
package com.fanwe.library.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fanwe.library.utils.ViewHolder;

import java.util.List;

public abstract class SDSimpleAdapter<T> extends SDAdapter<T> {

	public SDSimpleAdapter(List<T> listModel, Activity activity) {
		super(listModel, activity);
	}

	public abstract int getLayoutId(int position, View convertView, ViewGroup parent);

	public abstract void bindData(int position, View convertView, ViewGroup parent, T model);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mActivity).inflate(getLayoutId(position, convertView, parent), parent, false);
		}
		convertView.setSelected(isSelected(position));
		bindData(position, convertView, parent, getItem(position));
		return convertView;
	}

	public <V extends View> V get(int id, View convertView) {
		return ViewHolder.get(id, convertView);
	}
}
