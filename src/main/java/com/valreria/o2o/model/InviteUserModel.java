/*
 * One invited user as the list answer sends it: name, mobile and create time, the time already
 * formatted by the server so it is shown without parsing.
 */
package com.valreria.o2o.model;

/**
 * An invited user (fan).
 */
public class InviteUserModel {
	private String user_name;
	private String mobile;
	private String format_create_time;

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getFormat_create_time() {
		return format_create_time;
	}

	public void setFormat_create_time(String format_create_time) {
		this.format_create_time = format_create_time;
	}
}
