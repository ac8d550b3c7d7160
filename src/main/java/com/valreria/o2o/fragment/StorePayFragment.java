package com.valreria.o2o.fragment;

import com.valreria.o2o.R;

/**
 * The page of in-store payments in MyOrderActivity.
 */
public class StorePayFragment extends BasePullToRefreshListViewFragment {

	@Override
	protected int onCreateContentView() {
		return R.layout.frag_my_order_list;
	}
}
