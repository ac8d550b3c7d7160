package com.valreria.o2o.circledialog.callback;

import com.valreria.o2o.circledialog.params.InputParams;

/**
 * Lets the caller change the input box's settings before the dialog is built.
 */
public interface ConfigInput
{
	void onConfig(InputParams params);
}
