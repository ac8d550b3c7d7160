/*
 * Lists wallet order records for two tabs, send and receive, in one shared pull-to-refresh list.
 * Choosing a tab sets type to 1 or 2, resets mPage and reloads. Pull-down reloads the current type
 * from the first page. Pull-up appends the next page while mPage allows one. Every load posts
 * uc_wallet/orderList with type and page, shows a progress dialog and merges rows into mListModel
 * on status 1. Afterwards it toggles tv_empty from the list in the last response.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.fanwe.library.view.SDTabCorner;
import com.fanwe.library.view.SDTabCornerText;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.ValreriaLianAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.ValreriaLianDataModel;
import com.valreria.o2o.model.ValreriaLianListModel;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 联路明细
 */
public class ValreriaLianListActivity extends BaseActivity {

	@ViewInject(R.id.tab_red_envelope)
	private SDTabCornerText mTab_red_envelope;

	@ViewInject(R.id.tab_invalid)
	private SDTabCornerText mTab_invalid;

	private SDSelectViewManager<SDTabCornerText> mNavigatorManager = new SDSelectViewManager<SDTabCornerText>();

	@ViewInject(R.id.ptr)
	private PullToRefreshListView ptr;

	private ValreriaLianAdapter mAdapter;

	/**
	 * Paging state shared by both tabs. Each tab switch resets it so that a new type starts from
	 * the first page.
	 */
	private PageModel mPage = new PageModel();

	private List<ValreriaLianDataModel> mListModel = new ArrayList<ValreriaLianDataModel>();

	@ViewInject(R.id.tv_empty)
	private TextView tv_empty;

	// 1 发送，2 接收
	private int type;

	/**
	 * Last response model, kept so onFinish can decide on the empty message. It stays null until a
	 * first response arrives.
	 */
	private ValreriaLianListModel valreriaLianListModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_huimeilianlist);

		mTitle.setMiddleTextTop("明细");
		initTabs();
		bindDefaultData();
		initPullToRefreshListView();
	}

	// 绑定适配器
	private void bindDefaultData() {
		mAdapter = new ValreriaLianAdapter(mListModel, this);
		ptr.setAdapter(mAdapter);
	}

	private void initTabs() {
		mTab_red_envelope.setTextTitle("发送");
		mTab_red_envelope.setTextSizeTitle(14);
		mTab_red_envelope.setPosition(SDTabCorner.TabPosition.FIRST);

		mTab_invalid.setTextTitle("接收");
		mTab_invalid.setTextSizeTitle(14);
		mTab_invalid.setPosition(SDTabCorner.TabPosition.LAST);

		mNavigatorManager.setItems(new SDTabCornerText[] { mTab_red_envelope, mTab_invalid });

		mNavigatorManager
				.setListener(new SDSelectManager.SDSelectManagerListener<SDTabCornerText>() {

					@Override
					public void onSelected(int index, SDTabCornerText item) {
						switch (index) {
						// 发送
						case 0:
							clickSendList();
							break;
						// 接收
						case 1:
							clickReceiveList();
							break;
						default:
							break;
						}
					}

					@Override
					public void onNormal(int index, SDTabCornerText item) {

					}
				});
		// Selecting index 0 at startup makes the send list the first one requested.
		mNavigatorManager.performClick(0);
	}

	// 请求接收的联路列表
	private void clickReceiveList() {
		type = 2;
		ptr.setRefreshing();
		// Resetting before the request stops pages of the other type from being appended, and
		// requestList(false) then replaces the list.
		mPage.resetPage();
		requestList(false);
	}

	// 请求发送的联路列表
	private void clickSendList() {
		type = 1;
		ptr.setRefreshing();
		mPage.resetPage();
		requestList(false);
	}

	private void initPullToRefreshListView() {
		// BOTH enables pull-down to reload and pull-up to fetch the next page.
		ptr.setMode(PullToRefreshBase.Mode.BOTH);
		ptr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mPage.resetPage();
				requestList(false);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// When no further page exists, no request runs, so the spinner is closed here
				// instead of in onFinish.
				if (mPage.increment()) {
					requestList(true);
				} else {
					SDToast.showToast("没有更多内容");
					ptr.onRefreshComplete();
				}
			}

		});
		ptr.setRefreshing();
	}

	protected void requestList(final boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putCtl("uc_wallet");
		model.putAct("orderList");
		// type is read when the request is built, so the value set by the latest tab click decides
		// which records come back.
		model.put("type", type);
		model.putPage(mPage.getPage());

		SDRequestCallBack<ValreriaLianListModel> handler = new SDRequestCallBack<ValreriaLianListModel>() {
			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("请稍候...");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				valreriaLianListModel = actModel;
				if (actModel.getStatus() == 1) {
					mPage.update(actModel.getPage());
					if (actModel != null) {
						// A false isLoadMore replaces mListModel for a fresh load, and true
						// appends a next page.
						SDViewUtil.updateAdapterByList(mListModel,
								actModel.getList(), mAdapter, isLoadMore);
					}
				}
			}

			@Override
			public void onFinish() {
				SDDialogManager.dismissProgressDialog();
				// Closes the dialog and the refresh spinner when the request ends.
				ptr.onRefreshComplete();
				// 请求失败时可能还没有数据
				if (valreriaLianListModel != null) {
					// The list from the last response, not mListModel, decides whether tv_empty is
					// shown.
					SDViewUtil.toggleEmptyMsgByList(valreriaLianListModel.getList(), tv_empty);
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
	}
}
