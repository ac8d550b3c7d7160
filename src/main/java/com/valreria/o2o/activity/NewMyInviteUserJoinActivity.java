/*
 * Shows the page title and four counts, a total and three levels, loaded by a POST (ctl "fans",
 * act "hy_num"). The only call to that request is the pull-down refresh. onSuccess logs the raw
 * body, sets the title from "page_title" and fills the counts from the nested "list" object.
 * Tapping a row opens ChuangkedetailsActivity with a "tag" of 0–3 naming the row.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyInviteUserJoinActivity extends BasePullToRefreshScrollViewActivity {

	@ViewInject(R.id.total_tv)
	private TextView total;
	@ViewInject(R.id.one_total_tv)
	private TextView oneTotal;
	@ViewInject(R.id.two_total_tv)
	private TextView twoTotal;
	@ViewInject(R.id.three_total_tv)
	private TextView threeTotal;
	@ViewInject(R.id.total_ly)
	private LinearLayout total_ly;
	@ViewInject(R.id.one_total_ly)
	private LinearLayout one_total_ly;
	@ViewInject(R.id.two_total_ly)
	private LinearLayout two_total_ly;
	@ViewInject(R.id.three_total_ly)
	private LinearLayout three_total_ly;


	private int select = -1;
	private String title = "慧营";
	private String page_title;
	/**
	 * Level index sent as "tag". It defaults to 0, the same value the total row sends.
	 */
	private int tag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_invite_user_join);
		setRefreshing();
		registeClick();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
		super.onPullDownToRefresh(refreshView);
		requestData();

	}

	private void registeClick() {
		total_ly.setOnClickListener(this);
		one_total_ly.setOnClickListener(this);
		two_total_ly.setOnClickListener(this);
		three_total_ly.setOnClickListener(this);
	}

	private void requestData() {
		RequestModel params = new RequestModel();
		params.putCtl("fans");
		params.putAct("hy_num");
		InterfaceServer.getInstance().requestInterface(HttpRequest.HttpMethod.POST, params, null, true, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("responseInfo", responseInfo.result);
				try {
					// A missing key or a malformed body leaves the title and any later counts
					// unchanged, but the refresh is still completed in the catch block.
					JSONObject obj = new JSONObject(responseInfo.result);
					page_title = obj.getString("page_title");
					mTitle.setMiddleTextTop(page_title);
					String list = obj.getString("list");
					// "list" is read as a string and parsed again, so it may arrive as a nested
					// object or as an encoded string.
					JSONObject obj1 = new JSONObject(list);
					total.setText(obj1.getString("total"));
					oneTotal.setText(obj1.getString("one"));
					twoTotal.setText(obj1.getString("two"));
					threeTotal.setText(obj1.getString("three"));
					onRefreshComplete();
				} catch (JSONException e) {
					e.printStackTrace();
					onRefreshComplete();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		// select and title are updated on each tap, but only tag is put into the intent, so the
		// detail screen receives 0 for the total and 1 to 3 for the levels.
		if (v == total_ly) {
			select = 4;
			title = "慧营总数";
			tag = 0;
		} else if (v == one_total_ly) {
			select = 5;
			title = "一级慧营";
			tag = 1;
		} else if (v == two_total_ly) {
			select = 6;
			title = "二级慧营";
			tag = 2;
		} else if (v == three_total_ly) {
			select = 7;
			title = "三级慧营";
			tag = 3;
		}
		Intent intent = new Intent(this, ChuangkedetailsActivity.class);
		intent.putExtra("tag", tag);//点击的哪一层的慧营
		startActivity(intent);
	}
}
