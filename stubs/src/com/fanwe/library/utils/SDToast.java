// Stand-in for com.fanwe.library: shows a short toast from any thread.
package com.fanwe.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.fanwe.library.SDLibrary;

public class SDToast {

	public static void showToast(final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(SDLibrary.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
