/*
 * Binds RebateModel entries to item_my_rebate rows, filling five TextViews from model getters
 * through SDViewBinder without transforming any value.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.RebateModel;

import java.util.List;

/**
 * 用户返利适配器
 * 
 *
 */
public class MyRebateAdapter extends SDSimpleAdapter<RebateModel>
{

	public MyRebateAdapter(List<RebateModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_my_rebate;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, RebateModel model)
	{
		TextView tv_username = get(R.id.tv_username, convertView);
		TextView tv_ordersn = get(R.id.tv_ordersn, convertView);
		TextView tv_create_time = get(R.id.tv_create_time, convertView);
		TextView tv_pay_time = get(R.id.tv_pay_time, convertView);
		TextView tv_money_info = get(R.id.tv_money_info, convertView);

		SDViewBinder.setTextView(tv_username, model.getUser_name());
		SDViewBinder.setTextView(tv_ordersn, model.getOrder_sn());
		SDViewBinder.setTextView(tv_create_time, model.getFormat_create_time());
		// The view named tv_pay_time is filled from getOrder_ext rather than a time getter, so
		// what it shows depends wholly on that field.
		SDViewBinder.setTextView(tv_pay_time, model.getOrder_ext());
		// The money line comes ready-made from getMoneyInfo; no amount formatting happens here.
		SDViewBinder.setTextView(tv_money_info, model.getMoneyInfo());
	}

}
