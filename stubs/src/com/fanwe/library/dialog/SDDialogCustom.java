// Stand-in for com.fanwe.library: a dialog over the activity in front, with a content area and
// cancel / confirm buttons that call the listener and close it.
package com.fanwe.library.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.SDLibrary;

public class SDDialogCustom extends Dialog {

	public interface SDDialogCustomListener {
		void onDismiss(SDDialogCustom dialog);

		void onClickConfirm(View v, SDDialogCustom dialog);

		void onClickCancel(View v, SDDialogCustom dialog);
	}

	protected final LinearLayout mLlContent;
	private final TextView mTvCancel;
	private final TextView mTvConfirm;
	private SDDialogCustomListener mListener;

	public SDDialogCustom() {
		super(SDLibrary.getInstance().getActivity());
		float density = getContext().getResources().getDisplayMetrics().density;
		int pad = (int) (16 * density);

		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		root.setMinimumWidth((int) (280 * density));

		mLlContent = new LinearLayout(getContext());
		mLlContent.setOrientation(LinearLayout.VERTICAL);
		mLlContent.setPadding(pad, pad, pad, pad);
		root.addView(mLlContent);

		LinearLayout llButtons = new LinearLayout(getContext());
		mTvCancel = newButton("取消", 0xFF666666);
		mTvConfirm = newButton("确定", 0xFFFF5A3C);
		llButtons.addView(mTvCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		llButtons.addView(mTvConfirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(llButtons);

		mTvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClickCancel(v, SDDialogCustom.this);
				}
				dismiss();
			}
		});
		mTvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClickConfirm(v, SDDialogCustom.this);
				}
				dismiss();
			}
		});
		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mListener != null) {
					mListener.onDismiss(SDDialogCustom.this);
				}
			}
		});
		setContentView(root);
		getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
	}

	private TextView newButton(String text, int color) {
		TextView tv = new TextView(getContext());
		int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(color);
		tv.setText(text);
		return tv;
	}

	/** null hides the cancel button. */
	public SDDialogCustom setTextCancel(String text) {
		setButtonText(mTvCancel, text);
		return this;
	}

	/** null hides the confirm button. */
	public SDDialogCustom setTextConfirm(String text) {
		setButtonText(mTvConfirm, text);
		return this;
	}

	private static void setButtonText(TextView button, String text) {
		button.setText(text);
		button.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	public SDDialogCustom setmListener(SDDialogCustomListener listener) {
		mListener = listener;
		return this;
	}
}
