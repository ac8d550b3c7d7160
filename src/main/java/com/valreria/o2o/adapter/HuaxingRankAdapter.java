/*
 * Fills each row of a ranking list from HuaxingRankListModel entries, inflating item_huaxingrank
 * and styling the row from the entry's getNum value. That number picks one colour for both tv_no
 * and tv_rank. For 1 to 3 it also picks a drawable shown in img, and every other number falls to
 * gray with the image hidden. SDSimpleAdapter holds the list and calls getLayoutId and then
 * bindData for each visible row.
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
import com.valreria.o2o.app.App;
import com.valreria.o2o.model.HuaxingRankListModel;

import java.util.List;

/**
 * 花醒排行榜适配器
 * 
 *
 */
public class HuaxingRankAdapter extends SDSimpleAdapter<HuaxingRankListModel>
{

	public HuaxingRankAdapter(List<HuaxingRankListModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_huaxingrank;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, HuaxingRankListModel model)
	{
		TextView tv_no = get(R.id.tv_no, convertView);
		TextView tv_rank = get(R.id.tv_rank, convertView);
		TextView tv_username = get(R.id.tv_username, convertView);
		TextView tv_money = get(R.id.tv_money, convertView);
		ImageView img = get(R.id.img,convertView);
		// Rows are recycled, so every branch sets both text colours and the image visibility;
		// without that, a reused row that last showed number 1 would keep its jinpai drawable and
		// colour.
		if (model.getNum() == 1) {
			tv_no.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.cancel_press));
			tv_rank.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.cancel_press));
			img.setVisibility(View.VISIBLE);
			SDViewBinder.setImageViewResource(img, R.drawable.jinpai,false);
		} else if (model.getNum() == 2) {
			tv_no.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.green));
			tv_rank.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.green));
			img.setVisibility(View.VISIBLE);
			SDViewBinder.setImageViewResource(img, R.drawable.yinpai,false);
		} else if (model.getNum() ==3  ) { 
			tv_no.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.blue));
			tv_rank.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.blue));
			img.setVisibility(View.VISIBLE);
			SDViewBinder.setImageViewResource(img, R.drawable.tongpai,false);
		}
		else {
			tv_no.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.gray));
			tv_rank.setTextColor(App.getApplication().getApplicationContext().getResources().getColor(R.color.gray));
			// INVISIBLE keeps the image's space in the layout, unlike GONE.
			img.setVisibility(View.INVISIBLE);
		}
		// The rank text comes from getNum, not from the list position, so the shown rank follows
		// the data even if the list is unsorted; tv_no gets a colour here but no text.
		SDViewBinder.setTextView(tv_rank, model.getNum()+"");
		SDViewBinder.setTextView(tv_username, model.getName());
		// The total is turned into text by concatenating an empty string, with no rounding or
		// formatting.
		SDViewBinder.setTextView(tv_money, model.getTotal() + "");
	}

}
