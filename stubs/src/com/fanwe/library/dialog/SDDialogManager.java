// Stand-in for com.fanwe.library: one progress dialog at a time over the activity in front.
package com.fanwe.library.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.fanwe.library.SDLibrary;

public class SDDialogManager {

	private static ProgressDialog sProgressDialog;

	public static void showProgressDialog(String msg) {
		dismissProgressDialog();
		Activity activity = SDLibrary.getInstance().getActivity();
		if (activity == null || activity.isFinishing()) {
			return;
		}
		sProgressDialog = new ProgressDialog(activity);
		sProgressDialog.setMessage(msg);
		sProgressDialog.show();
	}

	public static void dismissProgressDialog() {
		if (sProgressDialog != null) {
			if (sProgressDialog.isShowing()) {
				sProgressDialog.dismiss();
			}
			sProgressDialog = null;
		}
	}
}
