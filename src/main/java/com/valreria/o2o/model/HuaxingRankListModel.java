/*
 * One rank line: its number, a name and a total kept as text, so the total is shown as sent
 * without arithmetic.
 */
package com.valreria.o2o.model;

/**
 * A line of the rank list.
 */
public class HuaxingRankListModel {
	/**
	 * Rank, 1 the first.
	 */
	private int num;
	private String name;
	private String total;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
