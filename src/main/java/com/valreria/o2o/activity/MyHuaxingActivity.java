/*
 * Shows a paged list from the huatou controller, with header figures read from the same response.
 * Pull-down resets the page and replaces the list, while pull-up moves to the next page and
 * appends. Each successful reply updates the page model, the list, and the titles and counters
 * above the list.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyHuaxingAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.HuaxingModel;
import com.valreria.o2o.model.MyHuaxing_Model;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyHuaxingActivity extends BasePullToRefreshListViewActivity
{
	@ViewInject(R.id.ptrlv_content)
	private PullToRefreshListView mPtrlv_content;
	private MyHuaxingAdapter mAdapter;
	/**
	 * The same list object is given to the adapter here and to updateAdapterByList on each reply.
	 */
	private List<HuaxingModel> mListModel = new ArrayList<HuaxingModel>();

	@ViewInject(R.id.tv_ht_num)
	private TextView mTv_ht_num;
	@ViewInject(R.id.tv_luck_num)
	private TextView mTv_luck_num;
	@ViewInject(R.id.tv_total_money)
	private TextView mTv_total_money;

	/**
	 * These hold the last header values read from the raw JSON response.
	 */
	private String ht_num;
	private String luck_num;
	private String ht_total_num;
	private String page_title;

	@ViewInject(R.id.tv_title1)
	private TextView tv_title1;
	@ViewInject(R.id.tv_title2)
	private TextView tv_title2;
	@ViewInject(R.id.tv_title3)
	private TextView tv_title3;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_myhuaxing);
		init();
	}

	/**
	 * 初始化
	 */
	private void init()
	{

		initPullToRefreshListView(mPtrlv_content);
		mAdapter = new MyHuaxingAdapter(mListModel, this);
		mPtrlv_content.setAdapter(mAdapter);
		setRefreshing();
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
		// When increment() returns false, no request is sent; the refresh is ended here and a
		// toast reports that there is no more data.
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
		model.putCtl("huatou");
		model.putPage(mPageModel.getPage());
		model.putAct("index");

		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<MyHuaxing_Model>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				if (actModel.getStatus() == 1)
				{
					// The page model is updated first so the next pull-up builds on the server's
					// paging; isLoadMore chooses between append and replace.
					mPageModel.update(actModel.getPage());
					SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), mAdapter, isLoadMore);
					// The header values come from a second parse of the raw body. getString throws
					// on any missing key, and the catch stops there: fields already set keep their
					// new values, and later ones keep their old values.
					try
					{
						JSONObject obj = new JSONObject(responseInfo.result);
						ht_num = obj.getString("ht_num");
						luck_num = obj.getString("luck_num");
						ht_total_num = obj.getString("ht_total_num");
						page_title = obj.getString("page_title");
						mTitle.setMiddleTextTop(page_title);

						mTv_total_money.setText(ht_total_num);
						mTv_ht_num.setText(ht_num);
						mTv_luck_num.setText(luck_num);
						tv_title1.setText(obj.getString("title1"));
						tv_title2.setText(obj.getString("title2"));
						tv_title3.setText(obj.getString("title3"));

					} catch (JSONException e)
					{
						e.printStackTrace();
					}

				}
			}

			@Override
			public void onFinish()
			{
				// Runs for every reply, so the refresh indicator stops even when the status is not
				// 1 and nothing was updated.
				onRefreshComplete();
			}
		});

	}

}
