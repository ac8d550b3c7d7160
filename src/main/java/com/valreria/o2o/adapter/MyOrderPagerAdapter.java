/*
 * Serves a fixed list of pull-to-refresh list fragments to a ViewPager, with page n being list
 * element n.
 */
package com.valreria.o2o.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valreria.o2o.fragment.BasePullToRefreshListViewFragment;

import java.util.List;

/**
 * The order pages of MyOrderActivity, one fragment a page in the list's order.
 */
public class MyOrderPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Holds the caller's list itself; the page count follows its size, so the pager must be
	 * notified after the list changes.
	 */
	private List<BasePullToRefreshListViewFragment> list;

	public MyOrderPagerAdapter(FragmentManager fm, List<BasePullToRefreshListViewFragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}
