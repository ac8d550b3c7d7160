/*
 * Plain record for one voucher: an integer id, a name, an integer money amount and a float money
 * limit. toString prints all four fields in declaration order.
 */
package com.valreria.o2o.model;

public class Voucher {
	public float getMoney_limit() {
		return money_limit;
	}
	public void setMoney_limit(float money_limit) {
		this.money_limit = money_limit;
	}
	public String getEcv_name() {
		return ecv_name;
	}
	public void setEcv_name(String ecv_name) {
		this.ecv_name = ecv_name;
	}
	public int getEcv_money() {
		return ecv_money;
	}
	public void setEcv_money(int ecv_money) {
		this.ecv_money = ecv_money;
	}
	public int getEcv_id() {
		return ecv_id;
	}
	public void setEcv_id(int ecv_id) {
		this.ecv_id = ecv_id;
	}
	/**
	 * Fields are declared after their accessors. ecv_money is an int while money_limit is a float.
	 * RedPop passes ecv_name and ecv_money of a tapped row to its listener.
	 */
	private int ecv_id;
	private String ecv_name;
	private int ecv_money;
	private float money_limit;
	@Override
	public String toString() {
		return "Voucher [ecv_id=" + ecv_id + ", ecv_name=" + ecv_name
				+ ", ecv_money=" + ecv_money + ", money_limit=" + money_limit
				+ "]";
	}
}
