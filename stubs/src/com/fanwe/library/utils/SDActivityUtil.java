// Stand-in for com.fanwe.library: starts an activity by class.
package com.fanwe.library.utils;

import android.app.Activity;
import android.content.Intent;

public class SDActivityUtil {

	public static void startActivity(Activity activity, Class<? extends Activity> clazz) {
		activity.startActivity(new Intent(activity, clazz));
	}
}
