/*
 * Shows the local user's balance and a paged list of balance log entries, reloading both each time
 * the screen comes back. onCreate builds the views and wires the pull-to-refresh list, then
 * onResume resets to the first page and requests it. Pull-down reloads page one and pull-up asks
 * for the next page. Both requests go through InterfaceServer, whose callbacks write into tv_num1
 * and into the shared mListModel that the adapter displays.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.SDViewUtil;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.BanlanceAdapter;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.dao.LocalUserModelDao;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.Banlance;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_BanlanceDetails;
import com.valreria.o2o.model.User_center_indexActModel;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class BalanceDetailsActivity extends BaseActivity
{
	private TextView money_tv;
	@ViewInject(R.id.ll_send)
	private LinearLayout ll_send;
	@ViewInject(R.id.ll_receive)
	private LinearLayout ll_receive;
	@ViewInject(R.id.iv_user_avatar)
	private CircularImageView iv_user_avatar;

	/**
	 * Shows the formatted money returned by the user_center request.
	 */
	@ViewInject(R.id.tv_num1)
	private TextView tv_num1;

	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView listView;
	@ViewInject(R.id.iv_empty)
	private ImageView mIv_empty;

	/**
	 * Wraps mListModel and is created in bindDefaultData, so it exists before any list response
	 * arrives.
	 */
	private BanlanceAdapter adapter;

	/**
	 * Keeps only the latest user_center request so the next call can cancel it; list requests are
	 * not kept here.
	 */
	private HttpHandler<String> mHttpHandler;

	/**
	 * Page cursor shared by onResume, pull-down and pull-up: reset before a full reload,
	 * incremented for load-more, and updated from each successful response.
	 */
	private PageModel mPage = new PageModel();
	/**
	 * Backing list owned by this activity and handed to the adapter; list responses are merged
	 * into it according to isLoadMore, and its contents decide whether mIv_empty shows.
	 */
	private List<Banlance> mListModel = new ArrayList<Banlance>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_balance_details_pull_refresh);
		mTitle.setMiddleTextTop("抵用券明细");

		requestMyAccount();

		initPullToRefreshListView();
		bindDefaultData();
		registerClick();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		requestMyAccount();
		// onResume also runs right after onCreate, so on first show the balance request runs twice.
		listView.setRefreshing();
		// The reset has to come before requestData(false) so the reload asks for the first page
		// rather than the last one loaded.
		mPage.resetPage();
		requestData(false);
	}

	public void requestMyAccount()
	{
		// With no local user there is nothing to query, so tv_num1 keeps its current text.
		if(LocalUserModelDao.queryModel() == null){
			return;
		}
		// Cancelling the earlier request stops an older response from landing after a newer one.
		if(mHttpHandler!=null){
			mHttpHandler.cancel();
		}
		RequestModel model = new RequestModel();
		model.putCtl("user_center");
		model.putUser();

		SDRequestCallBack<User_center_indexActModel> handler = new SDRequestCallBack<User_center_indexActModel>()
		{
			@Override
			public void onFinish()
			{
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{

				// Only status 1 updates the text; any other status leaves it as it was.
				if (actModel.getStatus() == 1)
				{
					SDViewBinder.setTextView(tv_num1, actModel.getUser_money_format(),"未找到");
				}
			}
		};
		mHttpHandler = InterfaceServer.getInstance().requestInterface(model, handler);
	}

	private void registerClick()
	{
		ll_send.setOnClickListener(this);
		ll_receive.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.ll_send:
				clickSend();

				break;
			case R.id.ll_receive:
				clickReceive();
				break;
		}
	}

	private void clickReceive()
	{
		// 待领取
		Intent intent = new Intent(this, ValreriaLianReceiveActivity.class);
		startActivity(intent);

	}

	private void clickSend()
	{
		// 赠送历史记录
		Intent intent = new Intent(this, ValreriaLianSendActivity.class);
		startActivity(intent);

	}

	private void initPullToRefreshListView()
	{
		// BOTH enables pull-down to reload and pull-up to fetch the next page.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.getRefreshableView().setDivider(null);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				mPage.resetPage();
				requestData(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// When increment returns false no request is sent, so the refresh state is ended
				// here instead of in a callback's onFinish.
				if (mPage.increment())
				{
					requestData(true);
				}
				else
				{
					SDToast.showToast("没有更多数据了");
					listView.onRefreshComplete();
				}
			}
		});
		// 马上进入刷新状态
		listView.setRefreshing();
	}

	private void bindDefaultData()
	{
		adapter = new BanlanceAdapter(mListModel, this,false);
		// 设置头像
		SDViewBinder.setImageView(getIntent().getStringExtra("user_avatar"),
				iv_user_avatar, ImageLoaderManager.getOptionsNoCacheNoResetViewBeforeLoading());
		listView.setAdapter(adapter);
	}

	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("user_log");
		model.putAct("money");
		// The page number is read from mPage at call time, so callers must set mPage first.
		model.putPage(mPage.getPage());

		SDRequestCallBack<Uc_BanlanceDetails> handler = new SDRequestCallBack<Uc_BanlanceDetails>()
		{

			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("请稍候");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{

				if (actModel.getStatus() == 1)
				{
					// Paging info is stored before the list is merged, so the next increment check
					// sees the server's latest values.
					mPage.update(actModel.getPage());
					List<Banlance> listModel = actModel.getList();

					SDViewUtil.updateAdapterByList(mListModel, listModel, adapter, isLoadMore);
				}
			}

			@Override
			public void onFinish()
			{
				// Runs the cleanup: dismisses the dialog shown in onStart, ends the list's refresh
				// state, and toggles the empty image based on mListModel.
				super.onFinish();
				SDDialogManager.dismissProgressDialog();
				listView.onRefreshComplete();
				SDViewUtil.toggleEmptyMsgByList(mListModel, mIv_empty);
			}
		};

		// The handler is not kept, so this request cannot be cancelled later.
		InterfaceServer.getInstance().requestInterface(model, handler);
	}

	}
