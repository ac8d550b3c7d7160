/*
 * Reads the display metrics of a context's resources to give the screen width, the screen size and
 * pixel counts for dip values.
 */
package com.valreria.o2o.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

public class DisplayUtil {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Screen size in pixels: x the width, y the height.
	 */
	public static Point getScreenMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new Point(dm.widthPixels, dm.heightPixels);
	}

	/**
	 * Adding 0.5 before the cast rounds to nearest: 10 dip at density 2.75 gives 27.5 + 0.5, cast
	 * to 28.
	 */
	public static int dip2px(Context context, int dip) {
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
