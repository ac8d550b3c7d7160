package com.valreria.o2o.circledialog.view.listener;

import android.view.View;

/**
 * Called by the positive button with the text typed into the input box.
 */
public interface OnInputClickListener
{
	void onClick(String text, View v);
}
