// Stand-in for the iOS-style dialog (com.zf.iosdialog): a dialog with a title, a message or a
// view, and two buttons that call their listeners and close it.
package com.zf.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyAlertDialog {

	private final Context mContext;
	private Dialog mDialog;
	private TextView mTvTitle;
	private TextView mTvMsg;
	private LinearLayout mLlView;
	private TextView mBtnNeg;
	private TextView mBtnPos;

	public MyAlertDialog(Context context) {
		mContext = context;
	}

	public MyAlertDialog builder() {
		int pad = (int) (14 * mContext.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(mContext);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);
		root.setMinimumWidth((int) (280 * mContext.getResources().getDisplayMetrics().density));

		mTvTitle = newText(pad, 18, 0xFF333333);
		mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
		mTvMsg = newText(pad, 15, 0xFF333333);
		mLlView = new LinearLayout(mContext);
		mLlView.setOrientation(LinearLayout.VERTICAL);
		mLlView.setVisibility(View.GONE);
		root.addView(mTvTitle);
		root.addView(mTvMsg);
		root.addView(mLlView);

		LinearLayout llButtons = new LinearLayout(mContext);
		mBtnNeg = newText(pad, 16, 0xFF666666);
		mBtnPos = newText(pad, 16, 0xFF007AFF);
		llButtons.addView(mBtnNeg, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		llButtons.addView(mBtnPos, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		root.addView(llButtons);

		mDialog = new Dialog(mContext);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(root);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		return this;
	}

	private TextView newText(int pad, int sizeSp, int color) {
		TextView tv = new TextView(mContext);
		tv.setPadding(pad, pad, pad, pad);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(sizeSp);
		tv.setTextColor(color);
		tv.setVisibility(View.GONE);
		return tv;
	}

	public MyAlertDialog setTitle(String title) {
		mTvTitle.setText(title);
		mTvTitle.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setMsg(String msg) {
		mTvMsg.setText(msg);
		mTvMsg.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setView(View view) {
		mLlView.removeAllViews();
		mLlView.addView(view);
		mLlView.setVisibility(View.VISIBLE);
		return this;
	}

	public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
		setButton(mBtnNeg, text, listener);
		return this;
	}

	public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
		setButton(mBtnPos, text, listener);
		return this;
	}

	private void setButton(TextView button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				}
				mDialog.dismiss();
			}
		});
	}

	public void show() {
		mDialog.show();
	}
}
