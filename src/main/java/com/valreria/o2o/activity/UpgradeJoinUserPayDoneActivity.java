/*
 * Titles the screen with the intent's buyTitle, or with 下单成功 when that extra is missing or empty,
 * and shows the int extra extra_order_id in the injected order view.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fanwe.library.utils.SDViewBinder;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;

/**
 * Shows the order just placed (extra_order_id) under the title of what was bought (buyTitle).
 */
public class UpgradeJoinUserPayDoneActivity extends BaseActivity {

	@ViewInject(R.id.tv_ordersn)
	private TextView mTv_ordersn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_upgrade_join_user_pay_done);
		String buyTitle = getIntent().getStringExtra("buyTitle");
		mTitle.setMiddleTextTop(TextUtils.isEmpty(buyTitle) ? "下单成功" : buyTitle);
		// Read as an int with a default of 0, so a missing extra, or one put as another type,
		// shows 订单号：0.
		SDViewBinder.setTextView(mTv_ordersn, "订单号：" + getIntent().getIntExtra("extra_order_id", 0));
	}
}
