/*
 * Holds one upgrade package from the upgrade page answer: a numeric id, a name, and the original
 * and current prices as strings.
 */
package com.valreria.o2o.model;

/**
 * A membership package of the upgrade.
 */
public class Up_goodsModel {
	private int id;
	private String name;
	/**
	 * Prices stay text as sent, so comparing or adding them needs parsing first.
	 */
	private String origin_price;
	private String current_price;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrigin_price() {
		return origin_price;
	}

	public void setOrigin_price(String origin_price) {
		this.origin_price = origin_price;
	}

	public String getCurrent_price() {
		return current_price;
	}

	public void setCurrent_price(String current_price) {
		this.current_price = current_price;
	}
}
