/*
 * One row of the list held by YigouchuangkeModel: a rank, two preformatted time strings, an order
 * number and the up_t4 and up_t5 values. All are Strings with plain accessors and no checks.
 * Unlike its parent model, it does not extend BaseActModel.
 */
package com.valreria.o2o.model;

public class YigouchuangkelistModel {
	private String up_rank;
	private String format_update_time;
	private String format_luck_time;

	public String getUp_t4() {
		return up_t4;
	}

	public void setUp_t4(String up_t4) {
		this.up_t4 = up_t4;
	}

	public String getUp_t5() {
		return up_t5;
	}

	public void setUp_t5(String up_t5) {
		this.up_t5 = up_t5;
	}

	/**
	 * up_t4 and up_t5 share names with fields on YigouchuangkeModel but hold separate values for
	 * each row. These fields are declared after the accessors that use them.
	 */
	private String order_sn;
	private String up_t4;
	private String up_t5;

	public String getOrder_sn() {
		return order_sn;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public String getUp_rank() {
		return up_rank;
	}

	public void setUp_rank(String up_rank) {
		this.up_rank = up_rank;
	}

	public String getFormat_update_time() {
		return format_update_time;
	}

	public void setFormat_update_time(String format_update_time) {
		this.format_update_time = format_update_time;
	}

	public String getFormat_luck_time() {
		return format_luck_time;
	}

	public void setFormat_luck_time(String format_luck_time) {
		this.format_luck_time = format_luck_time;
	}

}
