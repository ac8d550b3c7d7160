/*
 * Shows a paged list of "huihong_index" entries from "user_log" under a header of money figures,
 * with pull-down to reload and pull-up to load further pages. Each successful response updates
 * mPage, the rows in modelList, the title text, the header's four text views and the url field in
 * one step. Tapping the yesterday figure opens ShouyiDetailsActivity. The title's right item opens
 * ShoperRuzhuActivity with url as the page to show. Paging and progress handling follow the same
 * pull-and-request pattern as ScoreDetailsActivity.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.ProgressAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.HuiHong;
import com.valreria.o2o.model.HuiHongModel;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ShouyiActivity extends  BaseActivity{
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView listView;
	private ProgressAdapter adapter;
	private PageModel mPage = new PageModel();
	private List<HuiHong> modelList = new ArrayList<HuiHong>();
	/**
	 * Header views, looked up in bindDefaultData from the inflated header rather than from the
	 * activity layout.
	 */
	private TextView  tv_yesdmoney,tv_mymoney,tv_totalmoney,tv_main;
	LinearLayout ll_details;

	/**
	 * Detail page address from the latest successful response; it stays null until one arrives.
	 */
	private String url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_shouyi);
		// Creates one right-hand item at index 0, whose clicks reach onCLickRight_SDTitleSimple.
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("详情介绍");
		initPullToRefreshListView();
		bindDefaultData();
	}

	private void bindDefaultData() {
		// Inflated with no parent because the view is handed to the list as a header, not attached
		// to a view group.
		View view = LayoutInflater.from(this).inflate(R.layout.shouyi_info_head, null);
		
		tv_yesdmoney = (TextView) view.findViewById(R.id.tv_yesdmoney);
		tv_mymoney = (TextView) view.findViewById(R.id.tv_mymoney);
		tv_totalmoney = (TextView) view.findViewById(R.id.tv_totalmoney);
		tv_main = (TextView) view.findViewById(R.id.tv_main);
		
		// Only the yesterday figure is clickable; it opens the details list without extras.
		tv_yesdmoney.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShouyiActivity.this,ShouyiDetailsActivity.class);
				startActivity(intent);
			}
		});
		adapter = new ProgressAdapter(modelList, this);
		// The header is added before setAdapter, which older ListView versions require before they
		// accept header views.
		listView.getRefreshableView().addHeaderView(view);
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化下拉刷新ListView
	 */
	private void initPullToRefreshListView() {

		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setDivider(null);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mPage.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A false return means no further page exists; the indicator is closed here since
				// no request, and so no onFinish, follows.
				if (!mPage.increment()) {
					SDToast.showToast("没有更多数据了");
					listView.onRefreshComplete();
				} else {
					requestData(true);
				}
			}
		});
		listView.setRefreshing();
		requestData(false);
	}

	private void requestData(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("user_log");
		model.putAct("huihong_index");
		// The page number is read when the request is built, after the pull handler has reset or
		// advanced mPage.
		model.putPage(mPage.getPage());
		SDRequestCallBack<HuiHongModel> handler = new SDRequestCallBack<HuiHongModel>() {

			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("请稍候");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Only status 1 updates anything; otherwise the title and header texts keep their
				// previous values.
				if (actModel.getStatus() == 1) {
					mPage.update(actModel.getPage());
					SDViewUtil.updateAdapterByList(modelList, actModel.getList(), adapter, isLoadMore);
					mTitle.setMiddleTextTop(actModel.getPage_title());
					tv_yesdmoney.setText(actModel.getYesd_money());/*昨日回馈*/
					tv_mymoney.setText(actModel.getQty());
					tv_totalmoney.setText(actModel.getTotal());/*总回馈*/
					// Concatenates the amount between two fixed strings: a value of "12.5" gives
					// "总金额12.5元".
					tv_main.setText("总金额"+actModel.getHh_money()+"元");
					// Overwritten on every successful page, pull-up loads included, so the title
					// click uses the newest address.
					url = actModel.getUrl();
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				SDDialogManager.dismissProgressDialog();
				listView.onRefreshComplete();
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
	}
	
	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
		// The title and url travel under "extra_title" and "extra_url"; url is still null if no
		// request has succeeded yet.
		Intent intent = new Intent(ShouyiActivity.this,ShoperRuzhuActivity.class);
		intent.putExtra("extra_title", "详情介绍");
		intent.putExtra("extra_url", url);
		startActivity(intent);
	}
	
}
