package com.valreria.o2o.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to the text given when animated; other text is shown as it is.
 */
public class AnimTextView extends TextView {

	private static final int STEPS = 20;
	private static final long STEP_MILLIS = 40;

	private Runnable mCounter;

	public AnimTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setText(final String text, boolean anim) {
		removeCallbacks(mCounter);
		final long target;
		try {
			target = Long.parseLong(text.trim());
		} catch (NumberFormatException e) {
			setText(text);
			return;
		}
		if (!anim || target == 0) {
			setText(text);
			return;
		}
		mCounter = new Runnable() {
			private int step;

			@Override
			public void run() {
				step++;
				setText(step >= STEPS ? text : String.valueOf(target * step / STEPS));
				if (step < STEPS) {
					postDelayed(this, STEP_MILLIS);
				}
			}
		};
		post(mCounter);
	}
}
