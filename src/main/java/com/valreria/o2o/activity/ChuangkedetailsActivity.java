/*
 * Shows a paged list of invited users for one level, chosen by the caller's tag extra, in a
 * pull-to-refresh list. Pull-down resets mPageModel and reloads page one. Pull-up advances the
 * page and requests more, or ends with a toast when the page model cannot advance. Each request
 * sends tag and type to the uc_customer endpoint. A response with status 1 updates the paging
 * state, the rows, the middle title, the total count and an optional right-hand title item whose
 * tap opens YigouchuangkeActivity.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyInviteUserAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.Uc_customer_indexActModel;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.InviteUserModel;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 创客详情列表
 *
 */
public class ChuangkedetailsActivity extends BasePullToRefreshListViewActivity
{
	/**
	 * Backing list shared with mAdapter. The success path of requestData fills this same instance,
	 * so the adapter must keep pointing at it.
	 */
	private List<InviteUserModel> mListModel = new ArrayList<InviteUserModel>();
	private MyInviteUserAdapter mAdapter;
	protected PageModel mPageModel = new PageModel();
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;
	@ViewInject(R.id.tv_data_total)
	private TextView tv_data_total;// 总数
	private String page_title;

	// - 0：邀请关系全部页面， 1：A级页面， 2：B级页面， 3 C级页面
	protected int tag = 0;
	protected String type = "join_pid";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_chuangke_details);
		// Read before init so that every request, including the first, sends the caller's level.
		// When the extra is missing the value is 0.
		tag = getIntent().getIntExtra("tag", 0);
		init();
	}

	private void init()
	{
		initPullToRefreshListView(mPtrlv_content);
		mAdapter = new MyInviteUserAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);
		setRefreshing();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshListView refreshView)
	{
		mPageModel.resetPage();
		requestData(false);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshListView refreshView)
	{
		// When increment() refuses to advance, no request is sent, so the spinner is closed here
		// because no onFinish callback will run.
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
	 * Adds a single right-hand item, at index 0, only when the server sent a non-empty label.
	 * Otherwise the title bar is left as it was.
	 */
	private void initTitle(String title)
	{
		if (!TextUtils.isEmpty(title))
		{
			mTitle.initRightItem(1);
			mTitle.getItemRight(0).setTextBot(title);
		}
	}

	/**
	 * The index is ignored because initTitle creates at most one right item.
	 */
	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
	{
		Intent intent = new Intent(this, YigouchuangkeActivity.class);
		startActivity(intent);
	}


	private void requestData(final boolean isLoadMore)
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_customer");
		model.put("tag", tag);
		model.put("type", type);
		model.putPage(mPageModel);
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Uc_customer_indexActModel>()
				{
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						// Any status other than 1 leaves rows, paging and titles untouched. The
						// spinner is still stopped in onFinish.
						if (actModel.getStatus() == 1)
						{
							// Paging state is taken from this response first, so a following
							// pull-up checks against the newest page info.
							mPageModel.update(actModel.getPage());
							// isLoadMore is true only for requests made by pull-up. Pull-down and
							// first loads pass false.
							SDViewUtil.updateAdapterByList(mListModel, actModel.getList(),
									mAdapter, isLoadMore);
							mTitle.setMiddleTextTop(actModel.getPage_title());
							tv_data_total.setText("总数: " +actModel.getPage().getData_total());
							// 右上角标题
							initTitle(actModel.getUpgrade_title1());
						}
					}

					@Override
					public void onFinish()
					{
						// Stops the refresh animation whether or not the status check passed.
						mPtrlv_content.onRefreshComplete();
					}
				});
	}

}
