/*
 * Feeds Up_goodsModel items into item_menu rows, writing each package's name and its current price
 * as SDFormatUtil.formatMoneyChina formats it.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.Up_goodsModel;
import com.valreria.o2o.utils.SDFormatUtil;

import java.util.List;

/**
 * The upgrade packages (套餐) of the package menu: each row shows the name and the current price.
 */
public class ChuangketaocanAdapter extends SDSimpleAdapter<Up_goodsModel> {

	public ChuangketaocanAdapter(List<Up_goodsModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_menu;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, Up_goodsModel model) {
		// Views are looked up in the recycled row on every bind, so the item_menu layout must
		// contain both tv_name and tv_money.
		TextView tv_name = get(R.id.tv_name, convertView);
		TextView tv_money = get(R.id.tv_money, convertView);
		SDViewBinder.setTextView(tv_name, model.getName());
		SDViewBinder.setTextView(tv_money, SDFormatUtil.formatMoneyChina(model.getCurrent_price()));
	}
}
