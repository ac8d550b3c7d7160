/*
 * Callback pair fired when the left or the right side of an action bar is clicked.
 */
package com.valreria.o2o.impl;

public interface ActionBarClickListener {
	// 左边被点击
	void onLeftClick();

	// 右边被点击
	void onRightClick();
}
