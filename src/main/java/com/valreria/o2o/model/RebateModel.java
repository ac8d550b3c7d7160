/*
 * Carries one rebate row as the server sends it: the user name, the order serial, an already
 * formatted creation time, extra order text and money text. All five are strings, stored and
 * returned unchanged, with no parsing or checks.
 */
package com.valreria.o2o.model;

/**
 * A rebate earned on an order.
 */
public class RebateModel {
	private String user_name;
	private String order_sn;
	private String format_create_time;
	private String order_ext;
	/**
	 * The money is display text, so any sum or comparison needs parsing first.
	 */
	private String moneyInfo;

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getFormat_create_time() {
		return format_create_time;
	}

	public void setFormat_create_time(String format_create_time) {
		this.format_create_time = format_create_time;
	}

	public String getOrder_ext() {
		return order_ext;
	}

	public void setOrder_ext(String order_ext) {
		this.order_ext = order_ext;
	}

	public String getMoneyInfo() {
		return moneyInfo;
	}

	public void setMoneyInfo(String moneyInfo) {
		this.moneyInfo = moneyInfo;
	}
}
