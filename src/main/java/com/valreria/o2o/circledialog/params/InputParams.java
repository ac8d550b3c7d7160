package com.valreria.o2o.circledialog.params;

/**
 * Settings of the dialog's input box.
 */
public class InputParams
{
	public String hintText;

	/**
	 * Height of the input box in pixels; 0 leaves it at its natural height.
	 */
	public int inputHeight;
}
