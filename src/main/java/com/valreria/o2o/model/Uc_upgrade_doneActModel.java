/*
 * Adds an order id to the common answer fields of BaseActModel.
 */
package com.valreria.o2o.model;

public class Uc_upgrade_doneActModel extends BaseActModel {
	private int order_id;

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}
}
