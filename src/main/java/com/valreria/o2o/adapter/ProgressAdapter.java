/*
 * Draws one ProfitProgerssBar per HuiHong entry in new_item rows, sizing each bar against the
 * largest and smallest getMoney in the whole list. getMax and getMin rescan mListModel on every
 * bind, so they follow the current list. The largest amount gets its raw percentage in #FF8C00.
 * The rest are scaled into a range starting at 35 in #abacaf, and rows whose share of the maximum
 * truncates to zero are hidden.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.ViewHolder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.HuiHong;
import com.valreria.o2o.widget.ProfitProgerssBar;

import java.util.List;

public class ProgressAdapter extends SDSimpleAdapter<HuiHong> {

	/**
	 * Only written inside the branch for the largest amount in bindData.
	 */
	private boolean isMax;

	public ProgressAdapter(List<HuiHong> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.new_item;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent,
			HuiHong model) {
		ProfitProgerssBar profitProgerssBar = ViewHolder.get(
				R.id.profitProgerssBar, convertView);
		LinearLayout ll = ViewHolder.get(R.id.ll, convertView);
		// Reset to VISIBLE first because a recycled row may have been hidden by an earlier bind.
		ll.setVisibility(View.VISIBLE);
		double money = mListModel.get(position).getMoney();
		double max = getMax();
		double min = getMin();
		// Share of the maximum, e.g. money 50 against max 200 gives 25; used for the largest row
		// and for the hide test.
		double percent = (money/max)*100;
		// The 65 in the scaling below equals 100 minus this floor, so both must change together to
		// keep the top at 100.
		int minPercent = 35;
		// Here percent is 100 when max is nonzero; rows tied at the maximum all take this branch.
		if (money == max) {
			isMax = false;
			if (!isMax) {
				profitProgerssBar.init(mListModel.get(position).getExt() + "",
						"¥" + mListModel.get(position).getMoney(),
						(int) percent, Color.parseColor("#FF8C00"));
				isMax = true;
			} else {
				profitProgerssBar.init(mListModel.get(position).getExt() + "",
						"¥" + mListModel.get(position).getMoney(),
						(int) percent, Color.parseColor("#abacaf"));
			}
		} else {
			// scale between min and max into the range [minPercent, 100]
			double percentage = ((money - min)/(max - min))*65 + minPercent;
			// Reaching the else branch means money is below max, so max - min is never zero.
			// Example: min 50, max 200, money 125 gives 0.5*65+35 = 67.
			if ((int) percent <= 0) {
				// Hides the row when its share truncates to zero, e.g. 0.4 against max 100 gives
				// 0.4, cast to 0.
				ll.setVisibility(View.GONE);
			} else if (money == min) {
				// The smallest amount gets exactly the floor, which the formula would also give
				// since money - min is zero.
				profitProgerssBar.init(mListModel.get(position).getExt() + "",
						"¥" + mListModel.get(position).getMoney(), minPercent,
						Color.parseColor("#abacaf"));

			} else {
				profitProgerssBar.init(mListModel.get(position).getExt() + "",
						"¥" + mListModel.get(position).getMoney(),
						(int) percentage, Color.parseColor("#abacaf"));
			}
		}

	}

	/**
	 * Starts from the first element, so an empty list makes get(0) throw; it relies on bindData
	 * running only while items exist.
	 */
	private Double getMax() {
		Double max = mListModel.get(0).getMoney();
		for (int i = 0; i < mListModel.size(); i++) {
			if (max < mListModel.get(i).getMoney()) {
				max = mListModel.get(i).getMoney();
			}
		}
		return max;
	}

	/**
	 * Same scan as getMax but keeps the smallest amount, with the same non-empty precondition.
	 */
	private Double getMin() {
		Double min = mListModel.get(0).getMoney();
		for (int i = 0; i < mListModel.size(); i++) {
			if (min > mListModel.get(i).getMoney()) {
				min = mListModel.get(i).getMoney();
			}
		}
		return min;
	}

}
