// Stand-in for com.fanwe.library: an adapter showing each item's text in a row built in code.
package com.fanwe.library.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class SDSimpleTextAdapter<T> extends SDAdapter<T> {

	public SDSimpleTextAdapter(List<T> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) convertView;
		if (tv == null) {
			tv = new TextView(mActivity);
			int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mActivity.getResources().getDisplayMetrics());
			tv.setPadding(pad, pad, pad, pad);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setTextColor(0xFF333333);
		}
		tv.setText(String.valueOf(getItem(position)));
		return tv;
	}
}
