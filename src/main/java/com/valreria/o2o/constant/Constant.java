package com.valreria.o2o.constant;

public class Constant {

	/**
	 * Whether a screen gets the title bar above its content (set before setContentView).
	 */
	public enum TitleType {
		TITLE, NONE
	}
}
