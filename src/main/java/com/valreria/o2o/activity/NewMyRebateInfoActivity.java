/*
 * Shows the user's rebate ranking screen. A pull-down refresh, started at once by setRefreshing in
 * onCreate, calls requestData, which requests the "uc_top" data. When the status is 1 it fills in
 * the weekly and overall ranks, three per-level amounts and the total, then passes the picture URL
 * to showImage. onFinish closes the refresh indicator. Tapping either rank row opens
 * MyRebateRankActivity with a tab index, and tapping the total row opens MyRebateActivity.
 */
package com.valreria.o2o.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanwe.library.utils.SDActivityUtil;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_top_indexActModel;
import com.valreria.o2o.utils.DisplayUtil;
import com.valreria.o2o.utils.SDFormatUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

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

	@ViewInject(R.id.pic_img)
	private ImageView pic_img;

	@ViewInject(R.id.relative_img)
	private RelativeLayout relative_img;

	@ViewInject(R.id.progress_bar)
	private ProgressBar progress_bar;

	@ViewInject(R.id.total_money_ly)
	private LinearLayout total_money_ly;

	@ViewInject(R.id.total_money_tv)
	private TextView total_money_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_rebate_info);
		mTitle.setMiddleTextTop("排行榜");
		// Sizes the picture before any data arrives, so a loaded image fills a box whose width is
		// twice its height.
		registerPic();
		setRefreshing();
		mLl_rank_week.setOnClickListener(this);
		mLl_rank_all.setOnClickListener(this);
		total_money_ly.setOnClickListener(this);
	}

	/**
	 * Makes the picture as wide as the screen and half as tall, so a 1080 px screen gives a 1080
	 * by 540 box. The existing layout params are edited in place with no setLayoutParams call,
	 * which relies on this running before the first layout pass, as it does from onCreate.
	 */
	private void registerPic()
	{
		ViewGroup.LayoutParams ps = pic_img.getLayoutParams();
		ps.width = DisplayUtil.getScreenWidth(this);
		ps.height = DisplayUtil.getScreenWidth(this) / 2;
	}

	/**
	 * Reads the width in pixels of the default display from the window service.
	 */
	public static int getScreenWidth(Context context)
	{
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		return display.getWidth();
	}

	/**
	 * Matches the clicked view by identity against the three views registered in onCreate; any
	 * other view is ignored.
	 */
	@Override
	public void onClick(View v)
	{

		if (v == total_money_ly)
		{
			clickTotalMoney();

		} else if (v == mLl_rank_week)
		{
			clickRankWeek();

		} else if (v == mLl_rank_all)
		{
			clickRankAll();
		}
	}

	private void clickRankAll()
	{
		// Passes 1 under the same key that clickRankWeek sets to 0, so the two rank rows differ
		// only in this index.
		Intent intent = new Intent(NewMyRebateInfoActivity.this, MyRebateRankActivity.class);
		intent.putExtra("extra_select_index", 1);
		startActivity(intent);
	}

	private void clickRankWeek()
	{
		Intent intent = new Intent(NewMyRebateInfoActivity.this, MyRebateRankActivity.class);
		intent.putExtra("extra_select_index", 0);
		startActivity(intent);
	}

	private void clickTotalMoney()
	{
		SDActivityUtil.startActivity(NewMyRebateInfoActivity.this, MyRebateActivity.class);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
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
				// Views are updated only when the status is 1; on any other status the values
				// already on screen stay as they are.
				if (actModel.getStatus() == 1)
				{
					SDViewBinder.setTextView(mTv_rank_week, String.valueOf(actModel.getRank_week()));
					SDViewBinder.setTextView(mTv_rank_all, String.valueOf(actModel.getRank_all()));
					// Levels 1, 2 and 3 map in order to the three money fields.
					SDViewBinder.setTextView(mTv_money1, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(1)));
					SDViewBinder.setTextView(mTv_money2, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(2)));
					SDViewBinder.setTextView(mTv_money3, SDFormatUtil.formatMoneyChina(actModel.getMoneyByLevel(3)));
					SDViewBinder.setTextView(total_money_tv, SDFormatUtil.formatMoneyChina(actModel.getTotal_money()));

					showImage(actModel.getPic_rel_url());
				}
			}

			@Override
			public void onFinish()
			{
				// Ends the pull-to-refresh indicator. This lives in onFinish rather than
				// onSuccess, so it also runs when the status check fails.
				onRefreshComplete();
			}
		});
	}

	private void showImage(String pic_rel_url)
	{
		// A null or empty URL hides the whole image container. Otherwise the container is shown
		// and the progress bar is hidden when loading ends. On failure a toast is shown too.
		if (TextUtils.isEmpty(pic_rel_url))
		{
			relative_img.setVisibility(View.GONE);
		} else
		{
			relative_img.setVisibility(View.VISIBLE);

			// The progress bar is hidden only by the failure and completion callbacks; the start
			// and cancel callbacks leave it as it is.
			SDViewBinder.setImageView(pic_rel_url, pic_img, new ImageLoadingListener()
			{
				@Override
				public void onLoadingStarted(String imageUri, View view)
				{
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason)
				{
					SDToast.showToast("图片加载失败！");
					progress_bar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
				{
					progress_bar.setVisibility(View.GONE);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view)
				{
				}
			});
		}
	}

}
