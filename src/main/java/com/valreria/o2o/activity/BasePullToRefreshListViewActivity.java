package com.valreria.o2o.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.model.PageModel;

/**
 * A screen with a pull-to-refresh list (pull down reloads, pull up loads the next page) and its
 * paging state.
 */
public class BasePullToRefreshListViewActivity extends BaseActivity {

	protected PageModel mPageModel = new PageModel();
	private PullToRefreshListView mPullToRefreshListView;

	protected void initPullToRefreshListView(PullToRefreshListView listView) {
		mPullToRefreshListView = listView;
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				BasePullToRefreshListViewActivity.this.onPullDownToRefresh(mPullToRefreshListView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				BasePullToRefreshListViewActivity.this.onPullUpToRefresh(mPullToRefreshListView);
			}
		});
	}

	public void onPullDownToRefresh(PullToRefreshListView view) {
	}

	public void onPullUpToRefresh(PullToRefreshListView view) {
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
