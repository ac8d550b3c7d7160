package com.valreria.o2o.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * A screen whose whole content scrolls and reloads on pull-down: setContentView puts the layout
 * into a PullToRefreshScrollView (below the title bar).
 */
public class BasePullToRefreshScrollViewActivity extends BaseActivity {

	private PullToRefreshScrollView mPullToRefreshScrollView;

	@Override
	public void setContentView(int layoutResID) {
		View content = LayoutInflater.from(this).inflate(layoutResID, null);
		mPullToRefreshScrollView = new PullToRefreshScrollView(this);
		mPullToRefreshScrollView.getRefreshableView().addView(content,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				BasePullToRefreshScrollViewActivity.this.onPullDownToRefresh(mPullToRefreshScrollView);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				BasePullToRefreshScrollViewActivity.this.onPullUpToRefresh(mPullToRefreshScrollView);
			}
		});
		setModePullFromStart();
		setContentView(mPullToRefreshScrollView);
	}

	public void setModePullFromStart() {
		mPullToRefreshScrollView.setMode(Mode.PULL_FROM_START);
	}

	public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
	}

	public void onPullUpToRefresh(PullToRefreshScrollView refreshView) {
	}

	/**
	 * Shows the view refreshing and starts the pull-down (the library only shows the
	 * state on a manual refresh, so onPullDownToRefresh is called here).
	 */
	public void setRefreshing() {
		mPullToRefreshScrollView.setRefreshing();
		onPullDownToRefresh(mPullToRefreshScrollView);
	}

	public void onRefreshComplete() {
		mPullToRefreshScrollView.onRefreshComplete();
	}
}
