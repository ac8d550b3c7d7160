/*
 * Moves rebate balance into vouchers. A refresh, started in init, requests "uc_withdraw" to get
 * the available total and the minimum-step message. The submit button sends "uc_withdraw" with act
 * "done" and the entered amount, but only after validateParams passes. On success the field is
 * cleared and the balance is requested again. If the response carries no info text, a confirmation
 * dialog opens and the activity closes when it is dismissed; otherwise the activity finishes at
 * once.
 */
package com.valreria.o2o.activity;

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
import com.valreria.o2o.R;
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

	@ViewInject(R.id.tv_msg)
	private TextView mTv_msg;

	@ViewInject(R.id.tv_submit)
	private TextView mTv_submit;

	/**
	 * Null until the first successful load. Until then validateParams starts a reload instead of
	 * allowing a submit.
	 */
	private Uc_withdraw_indexActModel mActModel;

	/**
	 * Written by validateParams and read by clickSubmit, so validation must run just before the
	 * request is built.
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
		mTitle.setMiddleTextTop("转入抵用券");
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
				if (actModel.getStatus() == 1)
				{
					mActModel = actModel;
					// The available total is shown as the field's hint, not as pre-filled text.
					mEt_money.setHint("当前可提现的抵用券为：" + SDFormatUtil.formatMoneyChina(actModel.getTotal()));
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
		if (validateParams())
		{
			RequestModel model = new RequestModel();
			model.putCtl("uc_withdraw");
			model.putAct("done");
			model.put("money", mMoney);

			InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<BaseActModel>()
			{
				@Override
				public void onStart()
				{
					// The progress dialog stays up from onStart until onFinish.
					SDDialogManager.showProgressDialog("");
				}

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo)
				{
					if (actModel.getStatus() == 1)
					{
						mEt_money.setText("");
						requestData();
						String info = actModel.getInfo();
						// With an empty info text, a confirm-only dialog appears (its cancel text
						// is null) and the activity finishes once the dialog is dismissed.
						if (TextUtils.isEmpty(info))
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
						} else
						{
							finish();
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

	/**
	 * The checks run in a fixed order: model loaded, positive balance, positive amount, amount no
	 * larger than the balance, then whole multiples of the minimum. With a minimum of 100, an
	 * entry of 250 fails because 250 % 100 is 50, while 300 passes. The first failing check shows
	 * its message and returns false.
	 */
	protected boolean validateParams()
	{
		boolean result = false;

		if (mActModel == null)
		{
			// With no data yet, a reload is started and false is returned without a toast, so the
			// user has to press submit again.
			requestData();
			return result;
		}

		if (mActModel.getTotal() <= 0)
		{
			SDToast.showToast("当前可提现余额为0");
			return result;
		}

		mMoney = SDTypeParseUtil.getInt(mEt_money.getText().toString());
		if (mMoney <= 0)
		{
			SDToast.showToast("请输入大于0的金额");
			return result;
		}

		if (mMoney > mActModel.getTotal())
		{
			SDToast.showToast("当前可提现余额为" + mActModel.getTotal());
			return result;
		}

		// A minimum of 0 or less skips the step check, which also avoids taking a remainder by
		// zero.
		if (mActModel.getMin() > 0)
		{
			if ((mMoney % mActModel.getMin()) != 0)
			{
				SDToast.showToast(mActModel.getMinMsg());
				return result;
			}
		}

		result = true;
		return result;
	}

}
