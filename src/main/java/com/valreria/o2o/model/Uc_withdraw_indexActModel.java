/*
 * Holds withdrawal page data: an integer minimum, a double total, and a prompt message. setMin is
 * the only place that builds the message.
 */
package com.valreria.o2o.model;

import com.valreria.o2o.utils.SDFormatUtil;

public class Uc_withdraw_indexActModel extends BaseActModel {
	private int min;
	private double total;
	private String minMsg;

	public String getMinMsg() {
		return minMsg;
	}

	public int getMin() {
		return min;
	}

	public void setMin(int min) {
		this.min = min;
		// A min of zero or below leaves minMsg unchanged, so it stays null unless an earlier
		// positive call set it. For a positive min, the message has two lines: the minimum, then
		// that each withdrawal must be a multiple of it.
		if (min > 0) {
			StringBuilder sb = new StringBuilder();
			String minFormat = SDFormatUtil.formatMoneyChina(min);
			sb.append("最低提现金额为").append(minFormat).append("\r\n").append("每次提现金额为")
					.append(minFormat).append("的倍数");
			minMsg = sb.toString();
		}
	}

	public double getTotal() {
		return total;
	}

	public void setTotal(double total) {
		this.total = total;
	}

}
