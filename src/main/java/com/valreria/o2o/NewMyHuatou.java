/*
 * Pull-to-refresh screen that loads four counts, a page title and a link from the huatou
 * controller's huatou_num action and shows them. onCreate adds a right title item and starts
 * refreshing. Each pull-down calls requestData, whose onSuccess parses the raw reply JSON itself
 * and stores the link in url. The right title item opens a web page with that url, and onClick
 * opens other screens for the two buttons.
 */
package com.valreria.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.title.SDTitleItem;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.AppWebViewActivity;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.activity.MyHuaxingActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_upgrade_noticeActModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的花头
 * 
 */
public class NewMyHuatou extends BasePullToRefreshScrollViewActivity
{
	@ViewInject(R.id.total_ly)
	private LinearLayout total_ly;
	@ViewInject(R.id.total_tv)
	private TextView total;
	@ViewInject(R.id.one_total_ly)
	private LinearLayout one_total_ly;
	@ViewInject(R.id.one_total_tv)
	private TextView oneTotal;
	@ViewInject(R.id.two_total_ly)
	private LinearLayout two_total_ly;
	@ViewInject(R.id.two_total_tv)
	private TextView twoTotal;
	@ViewInject(R.id.three_total_ly)
	private LinearLayout three_total_ly;
	@ViewInject(R.id.three_total_tv)
	private TextView threeTotal;
	@ViewInject(R.id.tv_submit)
	private View submit;
	@ViewInject(R.id.tv_myhuaxing)
	private View myhuaxing;
	/**
	 * Filled only by a successful reply; before that, the title item passes null as the page
	 * address.
	 */
	private String url=null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_huatou);
		// Requests one right-hand item, which getItemRight(0) then labels.
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("详细介绍");
		setRefreshing();
		registeClick();
	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
	{
		Intent intent = new Intent(this, AppWebViewActivity.class);
		intent.putExtra("extra_title", "详细介绍");
		// url is read at click time, so it carries the latest successfully parsed link.
		intent.putExtra("extra_url", url);
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
		// The base handling runs first, then the request is sent.
		super.onPullDownToRefresh(view);
		requestData();
	}

	private void registeClick()
	{

		total_ly.setOnClickListener(this);
		one_total_ly.setOnClickListener(this);
		two_total_ly.setOnClickListener(this);
		three_total_ly.setOnClickListener(this);
		submit.setOnClickListener(this);
		myhuaxing.setOnClickListener(this);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_submit:
			// 购买花头
			clickBuyHuatouActivity();
			break;
		case R.id.tv_myhuaxing:
			// 我的花星
			clickMyHuaxingActivity();
			break;

		default:
			break;
		}
	}

	private void clickMyHuaxingActivity()
	{
		Intent intent = new Intent(this, MyHuaxingActivity.class);
		startActivity(intent);

	}

	/**
	 * 请求数据
	 */
	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("huatou");
		model.putAct("huatou_num");
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Uc_upgrade_noticeActModel>() {
					@Override
					public void onStart()
					{
						SDDialogManager.showProgressDialog("");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						try {
							// The reply is read as raw JSON rather than through the typed model;
							// list is taken as text and parsed a second time to reach total, one,
							// two and three.
							JSONObject obj = new JSONObject(responseInfo.result);
							String list = obj.getString("list");
							JSONObject listObj = new JSONObject(list);
							total.setText(listObj.getString("total"));
							oneTotal.setText(listObj.getString("one"));
							twoTotal.setText(listObj.getString("two"));
							threeTotal.setText(listObj.getString("three"));
							// Title and url come from the top level of the reply, not from the
							// nested list.
							mTitle.setMiddleTextTop(obj.getString("page_title"));
							url = obj.getString("url");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						onRefreshComplete();
					}

					@Override
					public void onFinish()
					{
						onRefreshComplete();
						// Ends the pull animation and closes the dialog opened in onStart.
						SDDialogManager.dismissProgressDialog();
					}

					@Override
					public void onFailure(HttpException error, String msg)
					{
						// The animation is ended before the base failure handling runs.
						onRefreshComplete();
						super.onFailure(error, msg);
					}
				});
	}

	private void clickBuyHuatouActivity()
	{
		Intent intent = new Intent(this, BuyHuatouActivity.class);
		startActivity(intent);
	}
}
