/*
 * Binds Voucher entries to new_item_red rows, showing only getEcv_name.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.Voucher;

import java.util.List;

public class RedAdapter extends SDSimpleAdapter<Voucher> {

	public RedAdapter(List<Voucher> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.new_item_red;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, Voucher model) {
		// The local named tv_name is the layout's title_tv view.
		TextView tv_name = get(R.id.title_tv, convertView);
		SDViewBinder.setTextView(tv_name, model.getEcv_name());
	}
}
