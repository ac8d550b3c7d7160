/*
 * Moves rebate money into the account balance. A pull-down refresh loads the "uc_withdraw" index,
 * keeping the model for later checks and showing the available total and minimum-step message.
 * Submit runs validateParams, which reads the amount into mMoney, then posts "uc_withdraw"/"done"
 * with it. On success it clears the input, reloads the index, and either closes at once or shows a
 * confirmation that closes the screen when dismissed.
 */
package com.valreria.o2o;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogConfirm;
import com.fanwe.library.dialog.SDDialogCustom;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDTypeParseUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.BaseActModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_withdraw_indexActModel;
import com.valreria.o2o.utils.SDFormatUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

public class RebateWithdrawActivity extends BasePullToRefreshScrollViewActivity
{

	@ViewInject(R.id.et_money)
	private EditText mEt_money;
	@ViewInject(R.id.tv_submit)
	private TextView mTv_submit;
	@ViewInject(R.id.tv_msg)
	private TextView mTv_msg;

	/**
	 * Last index model loaded with status 1; null until the first load succeeds, and
	 * validateParams treats null as "not loaded yet".
	 */
	private Uc_withdraw_indexActModel mActModel;

	/**
	 * Amount set by validateParams and read by clickSubmit, so it is valid only right after
	 * validateParams returns true.
	 */
	private int mMoney;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_rebate_withdraw);
		init();
	}

	private void init()
	{
		mTitle.setMiddleTextTop("转入余额");
		
		mTv_submit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				clickSubmit();
			}
		});

		setRefreshing();
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view)
	{
		requestData();
	}

	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_withdraw");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_withdraw_indexActModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				if(actModel.getStatus() == 1)
				{
					mActModel = actModel;
					// The hint shows the current available total, so the user sees the limit
					// enforced in validateParams.
					mEt_money.setHint("当前可提现的余额为：" + SDFormatUtil.formatMoneyChina(actModel.getTotal()));
					mTv_msg.setText(actModel.getMinMsg());
				}
			}

			@Override
			public void onFinish()
			{
				onRefreshComplete();
			}
		});
	}
	
	protected void clickSubmit()
	{
		if(validateParams())
		{
			RequestModel model = new RequestModel();
			model.putCtl("uc_withdraw");
			model.putAct("done");
			
			// mMoney was filled by the validateParams call just above; this request sends it as
			// the "money" field.
			model.put("money", mMoney);
			
			InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<BaseActModel>()
			{
				
				@Override
				public void onStart()
				{
					// The progress dialog opened here is closed in onFinish, which keeps the two
					// calls paired for every request.
					SDDialogManager.showProgressDialog("");
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo)
				{
					if(actModel.getStatus() == 1)
					{
						mEt_money.setText("");
						
						// The index is reloaded so mActModel and the hint reflect the reduced
						// total before any further submit.
						requestData();
						
						String info = actModel.getInfo();
						// A non-empty info string closes the screen straight away; an empty one
						// shows a confirmation dialog instead, and dismissing it closes the
						// screen.
						if(!TextUtils.isEmpty(info))
						{
							finish();
						}else
						{
							SDDialogConfirm dialog = new SDDialogConfirm();
							dialog.setTextContent("提现成功");
							dialog.setTextCancel(null).setTextConfirm("确认").setmListener(new SDDialogCustom.SDDialogCustomListener()
							{
								@Override
								public void onDismiss(SDDialogCustom dialog)
								{
									finish();
								}
								
								@Override
								public void onClickConfirm(View v, SDDialogCustom dialog)
								{
									
								}
								
								@Override
								public void onClickCancel(View v, SDDialogCustom dialog)
								{
									
								}
							});
							dialog.show();
						}
					}
				}
				
				@Override
				public void onFinish()
				{
					SDDialogManager.dismissProgressDialog();
				}
			});
		}
	}
	
	protected boolean validateParams()
	{
		boolean res = false;
		if(mActModel == null)
		{
			// With no index data yet, a reload is started and false is returned, so the user has
			// to submit again once the data arrives.
			requestData();
		}else
		{
			if(mActModel.getTotal() <= 0)
			{
				SDToast.showToast("当前可提现余额为0");
			}else
			{
				// Any result of 0 or below from parsing the input is rejected by the next check.
				mMoney = SDTypeParseUtil.getInt(mEt_money.getText().toString());
				if(mMoney <= 0)
				{
					SDToast.showToast("请输入大于0的金额");
				}else if(mMoney > mActModel.getTotal())
				{
					SDToast.showToast("当前可提现余额为" + mActModel.getTotal());
				}else if(mActModel.getMin() > 0 && mMoney % mActModel.getMin() != 0)
				{
					SDToast.showToast(mActModel.getMinMsg());
				}else
				{
					res = true;
				}
			}
		}
		return res;
	}

}
