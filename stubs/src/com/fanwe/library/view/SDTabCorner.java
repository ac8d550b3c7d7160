// Stand-in for com.fanwe.library: a tab of a segmented bar; its outer corners are rounded by its
// position, filled when selected, outlined otherwise.
package com.fanwe.library.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class SDTabCorner extends LinearLayout {

	public enum TabPosition {
		FIRST, MIDDLE, LAST
	}

	protected static final int COLOR_MAIN = 0xFFFF5A3C;
	protected static final int COLOR_NORMAL = 0xFFFFFFFF;

	private TabPosition mPosition = TabPosition.MIDDLE;

	public SDTabCorner(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		updateState();
	}

	public void setPosition(TabPosition position) {
		mPosition = position;
		updateState();
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		updateState();
	}

	protected void updateState() {
		float r = 6 * getResources().getDisplayMetrics().density;
		float left = mPosition == TabPosition.FIRST ? r : 0;
		float right = mPosition == TabPosition.LAST ? r : 0;
		GradientDrawable bg = new GradientDrawable();
		bg.setCornerRadii(new float[] { left, left, right, right, right, right, left, left });
		bg.setColor(isSelected() ? COLOR_MAIN : COLOR_NORMAL);
		bg.setStroke(Math.max(1, (int) (r / 6)), COLOR_MAIN);
		setBackground(bg);
	}
}
