/*
 * Full-screen, dimmed confirmation popup that holds a prepared RequestModel and its User_infoModel
 * callback, and sends them only when the user taps submit. Submit sends the request and closes at
 * once; cancel just closes. Outside touches do not close it, so one of the two buttons must be
 * used.
 */
package com.valreria.o2o.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valreria.o2o.R;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.User_infoModel;

public class ConfirmSavePop extends PopupWindow implements OnClickListener {

	/**
	 * Passed straight to InterfaceServer. This class never reads the response itself.
	 */
	private SDRequestCallBack<User_infoModel> handler;
	private RequestModel model;

	public ConfirmSavePop(Context context, RequestModel model,
			SDRequestCallBack<User_infoModel> handler) {
		this.handler = handler;
		this.model = model;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.new_pop_confirm_save, null);
		TextView submit = (TextView) view.findViewById(R.id.submit_tv);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_tv);
		cancel.setOnClickListener(this);
		submit.setOnClickListener(this);
		setContentView(view);
		setFocusable(true);
		setOutsideTouchable(false);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_tv:
			// The request is sent before dismiss, so its result reaches the caller's handler after
			// the popup is gone. Each submit tap sends the same model once.
			InterfaceServer.getInstance().requestInterface(model, handler);
			dismiss();
			break;
		case R.id.cancel_tv:
			dismiss();
			break;
		}
	}
}
