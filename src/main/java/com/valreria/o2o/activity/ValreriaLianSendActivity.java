/*
 * Lets the user send a wallet amount. It shows the current balance and takes a target address,
 * typed or scanned from a QR code, plus an amount, then posts them as uc_wallet/sendcoin. The
 * balance comes from user_center and is fetched on create, on every resume and on pull-down, and
 * any earlier balance request is cancelled first. The title's right item opens the record list.
 * The send result is checked against the login status first and then against the status.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.customview.ClearEditText;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.dao.LocalUserModelDao;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.ValreriaLianModel;
import com.valreria.o2o.model.ValreriaLianReceiveModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.User_center_indexActModel;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 联路发送
 */
public class ValreriaLianSendActivity extends BasePullToRefreshScrollViewActivity {

	@ViewInject(R.id.img_qcode)
	private ImageView img_qcode; // 二维码

	@ViewInject(R.id.tv_num1)
	private TextView tv_num1; // 联路数量

	@ViewInject(R.id.et_address)
	private ClearEditText et_address; // 地址

	@ViewInject(R.id.et_num)
	private ClearEditText et_num; // 数量

	@ViewInject(R.id.tv_send)
	private TextView tv_send;

	private ValreriaLianReceiveModel valreriaLianReceiveModel;
	
	/**
	 * Handle of the balance request in flight, kept so that a newer request can cancel it.
	 */
	private HttpHandler<String> mHttpHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_huimeilian_send);
		mTitle.setMiddleTextTop("发送");
		// Creates one right title item, which onCLickRight_SDTitleSimple uses to open the record
		// list.
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setTextBot("明细");
		registerClick();
		requestMyAccount();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
		super.onPullDownToRefresh(refreshView);
		requestMyAccount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate and after returning from the scanner or the
		// list, so the balance is requested each time the screen comes back.
		requestMyAccount();
	}

	// 打开明细列表
	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
		super.onCLickRight_SDTitleSimple(v, index);
		Intent intent = new Intent(ValreriaLianSendActivity.this,
				ValreriaLianListActivity.class);
		startActivity(intent);
	}

	private void registerClick() {
		img_qcode.setOnClickListener(this);
		tv_send.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_qcode:
			clickQcode();
			break;
		case R.id.tv_send:
			clickSend();
			break;
		}
	}

	// 扫描二维码
	private void clickQcode() {
		Intent i = new Intent(ValreriaLianSendActivity.this,
				MyCaptureActivity.class);
		// Request code 1 ties the scanner result to the check in onActivityResult.
		startActivityForResult(i, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a non-empty code returned for request 1 replaces the address field. A scan that
		// returns no data leaves the field unchanged.
		if (data != null && requestCode == 1) {
			String code = data.getStringExtra("code");
			if (!TextUtils.isEmpty(code)) {
				et_address.setText(code);
			}
		}
	}

	// 点击发送
	private void clickSend() {
		requestSend();
	}

	// 请求账户信息
	public void requestMyAccount() {
		// Skips the balance request when no local user is stored.
		if (LocalUserModelDao.queryModel() != null) {
			if (mHttpHandler != null) {
				// Cancelling the earlier call stops an older response from overwriting a newer
				// balance, since create, resume and pull-down can overlap.
				mHttpHandler.cancel();
			}
			RequestModel model = new RequestModel();
			model.putCtl("user_center");
			model.putUser();

			SDRequestCallBack<User_center_indexActModel> handler = new SDRequestCallBack<User_center_indexActModel>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					onRefreshComplete();
					if (actModel.getStatus() == 1) {
						// The currency sign is stripped from the formatted money, so ¥12.50 shows
						// as 12.50. The third argument is the fallback text.
						SDViewBinder.setTextView(tv_num1, actModel
								.getUser_money_format().replace("¥", ""),
								"未找到");
					}
				}

				@Override
				public void onFinish() {
					onRefreshComplete();
				}
			};
			mHttpHandler = InterfaceServer.getInstance().requestInterface(model, handler);
		}
	}

	// 请求联路发送
	private void requestSend() {
		// isParamsFull shows a toast for the first missing field and blocks the request.
		if (isParamsFull()) {
			RequestModel model = new RequestModel();
			model.putCtl("uc_wallet");
			model.putAct("sendcoin");
			// Both fields are sent as the raw text of the inputs.
			model.put("address", et_address.getText().toString());
			model.put("amount", et_num.getText().toString());
			InterfaceServer.getInstance().requestInterface(model,
					new SDRequestCallBack<ValreriaLianModel>() {
						@Override
						public void onStart() {
							super.onStart();
							SDDialogManager.showProgressDialog("请稍候...");
						}

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							super.onSuccess(responseInfo);
							// The success toast appears only when the login status is 1 and the
							// status is also 1.
							int states = actModel.getUser_login_status();
							if (states == 1) {
								if (actModel.getStatus() == 1) {
									SDToast.showToast("发送成功");
								}
							} else if (states == 0) {
								SDToast.showToast("未登录");
								finish();
							} else if (states == 2) {
								SDToast.showToast("临时用户");
								finish();
							}
						}

						@Override
						public void onFinish() {
							onRefreshComplete();
							SDDialogManager.dismissProgressDialog();
							super.onFinish();
						}
					});
		}
	}

	private boolean isParamsFull() {
		boolean result = false;
		// The amount is checked before the address, so when both are empty only the amount prompt
		// shows.
		if (TextUtils.isEmpty(et_num.getText().toString())) {
			SDToast.showToast("请输入数量");
		} else if (TextUtils.isEmpty(et_address.getText().toString())) {
			SDToast.showToast("请输入发送地址");
		} else {
			result = true;
		}
		return result;
	}
}
