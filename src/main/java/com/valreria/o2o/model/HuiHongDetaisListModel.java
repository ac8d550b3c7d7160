/*
 * One detail line: date text and money, both strings, so amounts are shown exactly as the server
 * formats them.
 */
package com.valreria.o2o.model;

public class HuiHongDetaisListModel {
	/**
	 * Date text, shown as given.
	 */
	private String ext;
	private String money;

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
