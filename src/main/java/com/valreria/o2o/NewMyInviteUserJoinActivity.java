/*
 * Shows a member's invitee counts in total and for three levels, and opens a detail list when one
 * of those rows is tapped. A pull-down refresh posts the "fans"/"hy_num" request, whose success
 * handler writes the four counts into the text views and ends the refresh. Row taps go through
 * onClick, which sets the shared select and title fields and passes both to FansDetailsActivity as
 * extras.
 */
package com.valreria.o2o;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.activity.FansDetailsActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyInviteUserJoinActivity extends
		BasePullToRefreshScrollViewActivity {
	
	@ViewInject(R.id.total_tv)
	private TextView total;
	@ViewInject(R.id.one_total_tv)
	private TextView oneTotal;
	@ViewInject(R.id.two_total_tv)
	private TextView twoTotal;
	@ViewInject(R.id.three_total_tv)
	private TextView threeTotal;
	
	@ViewInject(R.id.three_total_ly)
	private LinearLayout three_total_ly;
	@ViewInject(R.id.two_total_ly)
	private LinearLayout two_total_ly;
	@ViewInject(R.id.one_total_ly)
	private LinearLayout one_total_ly;
	@ViewInject(R.id.total_ly)
	private LinearLayout total_ly;
	
	/**
	 * Selection code sent to FansDetailsActivity as the "select" extra: 4 for the total row, 5, 6
	 * and 7 for the first, second and third level rows, and -1 until a row is tapped.
	 */
	private int select = -1;
	/**
	 * Screen title sent as the "title" extra; onClick replaces it with the text for the tapped
	 * row.
	 */
	private String title = "慧营";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_my_invite_user_join);
		mTitle.setMiddleTextTop("会员");
		setRefreshing();
		
		// The four row layouts share this activity as their click listener, so onClick tells them
		// apart by comparing view references.
		registeClick();
	}
	

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view) {
		super.onPullDownToRefresh(view);
		requestData();
	}
	
	private void registeClick(){
		total_ly.setOnClickListener(this);
		one_total_ly.setOnClickListener(this);
		two_total_ly.setOnClickListener(this);
		three_total_ly.setOnClickListener(this);
	}
	
	private void requestData(){
		RequestModel model = new RequestModel();
		model.putCtl("fans");
		model.putAct("hy_num");
		InterfaceServer.getInstance().requestInterface(HttpRequest.HttpMethod.POST, model, null, true, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Log.e("responseInfo", responseInfo.result);
				String list;
				try {
					// The "list" field holds a JSON object encoded as a string, so it is read as
					// text and parsed a second time; a missing key makes getString throw and jumps
					// to the catch block.
					list = new JSONObject(responseInfo.result).getString("list");
					JSONObject jsonObject = new JSONObject(list);
					total.setText(jsonObject.getString("total"));
					oneTotal.setText(jsonObject.getString("one"));
					twoTotal.setText(jsonObject.getString("two"));
					threeTotal.setText(jsonObject.getString("three"));
					// The refresh indicator is ended here and in the catch block, so malformed
					// JSON also stops the spinner.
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
		// A view that matches none of the four rows leaves select and title at their previous
		// values (initially -1 and the default title), and the detail screen is still opened.
		if (v == total_ly) {
			select = 4;
			title = "慧营总数";
		}else if (v == one_total_ly) {
			select = 5;
			title = "一级慧营";
		}else if(v == two_total_ly){
			select = 6;
			title = "二级慧营";
		}else if (v == three_total_ly ) {
			select = 7;
			title = "三级慧营";
		}
		Intent intent = new Intent(this, FansDetailsActivity.class);
		intent.putExtra("select", this.select);
		intent.putExtra("title", title);
		startActivity(intent);
	}
	
	
}
