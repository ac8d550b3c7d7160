/*
 * Shows six membership upgrade tiles priced from the uc_upgrade/notice response and opens the pay
 * screen for the tapped tile. A pull-down refresh calls requestData. When that succeeds, it clears
 * list and hands the raw response text to bindData, which fills list and writes each tile's price.
 * onClick maps each tile to a list index, and clickUpgradeJoinUserPay reads that entry, so list is
 * the state shared between the refresh path and the tap path. The title image and the right title
 * item both go through requestUrl, which opens either a web page or a notice detail.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.title.SDTitleItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.UpgradeJoinUserPayActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_upgrade_noticeActModel;
import com.valreria.o2o.model.UpdateGradeModel;
import com.valreria.o2o.model.UpgradeUrlModel;
import com.valreria.o2o.utils.DisplayUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateGradeActivity extends BasePullToRefreshScrollViewActivity
{
	@ViewInject(R.id.one_rl)
	private LinearLayout one_rl;
	@ViewInject(R.id.two_rl)
	private LinearLayout two_rl;
	@ViewInject(R.id.three_rl)
	private LinearLayout three_rl;
	@ViewInject(R.id.four_rl)
	private LinearLayout four_rl;
	@ViewInject(R.id.five_rl)
	private LinearLayout five_rl;
	@ViewInject(R.id.six_rl)
	private LinearLayout six_rl;
	@ViewInject(R.id.title_iv)
	private ImageView title_iv;

	@ViewInject(R.id.one_tv)
	private TextView one_tv;
	@ViewInject(R.id.two_tv)
	private TextView two_tv;
	@ViewInject(R.id.three_tv)
	private TextView three_tv;
	@ViewInject(R.id.four_tv)
	private TextView four_tv;
	@ViewInject(R.id.five_tv)
	private TextView five_tv;
	@ViewInject(R.id.six_tv)
	private TextView six_tv;

	/**
	 * Entries follow tile order, with index 0 for one_rl through 5 for six_rl; after a full bind
	 * there are exactly six.
	 */
	private List<UpdateGradeModel> list = new ArrayList<UpdateGradeModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // 设置头部标题的样式颜色
		setmTitleType(Constant.TitleType.TITLE);
        // 设置Content布局id
		setContentView(R.layout.new_act_update_grade);
		initLayout();
