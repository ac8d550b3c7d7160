// Stand-in for the gghl city wheel (com.gghl.view.wheelcity): the same wheel as the kankan stand-in, telling its own
// listener types with itself as the wheel.
package com.gghl.view.wheelcity;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends kankan.wheel.widget.WheelView {

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addChangingListener(final OnWheelChangedListener listener) {
		addChangingListener(new kankan.wheel.widget.OnWheelChangedListener() {
			@Override
			public void onChanged(kankan.wheel.widget.WheelView wheel, int oldValue, int newValue) {
				listener.onChanged(WheelView.this, oldValue, newValue);
			}
		});
	}

	public void addScrollingListener(final OnWheelScrollListener listener) {
		addScrollingListener(new kankan.wheel.widget.OnWheelScrollListener() {
			@Override
			public void onScrollingStarted(kankan.wheel.widget.WheelView wheel) {
				listener.onScrollingStarted(WheelView.this);
			}

			@Override
			public void onScrollingFinished(kankan.wheel.widget.WheelView wheel) {
				listener.onScrollingFinished(WheelView.this);
			}
		});
	}
}
