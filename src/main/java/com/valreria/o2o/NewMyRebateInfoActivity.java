/*
 * Shows the member's weekly and all-time rank, rebate amounts for levels 1 to 3 and a total,
 * loaded by the "uc_top" request on each pull-down refresh. The response parsed as
 * Uc_top_indexActModel fills the views only when its status is 1, and onFinish always ends the
 * refresh. The two rank rows open MyRebateRankActivity with a different start index, and the total
 * row opens MyRebateActivity.
 */
package com.valreria.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.utils.SDActivityUtil;
import com.fanwe.library.utils.SDViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_top_indexActModel;
import com.valreria.o2o.utils.SDFormatUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

public class NewMyRebateInfoActivity extends BasePullToRefreshScrollViewActivity
{

	@ViewInject(R.id.ll_rank_week)
	private LinearLayout mLl_rank_week;
	@ViewInject(R.id.ll_rank_all)
	private LinearLayout mLl_rank_all;

	@ViewInject(R.id.tv_rank_week)
	private TextView mTv_rank_week;
	@ViewInject(R.id.tv_rank_all)
	private TextView mTv_rank_all;
	@ViewInject(R.id.tv_money1)
	private TextView mTv_money1;
	@ViewInject(R.id.tv_money2)
	private TextView mTv_money2;
	@ViewInject(R.id.tv_money3)
	private TextView mTv_money3;
	@ViewInject(R.id.total_money_tv)
	private TextView total_money_tv;
	@ViewInject(R.id.total_money_ly)
	private LinearLayout total_money_ly;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_rebate_info);
		mTitle.setMiddleTextTop("排行榜");

		setRefreshing();
		
		// The activity itself listens to all three rows, and onClick picks the action by comparing
		// the clicked view against each field.
		mLl_rank_week.setOnClickListener(this);
		mLl_rank_all.setOnClickListener(this);
		total_money_ly.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		if(v == total_money_ly)
		{
			clickTotalMoney();
		}else if(v == mLl_rank_week)
		{
			clickRankWeek();
		}else if(v == mLl_rank_all)
		{
			clickRankAll();
		}
	}

	private void clickRankAll()
	{
		Intent intent = new Intent(this, MyRebateRankActivity.class);
		// Index 1 means the all-time ranking; clickRankWeek sends 0 for the same screen, so both
		// rows share one activity.
		intent.putExtra("extra_select_index", 1);
		startActivity(intent);
	}

	private void clickRankWeek()
	{
		Intent intent = new Intent(this, MyRebateRankActivity.class);
		intent.putExtra("extra_select_index", 0);
		startActivity(intent);
	}

	private void clickTotalMoney()
	{
		SDActivityUtil.startActivity(this, MyRebateActivity.class);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
		// The only data load on this screen runs here, triggered whenever a pull-down refresh is
		// raised.
		requestData();
	}

	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_top");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_top_indexActModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// actModel is the parsed response supplied by SDRequestCallBack; when status is
				// not 1 the views keep whatever text they had before.
				if(actModel.getStatus() == 1)
				{
					SDViewBinder.setTextView(mTv_rank_week, String.valueOf(actModel.getRank_week()));
					SDViewBinder.setTextView(mTv_rank_all, String.valueOf(actModel.getRank_all()));
					// The level numbers 1, 2 and 3 select the per-level rebate amounts, each
					// formatted by formatMoneyChina before display.
					SDViewBinder.setTextView(mTv_money1, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(1)));
					SDViewBinder.setTextView(mTv_money2, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(2)));
					SDViewBinder.setTextView(mTv_money3, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(3)));
					SDViewBinder.setTextView(total_money_tv, SDFormatUtil.formatMoneyChina(actModel.getTotal_money()));
				}
			}

			@Override
			public void onFinish()
			{
				// The refresh indicator is ended in onFinish rather than in onSuccess, so it stops
				// whether or not the status check passes.
				onRefreshComplete();
			}
		});
	}

}
