/*
 * Full-screen, dimmed popup that asks for a payment password before sending a Cart_doneActModel
 * order request the caller has already built. On submit, the trimmed password is first checked
 * with a payment/pay_check request. The stored order request and callback are sent, and the popup
 * closed, only when that check's status is not "0". A "0" status shows the server's info text and
 * leaves the popup open for another try. Cancel closes it without sending anything.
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
import com.valreria.o2o.model.Cart_doneActModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderPasswordPop extends PopupWindow implements
		OnClickListener {
	private EditText input;
	private Context context;
	/**
	 * Kept unchanged until a password check passes. The popup sends it at most once per passed
	 * check and never edits it.
	 */
	private RequestModel mModel;
	private SDRequestCallBack<Cart_doneActModel> mHandler;

	public ConfirmOrderPasswordPop(Context context, RequestModel mModel,
			SDRequestCallBack<Cart_doneActModel> mHandler) {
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
		// Outside touches do not dismiss it. Only cancel or a passed check closes the popup.
		setOutsideTouchable(false);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_tv:
			// Blank or whitespace-only input shows an empty-password toast and sends no request.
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
	 * Builds a separate request to payment/pay_check with the trimmed password as pay_pwd. The
	 * caller's order request in mModel is not touched here.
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
					// Any status other than exactly the string "0" counts as a pass, for example
					// "1". A missing status or info key throws JSONException, which is only
					// printed, so neither branch runs and the popup stays open.
					if (jOb.getString("status").equals("0")) {
						Toast.makeText(context, jOb.getString("info"),
								Toast.LENGTH_SHORT).show();
					} else {
						InterfaceServer.getInstance().requestInterface(mModel,
								mHandler);
						// Dismissed right after the order request is queued. Its result reaches
						// the caller through mHandler, not through this popup.
						ConfirmOrderPasswordPop.this.dismiss();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);

	}
}
