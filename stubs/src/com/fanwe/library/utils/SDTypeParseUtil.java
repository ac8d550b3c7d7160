// Stand-in for com.fanwe.library: parses numbers from text.
package com.fanwe.library.utils;

public class SDTypeParseUtil {

	/** 0 for null, empty or non-numeric text. */
	public static int getInt(String content) {
		try {
			return Integer.parseInt(content.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
