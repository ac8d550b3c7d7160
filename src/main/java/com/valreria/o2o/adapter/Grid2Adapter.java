package com.valreria.o2o.adapter;

import android.app.Activity;

import com.valreria.o2o.model.GridviewitemModel;

import java.util.List;

/**
 * Cells of the account page's grid of group 0, shown as GridAdapter shows them.
 */
public class Grid2Adapter extends GridAdapter {

	public Grid2Adapter(Activity activity, List<GridviewitemModel> listModel) {
		super(activity, listModel);
	}
}
