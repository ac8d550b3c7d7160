/*
 * Carries one goods row as the server sends it: a numeric price for decisions, pre-formatted price
 * and score strings for display, name, subtitle, icon, original price text and sales count.
 * fastjson fills it through the setters, so each property name must match its JSON key; a missing
 * key leaves null or 0.
 */
package com.valreria.o2o.model;

/**
 * A goods row of a goods list.
 */
public class GoodsModel {
	/**
	 * 0 means the goods is paid with score (deal_scoreFormat).
	 */
	private double current_price;
	/**
	 * Display text only; comparisons use the numeric current_price, since this string may carry
	 * formatting.
	 */
	private String current_price_format;
	private String deal_scoreFormat;
	private String name;
	private String sub_name;
	private String icon;
	private String origin_price_format;
	/**
	 * Number of purchases so far; a missing key leaves it at 0.
	 */
	private int buy_count;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSub_name() {
		return sub_name;
	}

	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getOrigin_price_format() {
		return origin_price_format;
	}

	public void setOrigin_price_format(String origin_price_format) {
		this.origin_price_format = origin_price_format;
	}

	public int getBuy_count() {
		return buy_count;
	}

	public void setBuy_count(int buy_count) {
		this.buy_count = buy_count;
	}
}
