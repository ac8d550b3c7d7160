// Stand-in for com.fanwe.library: small view helpers (visibility, text size, list updates).
package com.fanwe.library.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.fanwe.library.adapter.SDAdapter;

import java.util.List;

public class SDViewUtil {

	public static void setTextSizeSp(TextView view, float sizeSp) {
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
	}

	/**
	 * Puts the new page into the list the screen keeps: appended when loading more, replacing the
	 * old rows otherwise; then the adapter shows that list.
	 */
	public static <T> void updateAdapterByList(List<T> listOriginal, List<? extends T> listNew, SDAdapter<T> adapter,
			boolean isLoadMore) {
		if (!isLoadMore) {
			listOriginal.clear();
		}
		if (listNew != null) {
			listOriginal.addAll(listNew);
		}
		adapter.updateData(listOriginal);
	}

	/** Shows the empty-message view when the list has no rows, hides it otherwise. */
	public static void toggleEmptyMsgByList(List<?> list, View emptyView) {
		if (list == null || list.isEmpty()) {
			show(emptyView);
		} else {
			hide(emptyView);
		}
	}

	public static void hide(View view) {
		view.setVisibility(View.GONE);
	}

	public static void show(View view) {
		view.setVisibility(View.VISIBLE);
	}
}
