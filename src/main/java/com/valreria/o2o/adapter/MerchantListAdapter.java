/*
 * Binds StoreModel entries to item_merchant_list rows showing image, name, rating, address, sales,
 * distance and discount, and makes each whole row open StoreDetailActivityGai for that store. The
 * sales visibility and the discount text are set on every bind. This keeps recycled rows from
 * carrying the previous store's values.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.activity.StoreDetailActivityGai;
import com.valreria.o2o.app.App;
import com.valreria.o2o.model.StoreModel;

import java.util.List;

public class MerchantListAdapter extends SDSimpleAdapter<StoreModel> {

	public MerchantListAdapter(List<StoreModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	/**
	 * Only delegates to the parent and adds no behaviour of its own.
	 */
	@Override
	public void updateData(List<StoreModel> listModel) {
		super.updateData(listModel);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_merchant_list;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, final StoreModel model) {
		ImageView iv_image = get(R.id.iv_image, convertView);
		TextView tv_name = get(R.id.tv_name, convertView);
		TextView tv_distance = get(R.id.tv_distance, convertView);
		RatingBar rb_rating = get(R.id.rb_rating, convertView);
		TextView tv_address = get(R.id.tv_address, convertView);
		TextView score = get(R.id.tv_score, convertView);
		TextView sales = get(R.id.sales_tv, convertView);
		SDViewBinder.setImageView(model.getPreview(), iv_image);
		SDViewBinder.setTextView(tv_name, model.getName());
		SDViewBinder.setRatingBar(rb_rating, model.getAvg_point());
		SDViewBinder.setTextView(tv_address, model.getAddress());
		SDViewBinder.setTextView(sales, "销量:  " + model.getSales());
		// A sales value of exactly the string "0" hides the label with INVISIBLE, keeping its
		// space; the text is still set just before.
		if (model.getSales().equals("0")){
			sales.setVisibility(View.INVISIBLE);
		} else {
			sales.setVisibility(View.VISIBLE);
		}
		SDViewBinder.setTextView(tv_distance, model.getDistanceFormat());
		// A discount is shown as the value plus 折, e.g. "8.5" becomes "8.5折"; an empty value or
		// "10" clears the text instead.
		if(!TextUtils.isEmpty(model.getDiscount())&&!model.getDiscount().equals("10")&&model.getDiscount()!=null){
			SDViewBinder.setTextView(score, model.getDiscount()+ "折");
		}else{
			score.setText("");
		}
		// The listener is replaced on each bind, and the captured final model means a tap opens
		// the store last bound to this row, passing its id under extra_merchant_id.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent itemintent = new Intent();
				itemintent.putExtra("extra_merchant_id", model.getId());
				itemintent.setClass(App.getApplication(), StoreDetailActivityGai.class);
				mActivity.startActivity(itemintent);
			}
		});

	}

}
