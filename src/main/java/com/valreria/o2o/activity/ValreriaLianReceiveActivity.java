/*
 * Shows the user's receive address as text and as a QR code, with a button to copy it. The address
 * is fetched from uc_wallet/getRecAddr on open and on each pull-down. A login status of 1 binds
 * the address, while 0 or 2 shows a toast and closes the screen. Copying puts the address text on
 * the system clipboard.
 */
package com.valreria.o2o.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.utils.SDToast;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.ValreriaLianModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.utils.ZXingUtils;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 联路接收地址及二维码
 * 
 */
public class ValreriaLianReceiveActivity extends
		BasePullToRefreshScrollViewActivity {

	@ViewInject(R.id.img_qcode)
	private ImageView img_qcode; //二维码图片

	@ViewInject(R.id.tv_copy)
	private TextView tv_copy; //复制地址

	@ViewInject(R.id.tv_address)
	private TextView tv_address; //联路地址

	private Bitmap qrBitmap;

	/**
	 * Latest address response, from which bindQcodeData reads the address.
	 */
	private ValreriaLianModel valreriaLianReceiveModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_huimeilian_receive);
		mTitle.setMiddleTextTop("接收地址");
		requestQcode();
		registerClick();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
		super.onPullDownToRefresh(refreshView);
		requestQcode();
	}

	// 请求二维码
	private void requestQcode() {
		RequestModel model = new RequestModel();
		model.putCtl("uc_wallet");
		model.putAct("getRecAddr");
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<ValreriaLianModel>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						super.onSuccess(responseInfo);
						valreriaLianReceiveModel = actModel;
						int states = valreriaLianReceiveModel
								.getUser_login_status();
						// A status other than 0, 1 or 2 leaves the screen unchanged and binds
						// nothing.
						if (states == 1) {
							bindQcodeData();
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
						// Ends the pull-down spinner once the request finishes.
						onRefreshComplete();
						super.onFinish();
					}
				});
	}

	// 绑定二维码数据
	private void bindQcodeData() {
		tv_address.setText(valreriaLianReceiveModel.getAddress());
		// The QR image is sized from the image view's current width and height, as they are when
		// the response arrives.
		qrBitmap = ZXingUtils.createQRImage(valreriaLianReceiveModel.getAddress(),
				img_qcode.getWidth(), img_qcode.getHeight());
		img_qcode.setImageBitmap(qrBitmap);
	}

	private void registerClick() {
		// The activity handles this click itself in onClick.
		tv_copy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_copy:
			clickCopy();
			break;
		default:
			break;
		}
	}

	private void clickCopy() {
		// Nothing is copied while the address text is empty, for example before a status-1
		// response has bound it.
		if (TextUtils.isEmpty(tv_address.getText().toString())) {
			return;
		}
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// 将文本内容放到系统剪贴板里。
		cm.setText(tv_address.getText());
		SDToast.showToast("复制成功");
	}

}
