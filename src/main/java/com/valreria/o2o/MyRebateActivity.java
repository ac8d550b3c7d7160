/*
 * Shows a paged, pull-to-refresh list of rebate entries with a running total, and adds a withdraw
 * button to the title bar. onCreate builds the title and the list, then setRefreshing starts the
 * first load. Pull-down resets the page model and pull-up advances it, and both load through
 * requestData. The reply updates the total, the page model and the shared mListModel that the
 * adapter reads, and its onFinish ends the refresh animation whatever the outcome.
 */
package com.valreria.o2o;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.utils.SDActivityUtil;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.adapter.MyRebateAdapter;
import com.valreria.o2o.activity.BasePullToRefreshListViewActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RebateModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_referrals_indexActModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的返利
 */
public class MyRebateActivity extends BasePullToRefreshListViewActivity
{
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	@ViewInject(R.id.tv_total_money)
	private TextView mTv_total_money;

	private MyRebateAdapter mAdapter;

	/**
	 * Backing list shared with mAdapter; each reply replaces or extends it in place, so the
	 * adapter is built once over this same instance.
	 */
	private List<RebateModel> mListModel = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_my_rebate);
		init();
	}

	private void init()
	{
		mTitle.setMiddleTextTop("已赚金额");
		// 提现
		LinearLayout.LayoutParams paramsWithdraw = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A 20-pixel right margin keeps the button text off the title bar's right edge.
		paramsWithdraw.setMargins(0, 0, 20, 0);
		TextView tvWithdraw = new TextView(this);
		tvWithdraw.setText("提现");
		SDViewUtil.setTextSizeSp(tvWithdraw, 17.0F);
		tvWithdraw.setGravity(Gravity.CENTER);
		tvWithdraw.setTextColor(Color.WHITE);
		tvWithdraw.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickRebateWithdraw();
			}
		});
		// The button goes into the title bar's right-side container, not into the activity layout.
		mTitle.mLlRight.addView(tvWithdraw, paramsWithdraw);

		initPullToRefreshListView(mPtrlv_content);

		mAdapter = new MyRebateAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);

		// Called last, once the adapter is attached, so the first reply has a list to fill.
		setRefreshing();
	}

	/**
	 * 提现
	 */
	private void clickRebateWithdraw()
	{
		SDActivityUtil.startActivity(this, RebateWithdrawActivity.class);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshListView view)
	{
		mPageModel.resetPage();
		requestData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshListView view)
	{
		// When increment reports no further page, no request is sent, so the spinner must be
		// stopped here and a toast tells the user nothing more is coming.
		if (mPageModel.increment())
		{
			requestData(true);
		} else
		{
			onRefreshComplete();
			SDToast.showToast("没有更多数据了");
		}
	}

	/**
	 * 请求我的返利列表
	 */
	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_referrals");
		// The page number is taken as the caller left it, so both pull handlers adjust mPageModel
		// before calling.
		model.putPage(mPageModel.getPage());
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_referrals_indexActModel>()
		{

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Only status 1 is applied; any other status leaves the total, page and list as
				// they were.
				if (actModel.getStatus() == 1)
				{
					mTv_total_money.setText(actModel.getTotal_referral_moneyFormat());
					mPageModel.update(actModel.getPage());
					// isLoadMore, captured from the call, tells the helper whether this page
					// extends the list or replaces it.
					SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), mAdapter, isLoadMore);
				}
			}

			@Override
			public void onFinish()
			{
				// Runs on success and failure alike, so the refresh indicator ends even when the
				// status check rejects the reply.
				onRefreshComplete();
			}
		});
	}
}
