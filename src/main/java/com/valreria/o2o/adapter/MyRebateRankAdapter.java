/*
 * Binds RebateRankModel entries to item_my_rebate_rank rows, showing a rank number, the name and
 * the formatted money.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.RebateRankModel;

import java.util.List;

/**
 * 用户返利排行适配器
 * 
 *
 */
public class MyRebateRankAdapter extends SDSimpleAdapter<RebateRankModel>
{

	public MyRebateRankAdapter(List<RebateRankModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_my_rebate_rank;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, RebateRankModel model)
	{
		TextView tv_rank = get(R.id.tv_rank, convertView);
		TextView tv_username = get(R.id.tv_username, convertView);
		TextView tv_money = get(R.id.tv_money, convertView);

		// The rank is the list position plus one, e.g. position 0 shows "1", so the ranking shown
		// is only as right as the order of the list the caller supplies.
		SDViewBinder.setTextView(tv_rank, String.valueOf(position + 1));
		SDViewBinder.setTextView(tv_username, model.getName());
		SDViewBinder.setTextView(tv_money, model.getMoneyFormat());
	}

}
