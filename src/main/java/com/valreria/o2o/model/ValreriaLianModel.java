/*
 * Response model that adds an address and overrides the inherited login-status accessors to use
 * this class's own user_login_status field.
 */
package com.valreria.o2o.model;

public class ValreriaLianModel extends BaseActModel {
	private String address;
	private int user_login_status;

	@Override
	public int getUser_login_status() {
		return user_login_status;
	}

	@Override
	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
