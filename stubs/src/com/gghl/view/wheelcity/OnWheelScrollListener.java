// Stand-in for the gghl city wheel (com.gghl.view.wheelcity): told when the user starts and stops turning a wheel.
package com.gghl.view.wheelcity;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
