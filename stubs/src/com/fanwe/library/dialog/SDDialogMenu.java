// Stand-in for com.fanwe.library: a menu dialog at the bottom of the screen listing an adapter's
// rows above a cancel button.
package com.fanwe.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class SDDialogMenu extends Dialog {

	public interface SDDialogMenuListener {
		void onItemClick(View v, int index, SDDialogMenu dialog);

		void onDismiss(SDDialogMenu dialog);

		void onCancelClick(View v, SDDialogMenu dialog);
	}

	private final ListView mLvContent;
	private SDDialogMenuListener mListener;

	public SDDialogMenu(Activity activity) {
		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xFFFFFFFF);

		mLvContent = new ListView(activity);
		mLvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mListener != null) {
					mListener.onItemClick(view, position, SDDialogMenu.this);
				}
				dismiss();
			}
		});
		root.addView(mLvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		TextView tvCancel = new TextView(activity);
		int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
		tvCancel.setPadding(pad, pad, pad, pad);
		tvCancel.setGravity(Gravity.CENTER);
		tvCancel.setTextColor(0xFF666666);
		tvCancel.setBackgroundColor(0xFFEEEEEE);
		tvCancel.setText("取消");
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onCancelClick(v, SDDialogMenu.this);
				}
				dismiss();
			}
		});
		root.addView(tvCancel);

		setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (mListener != null) {
					mListener.onDismiss(SDDialogMenu.this);
				}
			}
		});
		setContentView(root);
	}

	public void setAdapter(BaseAdapter adapter) {
		mLvContent.setAdapter(adapter);
	}

	public void setmListener(SDDialogMenuListener listener) {
		mListener = listener;
	}

	public void showBottom() {
		Window window = getWindow();
		window.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		show();
	}
}
