/*
 * Shows invite-relation lists for four levels in one pull-to-refresh list that all four tabs
 * share. Choosing a tab clears the rows and sets tag to the tab index, then resets paging and
 * requests page one from uc_customer with type pid. Pull-down reloads and pull-up requests further
 * pages. Tab labels and the screen title are not known up front. Each successful response carries
 * page_title and page_title1 to page_title4 in its raw JSON, and these refresh the tab texts and
 * the title for the selected tab.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fanwe.library.common.SDSelectManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.fanwe.library.view.SDTabCorner;
import com.fanwe.library.view.SDTabCornerText;
import com.fanwe.library.view.select.SDSelectViewManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 粉丝详情
 */
public class FansDetailsActivityGai extends BaseActivity
{
	/**
	 * Fixed filter sent with every request. Only tag varies between tabs.
	 */
	private String type = "pid";
	private String page_title;
	/**
	 * Labels for tabs 1 to 4, filled from each successful response. page_title is the fallback
	 * screen title used by setToptitle.
	 */
	private String page_title1;
	private String page_title2;
	private String page_title3;
	private String page_title4;
	@ViewInject(R.id.ll_tabs)
	private LinearLayout ll_tabs;
	@ViewInject(R.id.tab_1)
	private SDTabCornerText tab_1;
	@ViewInject(R.id.tab_2)
	private SDTabCornerText tab_2;
	@ViewInject(R.id.tab_3)
	private SDTabCornerText tab_3;
	@ViewInject(R.id.tab_4)
	private SDTabCornerText tab_4;
	private SDSelectViewManager<SDTabCornerText> mNavigatorManager = new SDSelectViewManager<SDTabCornerText>();
	/**
	 * Shared by all tabs. Each tab switch clears it, so it holds only one tab's rows at a time.
	 */
	private List<InviteUserModel> mListModel = new ArrayList<InviteUserModel>();
	protected PageModel mPageModel = new PageModel();
	private MyInviteUserAdapter mAdapter;
	private PullToRefreshListView mPtrlv_content;
	/**
	 * Level sent as the request's tag. clicktab1 to clicktab4 set it to the tab index before that
	 * tab's first request.
	 */
	private int tag;

