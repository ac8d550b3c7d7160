package com.valreria.o2o.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.model.PageModel;

/**
 * A fragment with a pull-to-refresh list and its paging state; onCreateContentView() names the
 * layout. It starts with an empty arguments Bundle, so hosts can put their values into it.
 */
public class BasePullToRefreshListViewFragment extends BaseFragment {

	protected PageModel mPageModel = new PageModel();
	private PullToRefreshListView mPullToRefreshListView;

	public BasePullToRefreshListViewFragment() {
		setArguments(new Bundle());
	}

	protected int onCreateContentView() {
		return 0;
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return setContentView(onCreateContentView());
	}

	protected void initPullToRefreshListView(PullToRefreshListView listView) {
		mPullToRefreshListView = listView;
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				BasePullToRefreshListViewFragment.this.onPullDownToRefresh(mPullToRefreshListView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				BasePullToRefreshListViewFragment.this.onPullUpToRefresh(mPullToRefreshListView);
			}
		});
	}

	public void onPullDownToRefresh(PullToRefreshListView refreshView) {
	}

	public void onPullUpToRefresh(PullToRefreshListView refreshView) {
	}

	/**
	 * Shows the list refreshing and starts the pull-down (the library only shows the
	 * state on a manual refresh, so onPullDownToRefresh is called here).
	 */
	public void setRefreshing() {
		mPullToRefreshListView.setRefreshing();
		onPullDownToRefresh(mPullToRefreshListView);
	}

	public void onRefreshComplete() {
		mPullToRefreshListView.onRefreshComplete();
	}
}
