/*
 * Maps the six views of item_yigouchuangke one to one onto six model getters, with no formatting
 * or branching, so each row shows the values exactly as its model holds them.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.YigouchuangkelistModel;

import java.util.List;

/**
 * 已购创客 rows: queue rank, order number, update time and luck time, with the page's up_t4 / up_t5
 * labels that YigouchuangkeActivity copies into each row.
 */
public class YigouchuangkeAdapter extends SDSimpleAdapter<YigouchuangkelistModel> {

	public YigouchuangkeAdapter(List<YigouchuangkelistModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_yigouchuangke;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, YigouchuangkelistModel model) {
		// All six ids must exist in item_yigouchuangke; they are looked up again in the recycled
		// row on every bind.
		TextView tv_title1 = get(R.id.tv_title1, convertView);
		TextView tv_rank = get(R.id.tv_rank, convertView);
		TextView tv_ordersn = get(R.id.tv_ordersn, convertView);
		TextView tv_format_update_time = get(R.id.tv_format_update_time, convertView);
		TextView tv_title2 = get(R.id.tv_title2, convertView);
		TextView tv_format_luck_time = get(R.id.tv_format_luck_time, convertView);

		// The labels are read from each row's own model, so every row must carry up_t4 and up_t5
		// itself; the adapter keeps no page-level copy.
		SDViewBinder.setTextView(tv_title1, model.getUp_t4());
		SDViewBinder.setTextView(tv_rank, model.getUp_rank());
		SDViewBinder.setTextView(tv_ordersn, model.getOrder_sn());
		SDViewBinder.setTextView(tv_format_update_time, model.getFormat_update_time());
		SDViewBinder.setTextView(tv_title2, model.getUp_t5());
		SDViewBinder.setTextView(tv_format_luck_time, model.getFormat_luck_time());
	}

}