	/**
	 * 0,1,2,3 初始选中的tab
	 */
	private int select = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_fans_details);
		// A missing extra selects the first tab.
		select = getIntent().getIntExtra("select", 0);
		initTabs();
	}

	private void initTabs()
	{
		// Must run before the tabs are wired, because performClick below immediately calls the
		// click handlers, which use mAdapter and mPtrlv_content.
		initPullToRefreshListView();
		// On first entry the title fields are still null here. setTabtext relabels the tabs once a
		// successful response arrives.
		tab_1.setTextTitle(page_title1);
		tab_1.setTextSizeTitle(14);
		tab_1.setPosition(SDTabCorner.TabPosition.FIRST);

		tab_2.setTextTitle(page_title2);
		tab_2.setTextSizeTitle(14);
		tab_2.setPosition(SDTabCorner.TabPosition.MIDDLE);

		tab_3.setTextTitle(page_title3);
		tab_3.setTextSizeTitle(14);
		tab_3.setPosition(SDTabCorner.TabPosition.MIDDLE);

		tab_4.setTextTitle(page_title4);
		tab_4.setTextSizeTitle(14);
		tab_4.setPosition(SDTabCorner.TabPosition.LAST);
		// Registration order gives tab_1 index 0 through tab_4 index 3, the same indices used by
		// onSelected, setToptitle and tag.
		mNavigatorManager.setItems(tab_1, tab_2, tab_3, tab_4);
		mNavigatorManager.setListener(new SDSelectManager.SDSelectManagerListener<SDTabCornerText>()
		{
			@Override
			public void onNormal(int index, SDTabCornerText item)
			{

			}

			@Override
			public void onSelected(int index, SDTabCornerText item)
			{
				// The clicktab call must come before requestData so the request carries the newly
				// chosen tag.
				switch (index)
				{
				case 0:
					clicktab1();
					break;
				case 1:
					clicktab2();
					break;
				case 2:
					clicktab3();
					break;
				case 3:
					clicktab4();
					break;
				default:
					break;
				}
				mPageModel.resetPage(); // the list's setRefreshing only shows the spinner: load here
				requestData(false);
			}
		});
		// Fires onSelected for the initial tab, which sends the first request.
		mNavigatorManager.performClick(select);
	}

	private void initPullToRefreshListView()
	{
		mPtrlv_content = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
		mAdapter = new MyInviteUserAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);
		// BOTH enables pull-down reloading and pull-up loading of further pages on the same list.
		mPtrlv_content.setMode(PullToRefreshBase.Mode.BOTH);
		mPtrlv_content.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
		{
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				mPageModel.resetPage();
				requestData(false);

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
			{
				// When the page model cannot advance, no request is sent, so the spinner is
				// stopped here instead of in onFinish.
				if (mPageModel.increment())
				{
					requestData(true);
				} else
				{
					SDToast.showToast("没有更多数据了");
					mPtrlv_content.onRefreshComplete();
				}
			}
		});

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
						// Any other status leaves rows, paging and labels as they were.
						if (actModel.getStatus() == 1)
						{
							mPageModel.update(actModel.getPage());
							SDViewUtil.updateAdapterByList(mListModel, actModel.getList(),
									mAdapter, isLoadMore);
							// The titles come from top-level keys of the raw body. getString
							// throws on a missing key, so the fields after the first missing one
							// keep their earlier values, and the tabs and title are still updated
							// below.
							try
							{
								JSONObject obj = new JSONObject(responseInfo.result);
								page_title = obj.getString("page_title");
								page_title1 = obj.getString("page_title1");
								page_title2 = obj.getString("page_title2");
								page_title3 = obj.getString("page_title3");
								page_title4 = obj.getString("page_title4");
							} catch (JSONException e)
							{
								e.printStackTrace();
							}
							setTabtext();
							// Passes the currently selected index, so the title matches the tab on
							// screen.
							setToptitle(mNavigatorManager.getSelectedIndex());
						}
						super.onSuccess(responseInfo);
					}

					@Override
					public void onFinish()
					{
						// Runs after both success and failure so the spinner does not stay up,
						// then hands over to the superclass.
						mPtrlv_content.onRefreshComplete();
						super.onFinish();
					}
				});
	}

	/**
	 * 设置头部标题
	 * 
	 */
	private void setToptitle(int select)
	{
		switch (select)
		{
		case 0:
			if (TextUtils.isEmpty(page_title1))
			{
				mTitle.setMiddleTextTop(page_title);
			} else
			{
				mTitle.setMiddleTextTop(page_title1);
			}
			break;
		case 1:
			if (TextUtils.isEmpty(page_title2))
			{
				mTitle.setMiddleTextTop(page_title);
			} else
			{
				mTitle.setMiddleTextTop(page_title2);
			}
			break;
		case 2:
			if (TextUtils.isEmpty(page_title3))
			{
				mTitle.setMiddleTextTop(page_title);
			} else
			{
				mTitle.setMiddleTextTop(page_title3);
			}
			break;
		case 3:
			if (TextUtils.isEmpty(page_title4))
			{
				mTitle.setMiddleTextTop(page_title);
			} else
			{
				mTitle.setMiddleTextTop(page_title4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 设置tab文字
	 * 
	 */
	private void setTabtext()
	{
		if (TextUtils.isEmpty(page_title1))
		{
			tab_1.setTextTitle("");
		} else
		{
			tab_1.setTextTitle(page_title1);
		}
		if (TextUtils.isEmpty(page_title2))
		{
			tab_2.setTextTitle("");
		} else
		{
			tab_2.setTextTitle(page_title2);
		}
		if (TextUtils.isEmpty(page_title3))
		{
			tab_3.setTextTitle("");
		} else
		{
			tab_3.setTextTitle(page_title3);
		}
		if (TextUtils.isEmpty(page_title4))
		{
			tab_4.setTextTitle("");
		} else
		{
			tab_4.setTextTitle(page_title4);
		}
	}

	/**
	 * Tab index 3 empties the shared list and scrolls to the top so the previous tab's rows
	 * disappear before the level-3 request. It then sets the title from the labels already known.
	 * The other three handlers differ only in the tag they set.
	 */
	protected void clicktab4()
	{
		mListModel.clear();
		// Notifying right after clearing stops the adapter from showing rows that are no longer in
		// the list.
		mAdapter.notifyDataSetChanged();
		tag = 3;
		mPtrlv_content.setRefreshing();
		mPtrlv_content.getRefreshableView().setSelection(0);
		setToptitle(mNavigatorManager.getSelectedIndex());
	}

	/**
	 * Tab index 2 sets tag 2.
	 */
	protected void clicktab3()
	{
		mListModel.clear();
		mAdapter.notifyDataSetChanged();
		tag = 2;
		mPtrlv_content.setRefreshing();
		mPtrlv_content.getRefreshableView().setSelection(0);
		setToptitle(mNavigatorManager.getSelectedIndex());
	}

	/**
	 * Tab index 1 sets tag 1.
	 */
	protected void clicktab2()
	{
		mListModel.clear();
		mAdapter.notifyDataSetChanged();
		tag = 1;
		mPtrlv_content.setRefreshing();
		mPtrlv_content.getRefreshableView().setSelection(0);
		setToptitle(mNavigatorManager.getSelectedIndex());
	}

	/**
	 * Tab index 0 sets tag 0.
	 */
	protected void clicktab1()
	{
		mListModel.clear();
		mAdapter.notifyDataSetChanged();
		tag = 0;
		mPtrlv_content.setRefreshing();
		mPtrlv_content.getRefreshableView().setSelection(0);
		setToptitle(mNavigatorManager.getSelectedIndex());
	}
}