//		初始化标题
		mTitle.setMiddleTextTop("升级加盟会员");
		// A single right item exists at index 0, and its click reaches onCLickRight_SDTitleSimple,
		// which ignores the index argument.
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("详细介绍");
		initPullToRefreshScrollView();
		registerListener();
		
	}
	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
	{
		clickWeb();
	}
	private void initLayout()
	{
		// Each tile is half the screen width; for example, a 1080 px wide screen gives 540 px
		// tiles.
		int width_item=DisplayUtil.getScreenMetrics(this).x/2;
		int height_item=DisplayUtil.dip2px(this, 100);
		
		// All six tiles share this one LayoutParams instance, with a fixed width and a height that
		// wraps the content.
		android.widget.LinearLayout.LayoutParams mParam=new android.widget.LinearLayout.LayoutParams(width_item,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		one_rl.setLayoutParams(mParam);
		two_rl.setLayoutParams(mParam);
		three_rl.setLayoutParams(mParam);
		four_rl.setLayoutParams(mParam);
		five_rl.setLayoutParams(mParam);
		six_rl.setLayoutParams(mParam);
	}
	private void registerListener()
	{
		one_rl.setOnClickListener(this);
		two_rl.setOnClickListener(this);
		three_rl.setOnClickListener(this);
		four_rl.setOnClickListener(this);
		five_rl.setOnClickListener(this);
		title_iv.setOnClickListener(this);
		six_rl.setOnClickListener(this);
	}
	@Override
	public void onClick(View v)
	{
		// Views are matched by reference, and the order of the branches fixes which list index
		// each tile opens.
		if (v==one_rl)
		{
			clickUpgradeJoinUserPay(0);
		}else if (v==two_rl)
		{
			clickUpgradeJoinUserPay(1);
		}else if (v==three_rl)
		{
			clickUpgradeJoinUserPay(2);
		}else if (v==four_rl)
		{
			clickUpgradeJoinUserPay(3);
		}else if (v==five_rl)
		{
			clickUpgradeJoinUserPay(4);
		}
		else if (v==six_rl)
		{
			clickUpgradeJoinUserPay(5);
		}else if (v==title_iv)
		{
			clickWeb();
		}
	}
	private void clickWeb()
	{
		requestUrl();
	}
	/**
	 * Uses the same ctl and act as requestData, but the response is read through UpgradeUrlModel
	 * to get is_url and url.
	 */
	private void requestUrl()
	{
		RequestModel model = new RequestModel();
		model.putAct("notice");
		model.putCtl("uc_upgrade");
		SDRequestCallBack<UpgradeUrlModel> handler = new SDRequestCallBack<UpgradeUrlModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// When is_url is 1, url is treated as a web address. Otherwise it must be a
				// numeric notice id, because Integer.parseInt throws NumberFormatException on any
				// other text.
				if (actModel.getIs_url()==1)
				{
					Intent intent=new Intent(UpdateGradeActivity.this, AppWebViewActivity.class);
					intent.putExtra("extra_title", "详细介绍");
					intent.putExtra("extra_url", actModel.getUrl());
					startActivity(intent);
				}else 
				{
					Intent intent= new Intent(UpdateGradeActivity.this, NoticeDetailActivity.class);
					intent.putExtra("extra_notice_id", Integer.parseInt(actModel.getUrl()));
					startActivity(intent);
				}
			}
			@Override
			public void onFinish()
			{
				SDDialogManager.dismissProgressDialog();
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
	}
	/**
	 * 点击升级加盟会员支付
	 * @param position
	 */
	private void clickUpgradeJoinUserPay(int position)
	{
		// The list is filled only by bindData, so it has no entries until a successful response
		// has been bound; a tile without its entry opens nothing.
		if (position >= list.size())
		{
			return;
		}
		Intent intent = new Intent(UpdateGradeActivity.this, UpgradeJoinUserPayActivity.class);
		// Both extras come from the same entry, so the pay screen receives a matching up_id and
		// price.
		intent.putExtra("up_id", list.get(position).getUp_id());
		intent.putExtra("price", list.get(position).getPrice());
		startActivity(intent);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView refreshView)
	{
		requestData();
	}

	private void initPullToRefreshScrollView()
	{
		// Refresh is allowed only by pulling from the top, and setRefreshing puts the view into
		// its refreshing state as soon as the screen opens.
		setModePullFromStart();
		// 马上进入刷新模式
		setRefreshing();
	}
	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_upgrade");
		model.putAct("notice");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_noticeActModel>()
		{

			@Override
			public void onStart()
			{
				SDDialogManager.showProgressDialog("");
			}
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// Only status 1 replaces the data; any other status leaves the earlier list and
				// prices in place.
				if(actModel.getStatus()==1)
				{
					list.clear();
					bindData(responseInfo.result);
				}
			}

			@Override
			public void onFinish()
			{
				// The refresh indicator and the progress dialog are both closed here.
				onRefreshComplete();
				SDDialogManager.dismissProgressDialog();
			}
			@Override
			public void onFailure(HttpException error, String msg)
			{
				// The refresh indicator is also ended on failure before the base class handles the
				// error.
				onRefreshComplete();
				super.onFailure(error, msg);
			}
		});
	}
	protected void bindData(String result)
	{

		try
		{
			// Parses the raw response text rather than actModel and expects keys "0" through "5".
			// A missing key makes obj.get throw JSONException, which ends the loop early. For
			// example, if key "3" is absent, list keeps entries 0–2, the prices are not written,
			// and tiles four to six open nothing.
			JSONObject obj= new JSONObject(result);
			Gson gson= new Gson();
			Type type;
			for(int i=0;i<6;i++)
			{
				// A TypeToken of a non-generic class yields the same type as
				// UpdateGradeModel.class.
				type = new TypeToken<UpdateGradeModel>()
				{
				}.getType();
				UpdateGradeModel uModel=gson.fromJson(obj.get(""+i).toString(), type);
				
				list.add(uModel);
			}
			// Prices are shown with 元 appended, so a price of 100 displays as "100元".
			one_tv.setText(list.get(0).getPrice()+"元");
			two_tv.setText(list.get(1).getPrice()+"元");
			three_tv.setText(list.get(2).getPrice()+"元");
			four_tv.setText(list.get(3).getPrice()+"元");
			five_tv.setText(list.get(4).getPrice()+"元");
			six_tv.setText(list.get(5).getPrice()+"元");
		} catch (JSONException e)
		{
			// When parsing fails, the price texts keep whatever they showed before.
			e.printStackTrace();
		}
	}
	
	
}
