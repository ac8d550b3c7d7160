// Stand-in for com.fanwe.library: shows a short toast.
package com.fanwe.library.utils;

import android.widget.Toast;

import com.fanwe.library.SDLibrary;

public class SDToast {

	public static void showToast(String text) {
		Toast.makeText(SDLibrary.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
	}
}
