/*
 * Full-screen popup listing vouchers through a RedAdapter built from the given list. Tapping a row
 * passes that voucher's name, money and position to an OnVoucherPickListener and closes the popup.
 * The cancel view closes it without a pick. The listener is set after construction through
 * setOnVoucherPickListener, and getAdapter returns the adapter made in the constructor.
 */
package com.valreria.o2o.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valreria.o2o.R;
import com.valreria.o2o.adapter.RedAdapter;
import com.valreria.o2o.model.Voucher;

import java.util.List;

public class RedPop extends PopupWindow {

	private RedAdapter adapter;

	public RedAdapter getAdapter() {
		return adapter;
	}

	private OnVoucherPickListener onVoucherPickListener;

	public void setOnVoucherPickListener(
			OnVoucherPickListener onVoucherPickListener) {
		this.onVoucherPickListener = onVoucherPickListener;
	}

	/**
	 * Receives the tapped voucher's ecv_name as value, its ecv_money as money, and its row index
	 * in the list as position.
	 */
	public interface OnVoucherPickListener {
		void onItemClick(String value, int money, int position);
	}

	public RedPop(final Activity context, final List<Voucher> list) {
		// The inflater comes from the application context, while the adapter is given the Activity
		// itself.
		LayoutInflater inflater = (LayoutInflater) context
				.getApplicationContext().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.new_pop_red, null);
		ListView listView = (ListView) view.findViewById(R.id.listView);
		adapter = new RedAdapter(list, context);
		listView.setAdapter(adapter);
		setContentView(view);
		setFocusable(true);
		// Touches outside the content also dismiss, with no pick reported to the listener.
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
		view.findViewById(R.id.cancel_tv).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				RedPop.this.dismiss();
			}
		});

		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// onVoucherPickListener must be set before the first row tap, or this throws
				// NullPointerException. position indexes the same list that was handed to the
				// adapter.
				onVoucherPickListener.onItemClick(list.get(position).getEcv_name(),
						list.get(position).getEcv_money(), position);
				// Dismissal comes after the listener call, so the listener runs while the popup is
				// still showing.
				dismiss();
			}

		});
	}
}
