/*
 * Pull-to-refresh screen that shows four counts from the fans controller's fans_num action and
 * opens a detail screen for the tapped count. Each pull-down sends a POST through requestData with
 * a plain string callback, and onSuccess parses the raw JSON itself. Tapping one of the four count
 * layouts sets select and title, then passes them to FansDetailsActivity along with four fixed
 * page titles. The right title item opens MyChiefActivity.
 */
package com.valreria.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.title.SDTitleItem;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.activity.FansDetailsActivity;
import com.valreria.o2o.activity.MyChiefActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的粉丝
 * 
 */
public class NewMyInviteUserActivity extends BasePullToRefreshScrollViewActivity
{
	/**
	 * 总数
	 */
	@ViewInject(R.id.total_ly)
	private LinearLayout total_ly;
	@ViewInject(R.id.total_tv)
	private TextView total;
	/**
	 * 一级
	 */
	@ViewInject(R.id.one_total_ly)
	private LinearLayout one_total_ly;
	@ViewInject(R.id.one_total_tv)
	private TextView oneTotal;
	@ViewInject(R.id.two_total_ly)
	private LinearLayout two_total_ly;
	@ViewInject(R.id.two_total_tv)
	private TextView twoTotal;
	/**
	 * 三级
	 */
	@ViewInject(R.id.three_total_ly)
	private LinearLayout three_total_ly;
	@ViewInject(R.id.three_total_tv)
	private TextView threeTotal;

	/**
	 * 标题
	 */
	private String title = "我的粉丝";

	/**
	 * Index of the tapped count, from 0 for the total to 3 for the third level. It is -1 until a
	 * layout is tapped and, like title, keeps its last value between taps.
	 */
	private int select = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_invite_user);
		mTitle.setMiddleTextTop("我的粉丝");
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("推荐人");
		setRefreshing();
		registeClick();
	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
	{
		Intent intent = new Intent(this, MyChiefActivity.class);
		startActivity(intent);
	}

	private void registeClick()
	{
		total_ly.setOnClickListener(this);
		one_total_ly.setOnClickListener(this);
		two_total_ly.setOnClickListener(this);
		three_total_ly.setOnClickListener(this);
	}

	/**
	 * 请求数据
	 */
	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("fans");
		model.putAct("fans_num");
		// This RequestCallBack<String> receives the raw body, so no status field is checked before
		// parsing.
		InterfaceServer.getInstance().requestInterface(HttpRequest.HttpMethod.POST, model, null, true,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo)
					{
						String list;
						try {
							// list is read as text and parsed a second time to reach the four
							// counts.
							list = new JSONObject(responseInfo.result).getString("list");
							JSONObject obj = new JSONObject(list);
							total.setText(obj.getString("total"));
							oneTotal.setText(obj.getString("one"));
							twoTotal.setText(obj.getString("two"));
							threeTotal.setText(obj.getString("three"));
							// The pull animation is ended here, after all four counts are set,
							// or below when the reply lacks one of them.
							onRefreshComplete();
						} catch (JSONException e) {
							e.printStackTrace();
							// A parse failure still ends the refresh, and any counts already set
							// stay on screen.
							onRefreshComplete();
						}

					}
				});
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
		super.onPullDownToRefresh(view);
		requestData();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.total_ly:
			select = 0;
			title = "粉丝总数";
			break;
		case R.id.one_total_ly:
			select = 1;
			title = "一级粉丝";
			break;
		case R.id.two_total_ly:
			select = 2;
			title = "二级粉丝";
			break;
		case R.id.three_total_ly:
			select = 3;
			title = "三级粉丝";
			break;

		default:
			break;
		}
		// Every click that reaches onClick starts the detail screen. The four page_title extras
		// are fixed and match the four title values above; for example, tapping two_total_ly sends
		// select 2 with title 二级粉丝.
		Intent intent = new Intent(this, FansDetailsActivity.class);
		intent.putExtra("select", select);
		intent.putExtra("title", title);
		intent.putExtra("page_title1", "粉丝总数");
		intent.putExtra("page_title2", "一级粉丝");
		intent.putExtra("page_title3", "二级粉丝");
		intent.putExtra("page_title4", "三级粉丝");
		startActivity(intent);
	}
}
