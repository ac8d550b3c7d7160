/*
 * Binds Payment_listModel items into item_store_order_detail_payment_list rows: the method's name,
 * plus a selected or a normal icon.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.Payment_listModel;

import java.util.List;

/**
 * Payment methods: each row shows the name and whether it is the chosen one.
 */
public class StoreOrderDetailPaymentListAdapter extends SDSimpleAdapter<Payment_listModel> {

	public StoreOrderDetailPaymentListAdapter(List<Payment_listModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_store_order_detail_payment_list;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, Payment_listModel model) {
		TextView tv_name = get(R.id.tv_name, convertView);
		ImageView iv_image = get(R.id.iv_image, convertView);
		SDViewBinder.setTextView(tv_name, model.getName());
		// The icon follows the row view's selected flag, not the model: a row view with isSelected
		// true gets ic_payment_selected, any other gets ic_payment_normal, and a recycled view
		// carries its flag over to the next item bound into it.
		iv_image.setImageResource(convertView.isSelected() ? R.drawable.ic_payment_selected : R.drawable.ic_payment_normal);
	}
}
