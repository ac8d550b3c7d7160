package com.valreria.radomtextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

/**
 * Shows its digits rolling at random, then settles them one by one from the left on the text given.
 * The offset (setPianyilian) is how many rolls each digit makes beyond the one before it.
 */
public class RandomTextView extends TextView {

	private static final long FRAME_MILLIS = 50;
	private static final int BASE_ROLLS = 10;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Random mRandom = new Random();
	private String mTarget = "";
	private int mPianyilian;
	private int mFrame;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			mFrame++;
			StringBuilder sb = new StringBuilder();
			boolean done = true;
			for (int i = 0; i < mTarget.length(); i++) {
				char c = mTarget.charAt(i);
				if (Character.isDigit(c) && mFrame < BASE_ROLLS + i * mPianyilian) {
					sb.append((char) ('0' + mRandom.nextInt(10)));
					done = false;
				} else {
					sb.append(c);
				}
			}
			RandomTextView.super.setText(sb.toString(), BufferType.NORMAL);
			if (!done) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public RandomTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setText(String text) {
		mTarget = text == null ? "" : text;
		super.setText(mTarget, BufferType.NORMAL);
	}

	public void setPianyilian(int pianyilian) {
		mPianyilian = pianyilian;
	}

	public void start() {
		mHandler.removeCallbacks(mTick);
		mFrame = 0;
		mHandler.post(mTick);
	}

	public void destroy() {
		mHandler.removeCallbacks(mTick);
	}
}
