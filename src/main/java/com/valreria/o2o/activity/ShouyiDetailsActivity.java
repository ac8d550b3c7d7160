/*
 * Lists "hh_money_list" entries from "user_log"; pulling down refreshes the list and pulling up
 * pages through it. mPage carries the page number into each request and is updated from each
 * successful response. That response's rows go into mListModel through the adapter, and its page
 * title becomes the screen title. tv_none is shown or hidden after every response from whether
 * mListModel is empty. Unlike the other two screens, onStart here opens no progress dialog.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.HuiHongAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.HuiHongDetaisListModel;
import com.valreria.o2o.model.HuiHongDetaisModel;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ShouyiDetailsActivity extends  BaseActivity{
	
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView ptrlv_content;
	@ViewInject(R.id.tv_none)
	private TextView tv_none;
	private HuiHongAdapter adapter;
	private PageModel mPage = new PageModel();
	/**
	 * Row list owned by the adapter; its emptiness decides whether tv_none is visible.
	 */
	private List<HuiHongDetaisListModel> mListModel = new ArrayList<HuiHongDetaisListModel>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_progressactivity);
		// The adapter is created before the first request is sent, so the callback finds it
		// already set.
		bindDefaultData();
		initPullToRefreshListView();
	}
	
	private void bindDefaultData() {
		adapter = new HuiHongAdapter(mListModel, this);
		ptrlv_content.setAdapter(adapter);
	}
	
	
	/**
	 * 初始化下拉刷新ListView
	 */
	private void initPullToRefreshListView() {

		ptrlv_content.setMode(PullToRefreshBase.Mode.BOTH);
		ptrlv_content.getRefreshableView().setDivider(null);
		ptrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPage.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// When increment reports no further page, no request is sent, so the indicator is
				// closed here instead of in onFinish.
				if (!mPage.increment()) {
					SDToast.showToast("没有更多数据了");
					ptrlv_content.onRefreshComplete();
				} else {
					requestData(true);
				}
			}
		});
		ptrlv_content.setRefreshing();
		requestData(false);
	}

	private void requestData(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("user_log");
		model.putAct("hh_money_list");
		// The page number is read when the request is built, after the handler has reset or
		// advanced mPage.
		model.putPage(mPage.getPage());
		SDRequestCallBack<HuiHongDetaisModel> handler = new SDRequestCallBack<HuiHongDetaisModel>() {

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Rows, paging and title change only on status 1.
				if (actModel.getStatus() == 1) {
					mPage.update(actModel.getPage());
					SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), adapter, isLoadMore);
					mTitle.setMiddleTextTop(actModel.getPage_title());
				}
				// Checked whatever the status: tv_none shows exactly when no rows are listed.
				if(mListModel.isEmpty()){
					tv_none.setVisibility(View.VISIBLE);
				}else{
					tv_none.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				SDDialogManager.dismissProgressDialog();
				// Runs after success or failure, so the pull indicator is always closed once a
				// request ends.
				ptrlv_content.onRefreshComplete();
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
	}
	
	
}
