/*
 * Shows a plain Android Dialog built from values a fluent Builder collects: each setter stores its
 * value and returns the builder, and nothing is created until show(). show lays out the title, an
 * EditText sized from InputParams, and a row of up to two equal-width buttons, each added only
 * when its text was given. Each button dismisses the dialog before calling its listener, and the
 * positive one passes the typed text.
 */
package com.valreria.o2o.circledialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valreria.o2o.circledialog.callback.ConfigInput;
import com.valreria.o2o.circledialog.params.InputParams;
import com.valreria.o2o.circledialog.view.listener.OnInputClickListener;

/**
 * A dialog with a title, one input box and two buttons. The negative button closes it and calls its
 * listener; the positive button closes it and hands the typed text to its listener.
 */
public class CircleDialog
{
	public static class Builder
	{
		private final Activity mActivity;
		/**
		 * configInput gets this same object, so it and the hint and height setters overwrite one
		 * another in call order.
		 */
		private final InputParams mInputParams = new InputParams();
		/**
		 * Both default to true, so back and taps outside close the dialog unless a caller turns
		 * them off.
		 */
		private boolean mCanceledOnTouchOutside = true;
		private boolean mCancelable = true;
		private String mTitle;
		private String mNegativeText;
		private View.OnClickListener mNegativeListener;
		private String mPositiveText;
		private OnInputClickListener mPositiveListener;

		public Builder(Activity activity)
		{
			mActivity = activity;
		}

		public Builder setCanceledOnTouchOutside(boolean cancel)
		{
			mCanceledOnTouchOutside = cancel;
			return this;
		}

		public Builder setCancelable(boolean cancelable)
		{
			mCancelable = cancelable;
			return this;
		}

		public Builder setTitle(String title)
		{
			mTitle = title;
			return this;
		}

		public Builder setInputHint(String hint)
		{
			mInputParams.hintText = hint;
			return this;
		}

		public Builder setInputHeight(int height)
		{
			mInputParams.inputHeight = height;
			return this;
		}

		public Builder configInput(ConfigInput configInput)
		{
			configInput.onConfig(mInputParams);
			return this;
		}

		public Builder setNegative(String text, View.OnClickListener listener)
		{
			mNegativeText = text;
			mNegativeListener = listener;
			return this;
		}

		public Builder setPositiveInput(String text, OnInputClickListener listener)
		{
			mPositiveText = text;
			mPositiveListener = listener;
			return this;
		}

		public void show()
		{
			final Dialog dialog = new Dialog(mActivity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
			dialog.setCancelable(mCancelable);
			// 16dp in pixels: a density of 2.75 gives 44 px, and the cast truncates, so a density
			// of 1.33 gives 21.
			int pad = (int) (16 * mActivity.getResources().getDisplayMetrics().density);

			LinearLayout root = new LinearLayout(mActivity);
			root.setOrientation(LinearLayout.VERTICAL);
			root.setPadding(pad, pad, pad, pad);

			TextView title = new TextView(mActivity);
			title.setText(mTitle);
			title.setGravity(Gravity.CENTER);
			root.addView(title);

			final EditText input = new EditText(mActivity);
			input.setHint(mInputParams.hintText);
			input.setGravity(Gravity.TOP | Gravity.START);
			// A positive inputHeight is taken as pixels; zero or a negative value leaves the box
			// wrap-content.
			root.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					mInputParams.inputHeight > 0 ? mInputParams.inputHeight : LinearLayout.LayoutParams.WRAP_CONTENT));

			LinearLayout buttons = new LinearLayout(mActivity);
			buttons.setOrientation(LinearLayout.HORIZONTAL);
			root.addView(buttons);
			// A null text skips the button and its listener; with neither text set the dialog has
			// no buttons and closes only through back or an outside tap, if those are enabled.
			if (mNegativeText != null)
			{
				Button negative = new Button(mActivity);
				negative.setText(mNegativeText);
				negative.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						dialog.dismiss();
						if (mNegativeListener != null)
						{
							mNegativeListener.onClick(v);
						}
					}
				});
				// Width 0 with weight 1 splits the row equally when both buttons are present.
				buttons.addView(negative, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			if (mPositiveText != null)
			{
				Button positive = new Button(mActivity);
				positive.setText(mPositiveText);
				positive.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Dismissed first, then the listener runs; the EditText is still read
						// after the dismiss because the view object remains.
						dialog.dismiss();
						if (mPositiveListener != null)
						{
							mPositiveListener.onClick(input.getText().toString(), v);
						}
					}
				});
				buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
			dialog.setContentView(root);
			dialog.show();
		}
	}
}
