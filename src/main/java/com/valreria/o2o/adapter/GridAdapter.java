/*
 * Binds GridviewitemModel items into new_item_gridview cells, loading each picture from its img
 * value and writing its name; Grid1Adapter and Grid2Adapter reuse this unchanged.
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
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.model.GridviewitemModel;

import java.util.List;

/**
 * Cells of an account page grid (new_item_gridview): the item's picture above its name.
 */
public class GridAdapter extends SDSimpleAdapter<GridviewitemModel> {

	/**
	 * Activity first and list second, swapped when passed to SDSimpleAdapter; the Grid1Adapter and
	 * Grid2Adapter constructors use this same order.
	 */
	public GridAdapter(Activity activity, List<GridviewitemModel> listModel) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.new_item_gridview;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, GridviewitemModel model) {
		// Both views are looked up in the recycled cell on every bind, so the layout must hold
		// iv_image and tv_name.
		ImageView iv_image = get(R.id.iv_image, convertView);
		TextView tv_name = get(R.id.tv_name, convertView);
		SDViewBinder.setImageView(model.getImg(), iv_image, ImageLoaderManager.getOptionsNoCache());
		SDViewBinder.setTextView(tv_name, model.getName());
	}
}
