// Stand-in for com.fanwe.library: the input field of the send-coins screen, a plain EditText.
package com.fanwe.library.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearEditText extends EditText {

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
