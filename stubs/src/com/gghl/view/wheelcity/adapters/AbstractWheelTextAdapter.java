// Stand-in for the gghl city wheel (com.gghl.view.wheelcity): the kankan stand-in's text adapter under this package.
package com.gghl.view.wheelcity.adapters;

import android.content.Context;

public abstract class AbstractWheelTextAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		super(context, itemResource, itemTextResource);
	}
}
