/*
 * Shows a paged ranking list in a pull-to-refresh list view, using mListModel and the inherited
 * page model mPageModel. Pulling down resets to the first page and replaces the rows. Pulling up
 * moves to the next page when one remains and appends its rows. Each load posts the huatou/rank
 * request with the current page. On a status of 1 it updates the page model, merges the rows into
 * the adapter and sets the title from the page_title field of the raw response.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.HuaxingRankAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.HuaxingRankListModel;
import com.valreria.o2o.model.HuaxingRankModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华兴排行榜
 */
public class HuaxingRankActivity extends BasePullToRefreshListViewActivity {

	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;

	private HuaxingRankAdapter mAdapter;

	/**
	 * The adapter is built on this same list instance, and requestData fills it in place.
	 */
	private List<HuaxingRankListModel> mListModel = new ArrayList<HuaxingRankListModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_huaxing_rank);
		init();
	}

	private void init() {
		initPullToRefreshListView(mPtrlv_content);
		mAdapter = new HuaxingRankAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);
		setRefreshing();
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(PullToRefreshListView refreshView) {
		mPageModel.resetPage();
		requestData(false);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshListView refreshView) {
		// increment() decides whether another page exists. When it does not, no request is made,
		// so the spinner has to be closed here.
		if (mPageModel.increment()) {
			requestData(true);
		} else {
			onRefreshComplete();
			SDToast.showToast("没有更多数据了");
		}
	}

	private void requestData(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("huatou");
		model.putPage(mPageModel.getPage());
		model.putAct("rank");
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<HuaxingRankModel>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						System.out.println("------------------------------------result------------"+ responseInfo.result);
						if (actModel.getStatus() == 1) {
							mPageModel.update(actModel.getPage());
							// When isLoadMore is true the new rows are appended; when it is false
							// they replace the list, matching pull-up and pull-down.
							SDViewUtil.updateAdapterByList(mListModel,
									actModel.getList(), mAdapter, isLoadMore);
							try {
								JSONObject json = new JSONObject(
										responseInfo.result);
								// A missing page_title key makes getString throw; the catch below
								// handles it and leaves the title as it was.
								mTitle.setMiddleTextTop(json.getString("page_title"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onFinish() {
						// Closes the refresh spinner once the request ends.
						onRefreshComplete();
					}
				});
	}

}
