/*
 * Holds one coin record of a list: when it was added and the amount, both strings.
 */
package com.valreria.o2o.model;

/**
 * A coin sent or received.
 */
public class ValreriaLianDataModel {
	private String add_time;
	private String amount;

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}
}
