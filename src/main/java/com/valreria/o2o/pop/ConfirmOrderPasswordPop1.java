/*
 * Same password gate as ConfirmOrderPasswordPop, except that the deferred request's callback is
 * typed to BaseActModel, so it suits order-style requests whose reply needs only the base fields.
 * Submit trims the input, checks it with payment/pay_check, and sends the caller's request only
 * when the returned status is not "0". A "0" status shows the server's info message and keeps the
 * dialog open. Cancel closes it without sending.
 */
package com.valreria.o2o.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.valreria.o2o.R;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.BaseActModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderPasswordPop1 extends PopupWindow implements
		OnClickListener {
	private EditText input;
	private Context context;
	/**
	 * The caller's prepared request. It is only forwarded, after a successful password check,
	 * together with mHandler.
	 */
	private RequestModel mModel;
	private SDRequestCallBack<BaseActModel> mHandler;

	public ConfirmOrderPasswordPop1(Context context, RequestModel mModel,
			SDRequestCallBack<BaseActModel> mHandler) {
		this.context = context;
		this.mModel = mModel;
		this.mHandler = mHandler;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(
				R.layout.new_pop_input_password_for_money, null);
		input = (EditText) view.findViewById(R.id.input_et);
		TextView submit = (TextView) view.findViewById(R.id.submit_tv);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
		cancel.setOnClickListener(this);
		submit.setOnClickListener(this);
		setContentView(view);
		setFocusable(true);
		// Taps outside the content leave the popup open, so the user must either submit or cancel.
		setOutsideTouchable(false);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_tv:
			// Empty or all-space input is refused with a toast and no network call.
			if (input.getText().toString().trim().length() == 0) {
				Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else {
				request();
			}
			break;
		case R.id.cancel_tv:
			dismiss();
			break;
		}
	}

	/**
	 * The check request is built fresh on every submit and carries only the trimmed password as
	 * pay_pwd under payment/pay_check.
	 */
	private void request() {
		RequestModel model = new RequestModel();
		model.putCtl("payment");
		model.putAct("pay_check");
		model.put("pay_pwd", input.getText().toString().trim());
		SDRequestCallBack<String> handler = new SDRequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject jOb = new JSONObject(responseInfo.result);
					// Only the exact string "0" is treated as failure. Any other status sends
					// mModel. JSONException from a malformed body or a missing key is printed and
					// ignored, so nothing is sent and nothing is closed.
					if (jOb.getString("status").equals("0")) {
						Toast.makeText(context, jOb.getString("info"),
								Toast.LENGTH_SHORT).show();
					} else {
						InterfaceServer.getInstance().requestInterface(mModel,
								mHandler);
						// Closing happens after the deferred request is handed to InterfaceServer.
						// The caller's BaseActModel callback handles the outcome.
						ConfirmOrderPasswordPop1.this.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);

	}
}
