package com.valreria.o2o.model;

/**
 * A goods row of a goods list.
 */
public class GoodsModel {
	/**
	 * 0 means the goods is paid with score (deal_scoreFormat).
	 */
	private double current_price;
	private String current_price_format;
	private String deal_scoreFormat;

	public double getCurrent_price() {
		return current_price;
	}

	public void setCurrent_price(double current_price) {
		this.current_price = current_price;
	}

	public String getCurrent_price_format() {
		return current_price_format;
	}

	public void setCurrent_price_format(String current_price_format) {
		this.current_price_format = current_price_format;
	}

	public String getDeal_scoreFormat() {
		return deal_scoreFormat;
	}

	public void setDeal_scoreFormat(String deal_scoreFormat) {
		this.deal_scoreFormat = deal_scoreFormat;
	}
}
