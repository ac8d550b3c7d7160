/*
 * Lists rebate records in a pull-to-refresh list, with a running total above it and a title-bar
 * button that opens RebateWithdrawActivity. Pulling down resets the page model and reloads.
 * Pulling up advances the page and appends, or stops with a toast when increment refuses. Each
 * request asks the uc_referrals endpoint for the current page. A status of 1 updates the total,
 * the page model and the list, and onFinish ends the refresh indicator.
 */
package com.valreria.o2o.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.utils.SDActivityUtil;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyRebateAdapter;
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
 * 已赚券
 * 
 * @package com.valreria.o2o.activity
 *
 */
public class MyRebateActivity extends BasePullToRefreshListViewActivity
{
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;
	@ViewInject(R.id.tv_total_money)
	private TextView mTv_total_money;
	private MyRebateAdapter mAdapter;
	/**
	 * Never reassigned, because the adapter is built on this list and updateAdapterByList fills
	 * it.
	 */
	private List<RebateModel> mListModel = new ArrayList<RebateModel>();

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
		mTitle.setMiddleTextTop("已赚券");

		// setMargins takes pixels, so the 20 px right margin does not scale with screen density.
		LinearLayout.LayoutParams paramsWithdraw = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		paramsWithdraw.setMargins(0, 0, 20, 0);
		TextView tvWithdraw = new TextView(this);
		tvWithdraw.setText("转券");
		SDViewUtil.setTextSizeSp(tvWithdraw, 17f);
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
		// Added to the title bar's right-side container so it sits beside the title.
		mTitle.mLlRight.addView(tvWithdraw, paramsWithdraw);

		initPullToRefreshListView(mPtrlv_content);
		mAdapter = new MyRebateAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);

		setRefreshing();
	}

	private void clickRebateWithdraw()
	{
		SDActivityUtil.startActivity(this, RebateWithdrawActivity.class);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshListView view)
	{
		// Resetting first makes requestData read the first page, and passing false replaces the
		// list instead of appending.
		mPageModel.resetPage();
		requestData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshListView view)
	{
		// When increment returns false no request is made, so onFinish never runs and the
		// indicator has to be stopped here.
		if (mPageModel.increment())
		{
			requestData(true);
		} else
		{
			onRefreshComplete();
			SDToast.showToast("没有更多数据了");
		}
	}

	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_referrals");
		// The page is read when the request is built, which is why the reset or increment must
		// come before this call.
		model.putPage(mPageModel.getPage());
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_referrals_indexActModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Any other status leaves the total, page model and list as they were.
				if (actModel.getStatus() == 1)
				{
					mTv_total_money.setText(actModel.getTotal_referral_moneyFormat());
					// Stores the server's page info so later increment calls can decide whether
					// another page exists.
					mPageModel.update(actModel.getPage());
					SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), mAdapter, isLoadMore);
				}
			}

			@Override
			public void onFinish()
			{
				// Ends the pull indicator whatever the status check above decided.
				onRefreshComplete();
			}
		});
	}
}
