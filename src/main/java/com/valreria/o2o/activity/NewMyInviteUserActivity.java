/*
 * Shows a follower summary with four rows, the total and three levels, each pairing a server title
 * with a count. onCreate sets the fixed title and a right "推荐人" item, starts refreshing and
 * registers the row clicks. A pull-down issues a POST (ctl "fans", act "fans_num"), whose
 * onSuccess fills the counts from the nested "list" object; setImagetext then shows or hides each
 * row by its title. Clicking a row opens FansDetailsActivityGai with "select" set to 0–3, and the
 * right title item opens MyChiefActivity.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.title.SDTitleItem;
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

public class NewMyInviteUserActivity extends BasePullToRefreshScrollViewActivity {

	@ViewInject(R.id.tv_total)
	private TextView tv_total;
	@ViewInject(R.id.tv_one)
	private TextView tv_one;
	@ViewInject(R.id.tv_two)
	private TextView tv_two;
	@ViewInject(R.id.tv_three)
	private TextView tv_three;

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
	
	/**
	 * Titles for the total, first, second and third rows. A title that is empty, or still null
	 * because parsing never reached it, hides its row.
	 */
	private String page_title1,page_title2,page_title3,page_title4;
	/**
	 * Row index sent to the detail screen: 0 for total, then 1 to 3 for the levels.
	 */
	private int select = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_invite_user);
		mTitle.setMiddleTextTop("我的粉丝");
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("推荐人");

		// requestData is called only from onPullDownToRefresh, so the first load depends on this
		// refresh reaching that callback.
		setRefreshing();

		registeClick();

	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
		Intent intent = new Intent(this, MyChiefActivity.class);
		startActivity(intent);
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
		params.putAct("fans_num");
		InterfaceServer.getInstance().requestInterface(HttpRequest.HttpMethod.POST, params, null, true, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Completing the refresh and updating row visibility both come after parsing. After
				// a JSONException both still run, with the titles read so far.
				try {
					JSONObject obj = new JSONObject(responseInfo.result);
					page_title1 = obj.getString("page_title1");
					page_title2 = obj.getString("page_title2");
					page_title3 = obj.getString("page_title3");
					page_title4 = obj.getString("page_title4");
					String list = obj.getString("list");
					// "list" is read as a string and parsed again, so the response may hold it
					// either as a nested object or as a JSON-encoded string.
					JSONObject obj1 = new JSONObject(list);
					total.setText(obj1.getString("total"));
					oneTotal.setText(obj1.getString("one"));
					twoTotal.setText(obj1.getString("two"));
					threeTotal.setText(obj1.getString("three"));
					onRefreshComplete();
					setImagetext();
				} catch (JSONException e) {
					e.printStackTrace();
					onRefreshComplete();
					setImagetext();
				}
			}
		});
	}

	private void setImagetext() {
		// Each title sets both the row's visibility and its label. For example, page_title3 ""
		// hides two_total_ly and leaves tv_two with its previous text.
		if (TextUtils.isEmpty(page_title1)) {
			total_ly.setVisibility(View.GONE);
		} else {
			total_ly.setVisibility(View.VISIBLE);
			tv_total.setText(page_title1);
		}
		if (TextUtils.isEmpty(page_title2)) {
			one_total_ly.setVisibility(View.GONE);
		} else {
			one_total_ly.setVisibility(View.VISIBLE);
			tv_one.setText(page_title2);
		}

		if (TextUtils.isEmpty(page_title3)) {
			two_total_ly.setVisibility(View.GONE);
		} else {
			two_total_ly.setVisibility(View.VISIBLE);
			tv_two.setText(page_title3);
		}
		if (TextUtils.isEmpty(page_title4)) {
			three_total_ly.setVisibility(View.GONE);
		} else {
			three_total_ly.setVisibility(View.VISIBLE);
			tv_three.setText(page_title4);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
		super.onPullDownToRefresh(refreshView);
		requestData();
	}

	@Override
	public void onClick(View v) {
		// An id outside these four leaves select unchanged, so it keeps the last value, which is
		// -1 before any row tap.
		switch (v.getId()) {
		case R.id.total_ly:
			select = 0;
			break;
		case R.id.one_total_ly:
			select = 1;
			break;
		case R.id.two_total_ly:
			select = 2;
			break;
		case R.id.three_total_ly:
			select = 3;
			break;
		}
		// Every click reaching here opens the detail screen with the current select.
		Intent intent = new Intent(this,FansDetailsActivityGai.class);
		intent.putExtra("select", select);
		startActivity(intent);
	}
}
