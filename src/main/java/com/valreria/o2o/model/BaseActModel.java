package com.valreria.o2o.model;

/**
 * Fields every answer of the server carries.
 */
public class BaseActModel {
	/**
	 * 1 success, 0 refused (info holds the message).
	 */
	private int status;
	private String info;
	private String page_title;
	/**
	 * 1 logged in, 0 not logged in.
	 */
	private int user_login_status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getPage_title() {
		return page_title;
	}

	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}
}
