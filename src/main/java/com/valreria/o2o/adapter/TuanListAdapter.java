/*
 * Turns each GoodsModel into a goods row by looking up six views in the recycled row and writing
 * the model's values into them; the original price is struck through and the sold count is
 * prefixed with 已售.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.model.GoodsModel;

import java.util.List;

/**
 * Goods rows: image, name, sub name, current and original price, sold count.
 */
public class TuanListAdapter extends SDSimpleAdapter<GoodsModel> {

	public TuanListAdapter(List<GoodsModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_tuan_list;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, GoodsModel model) {
		ImageView iv_image = get(R.id.iv_image, convertView);
		TextView tv_name = get(R.id.tv_name, convertView);
		TextView tv_msg = get(R.id.tv_msg, convertView);
		TextView tv_current_price = get(R.id.tv_current_price, convertView);
		TextView tv_original_price = get(R.id.tv_original_price, convertView);
		TextView sales_tv = get(R.id.sales_tv, convertView);

		SDViewBinder.setImageView(model.getIcon(), iv_image, ImageLoaderManager.getOptionsNoCache());
		SDViewBinder.setTextView(tv_name, model.getName());
		SDViewBinder.setTextView(tv_msg, model.getSub_name());
		// Both prices are shown exactly as the model formats them; no formatting happens here.
		SDViewBinder.setTextView(tv_current_price, model.getCurrent_price_format());
		SDViewBinder.setTextView(tv_original_price, model.getOrigin_price_format());
		// setFlags replaces the paint's flags with the strike-through alone rather than adding it;
		// it runs on every bind, so a recycled row keeps it.
		tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// Example: a buy count of 12 shows as 已售12.
		SDViewBinder.setTextView(sales_tv, "已售" + model.getBuy_count());
	}
}
