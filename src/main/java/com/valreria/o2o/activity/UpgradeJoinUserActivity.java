/*
 * Shows the upgrade notice returned by uc_upgrade/notice as HTML and offers a button to the pay
 * screen. onCreate sets the title type and layout, then init sets the title, wires the button and
 * sends the request. On status 1 with a non-empty notice, an AppWebViewFragment holding the HTML
 * is placed into fl_content.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDActivityUtil;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.fragment.AppWebViewFragment;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_upgrade_noticeActModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 升级加盟会员界面
 */
public class UpgradeJoinUserActivity extends BaseActivity {
	@ViewInject(R.id.tv_upgrade)
	private TextView mTv_upgrade;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_upgrade_join_user);
		init();
	}

	private void init() {
		mTitle.setMiddleTextTop("升级加盟会员");
		mTv_upgrade.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pay screen is opened without up_id or price extras, and finish removes this
				// screen so that going back does not return to it.
				SDActivityUtil.startActivity(UpgradeJoinUserActivity.this, UpgradeJoinUserPayActivity.class);
				finish();
			}
		});
		requestData();
	}

	/**
	 * 请求网络数据
	 */
	private void requestData() {
		RequestModel model = new RequestModel();
		model.putCtl("uc_upgrade");
		model.putAct("notice");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_noticeActModel>() {
			@Override
			public void onStart() {
				SDDialogManager.showProgressDialog("");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (actModel.getStatus() == 1) {// 状态：1成功 其他失败
					String notice = actModel.getNotice();
					// A null or empty notice leaves fl_content with whatever the layout already
					// contains.
					if (!TextUtils.isEmpty(notice)) {
						AppWebViewFragment fragment = new AppWebViewFragment();
						fragment.setHtmlContent(notice);
						getSDFragmentManager().replace(R.id.fl_content, fragment);
					}
				}
			}

			@Override
			public void onFinish() {
				// The progress dialog is dismissed whether the request succeeded or not.
				SDDialogManager.dismissProgressDialog();
			}
		});
	}
	
}
