package com.valreria.o2o.utils;

import java.math.BigDecimal;

public class SDFormatUtil {

	/**
	 * An amount in yuan with the ¥ sign and two decimals, e.g. 12.5 gives "¥12.50".
	 */
	public static String formatMoneyChina(double money) {
		return "¥" + new BigDecimal(String.valueOf(money)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}

	public static String formatMoneyChina(int money) {
		return formatMoneyChina((double) money);
	}

	/**
	 * Text that is not a number counts as 0.
	 */
	public static String formatMoneyChina(String money) {
		double value = 0;
		try {
			value = Double.parseDouble(money.trim());
		} catch (Exception e) {
		}
		return formatMoneyChina(value);
	}
}
