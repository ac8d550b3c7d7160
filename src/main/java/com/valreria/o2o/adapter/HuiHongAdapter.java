/*
 * Shows HuiHongDetaisListModel records one per new_item_huihong row, with the getExt text in
 * date_tv and the amount in money_tv.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.ViewHolder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.HuiHongDetaisListModel;

import java.util.List;

public class HuiHongAdapter extends SDSimpleAdapter<HuiHongDetaisListModel>{

	public HuiHongAdapter(List<HuiHongDetaisListModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.new_item_huihong;
	}

	@Override
	public void bindData(int position, View convertView,
			ViewGroup parent, HuiHongDetaisListModel model) {
		TextView date_tv = ViewHolder.get(R.id.date_tv, convertView);
		TextView money_tv = ViewHolder.get(R.id.money_tv, convertView);
		String time = model.getExt();
		date_tv.setText(time);
		// The amount is appended after a yen sign as returned, with no rounding or formatting; for
		// example 12.5 shows as ¥12.5.
		money_tv.setText("¥" + model.getMoney());
	}
}
