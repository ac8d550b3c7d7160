package com.valreria.o2o.fragment;

import com.valreria.o2o.R;

/**
 * The page of paid orders in MyOrderActivity.
 */
public class AlreadyPayFragment extends BasePullToRefreshListViewFragment {

	@Override
	protected int onCreateContentView() {
		return R.layout.frag_my_order_list;
	}
}
