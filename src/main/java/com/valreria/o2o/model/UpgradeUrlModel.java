package com.valreria.o2o.model;

public class UpgradeUrlModel extends BaseActModel {
	/**
	 * 1: url is a web address; otherwise it holds a notice id.
	 */
	private int is_url;
	private String url;

	public int getIs_url() {
		return is_url;
	}

	public void setIs_url(int is_url) {
		this.is_url = is_url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
