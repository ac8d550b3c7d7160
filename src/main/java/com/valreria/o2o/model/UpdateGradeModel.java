/*
 * Pairs a grade id with its price, both kept as the strings the server sent.
 */
package com.valreria.o2o.model;

/**
 * A membership grade and its price.
 */
public class UpdateGradeModel {
	private String up_id;
	private String price;

	public String getUp_id() {
		return up_id;
	}

	public void setUp_id(String up_id) {
		this.up_id = up_id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
