/*
 * Binds HuaxingModel entries to item_my_huaxing rows, copying four model values straight into
 * their TextViews through SDViewBinder with no logic of its own.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.HuaxingModel;

import java.util.List;

public class MyHuaxingAdapter extends SDSimpleAdapter<HuaxingModel> {

	public MyHuaxingAdapter(List<HuaxingModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_my_huaxing;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, HuaxingModel model) {
		TextView tv_ht_rank = get(R.id.tv_ht_rank, convertView);
		TextView tv_ordersn = get(R.id.tv_ordersn, convertView);
		TextView tv_format_update_time = get(R.id.tv_format_update_time, convertView);
		TextView tv_format_luck_time = get(R.id.tv_format_luck_time, convertView);

		// Each getter's value is shown unchanged; the two time views take the getFormat_ getters'
		// results, so this adapter does no date handling and any display change there belongs in
		// the model.
		SDViewBinder.setTextView(tv_ht_rank, model.getHt_rank());
		SDViewBinder.setTextView(tv_ordersn, model.getOrder_sn());
		SDViewBinder.setTextView(tv_format_update_time, model.getFormat_update_time());
		SDViewBinder.setTextView(tv_format_luck_time, model.getFormat_luck_time());
	}

}
