/*
 * Carries a consignee's name, phone number and address as three strings, on top of the fields
 * inherited from BaseActModel.
 */
package com.valreria.o2o.model;

public class AcountModel extends BaseActModel {

	/**
	 * 收货人姓名
	 */
	private String ag_name;
	/**
	 * 收货人电话
	 */
	private String ag_mobile;
	/**
	 * 收货人地址
	 */
	private String ag_address;

	/**
	 * Each accessor pair reads or writes its field directly, and a field that was never set stays
	 * null.
	 */
	public String getAg_name() {
		return ag_name;
	}

	public void setAg_name(String ag_name) {
		this.ag_name = ag_name;
	}

	public String getAg_mobile() {
		return ag_mobile;
	}

	public void setAg_mobile(String ag_mobile) {
		this.ag_mobile = ag_mobile;
	}

	public String getAg_address() {
		return ag_address;
	}

	public void setAg_address(String ag_address) {
		this.ag_address = ag_address;
	}

}
