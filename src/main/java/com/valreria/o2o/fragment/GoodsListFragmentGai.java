/*
 * Inflates frag_goods_list_gai through BaseFragment.setContentView with the default NONE title
 * type, so no title bar is added.
 */
package com.valreria.o2o.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valreria.o2o.R;

/**
 * The goods list shown in GoodsListActivity.
 */
public class GoodsListFragmentGai extends BaseFragment {

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return setContentView(R.layout.frag_goods_list_gai);
	}
}
