/*
 * Draws a bar whose filled part takes a percent of the width left after the amount text. It writes
 * the amount just past the fill and the label in white at the start. init sets the texts, the
 * clamped percent and the colour, then requests a redraw. onMeasure derives the height from the
 * 13sp text size.
 */
package com.valreria.o2o.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A bar filled to a percent of the width in one colour, with a label at its start and an amount
 * after the filled part.
 */
public class ProfitProgerssBar extends View {

	private String mText = "";
	private String mMoney = "";
	private int mPercent;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public ProfitProgerssBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
	}

	public void init(String text, String money, int percent, int color) {
		mText = text;
		mMoney = money;
		// Clamped to 0..100, so 150 draws a full fill and -5 none.
		mPercent = Math.max(0, Math.min(100, percent));
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (mPaint.getTextSize() * 2.2f);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int color = mPaint.getColor();
		float moneyWidth = mPaint.measureText(mMoney) + getHeight() / 2f;
		// The width excludes the amount and half the height. Example: width 300, amount 40 wide,
		// height 40 gives 300 - 60 = 240, and at 50 percent the fill ends at 120.
		float end = (getWidth() - moneyWidth) * mPercent / 100f;
		canvas.drawRect(0, 0, end, getHeight(), mPaint);
		float baseline = (getHeight() - mPaint.ascent() - mPaint.descent()) / 2f;
		canvas.drawText(mMoney, end + getHeight() / 4f, baseline, mPaint);
		// The label is drawn in white, then the colour is restored so the next draw fills in the
		// chosen one.
		mPaint.setColor(Color.WHITE);
		canvas.drawText(mText, getHeight() / 4f, baseline, mPaint);
		mPaint.setColor(color);
	}
}
