/*
 * Shows the user's score history as a paged list, with a header holding the score and avatar
 * passed in by the launching intent. Pulling down reloads the list and pulling up loads further
 * pages. Each pull builds a "user_log"/"score" request that carries the page held in mPage. The
 * callback feeds the returned page info back into mPage and the rows into mListModel through the
 * adapter. A progress dialog covers each request, and when it ends the refresh indicator is closed
 * and the empty-state image is toggled from the list.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.ImageView;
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
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.Banlance;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_BanlanceDetails;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailsActivity extends BaseActivity {

	/**
	 * Paging state shared by both pull directions: reset on pull-down, advanced on pull-up, and
	 * updated from each successful response.
	 */
	private PageModel mPage = new PageModel();
	/**
	 * Row list given to the adapter; responses fill it, and the empty image is shown or hidden
	 * from its contents.
	 */
	private List<Banlance> mListModel = new ArrayList<Banlance>();
	private BanlanceAdapter adapter;
	private TextView money_tv;
	@ViewInject(R.id.iv_empty)
	private ImageView mIv_empty;
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView listView;
	@ViewInject(R.id.iv_user_avatar)
	private CircularImageView iv_user_avatar;
	@ViewInject(R.id.tv_num1)
	private TextView tv_num1;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_score_details_pull_refresh);
		mTitle.setMiddleTextTop("积分明细");
		initPullToRefreshListView();
		bindDefaultData();

	}


	/**
	 * 加载数据
	 */
	private void bindDefaultData() {
		// Both extras come from the launching activity; a missing extra yields null, which
		// TextView shows as empty text.
		String num1 = getIntent().getStringExtra("score");
		String user_avatar = getIntent().getStringExtra("user_avatar");

		tv_num1.setText(num1);
		SDViewBinder.setImageView(user_avatar, iv_user_avatar, ImageLoaderManager.getOptionsNoCacheNoResetViewBeforeLoading());
		// The adapter wraps mListModel itself, so rows the callback adds to that list show up once
		// the adapter is notified.
		adapter = new BanlanceAdapter(mListModel, this, true);
		listView.setAdapter(adapter);
	}



	/**
	 * 请求数据
	 * 
	 * @param isLoadMore
	 */
	private void requestData(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("user_log");
		model.putAct("score");
		// The page number is read when the request is built, so the pull handlers must reset or
		// advance mPage before calling this.
		model.putPage(mPage.getPage());

		SDRequestCallBack<Uc_BanlanceDetails> handler = new SDRequestCallBack<Uc_BanlanceDetails>() {

			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("请稍候");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Rows and paging are taken only from a status of 1; any other status leaves the
				// list as it was, though onFinish still runs.
				if (actModel.getStatus() == 1) {
					mPage.update(actModel.getPage());
					// isLoadMore is fixed per request: false for the first load or a pull-down,
					// true only after a successful page increment.
					SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), adapter, isLoadMore);

				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				SDDialogManager.dismissProgressDialog();
				listView.onRefreshComplete();
				// Runs after success or failure, so a failed first load with no rows still shows
				// the empty image.
				SDViewUtil.toggleEmptyMsgByList(mListModel, mIv_empty);

			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);

	}

	/**
	 * 初始化下拉刷新ListView
	 */
	private void initPullToRefreshListView() {

		// BOTH lets the same listener handle pull-down refresh and pull-up loading.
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
				// increment returns false when no further page is available; no request is sent
				// then, so the indicator is closed here because no onFinish will do it.
				if (!mPage.increment()) {
					SDToast.showToast("没有更多数据了");
					listView.onRefreshComplete();
				} else {
					requestData(true);
				}
			}
		});
		// Shows the refreshing indicator for the initial load, which is then requested directly
		// with isLoadMore false.
		listView.setRefreshing();
		requestData(false);
	}

}
