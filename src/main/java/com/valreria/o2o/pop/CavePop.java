/*
 * Full-screen popup that inflates popupwindow_cave_zx and sends clicks on cave_picture, cancel and
 * view to one listener from the caller. That listener must tell the three apart by view id. The
 * popup also closes when the user touches outside its content.
 */
package com.valreria.o2o.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.valreria.o2o.R;

public class CavePop extends PopupWindow {

	public CavePop(Context context, View.OnClickListener clickListener) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.popupwindow_cave_zx, null);
		// Nothing here dismisses the popup on these clicks. The listener has to call dismiss
		// itself, even for cancel.
		view.findViewById(R.id.cave_picture).setOnClickListener(clickListener);
		view.findViewById(R.id.cancel).setOnClickListener(clickListener);
		view.findViewById(R.id.view).setOnClickListener(clickListener);
		setContentView(view);
		setFocusable(true);
		setOutsideTouchable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background drawable is set, even though it is transparent, because older Android
		// versions need one before outside-touch and back-key dismissal work.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
}
