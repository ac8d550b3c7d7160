/*
 * Adapts Friend_linksModel items to new_item_gridview_1 cells, writing only each link's title.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.Friend_linksModel;

import java.util.List;

/**
 * Cells of the account page's link grid (new_item_gridview_1): the link's title.
 */
public class Grid3Adapter extends SDSimpleAdapter<Friend_linksModel> {

	/**
	 * Takes the activity first, the reverse of SDSimpleAdapter's constructor, and swaps the
	 * arguments when passing them up.
	 */
	public Grid3Adapter(Activity activity, List<Friend_linksModel> listModel) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.new_item_gridview_1;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, Friend_linksModel model) {
		// The cell layout must contain tv_name, and no other view in it is bound.
		TextView tv_name = get(R.id.tv_name, convertView);
		SDViewBinder.setTextView(tv_name, model.getTitle());
	}
}
