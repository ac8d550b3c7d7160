/*
 * Answer saying whether to show the online-service entry and the url it uses; absent keys leave
 * is_show at 0 and url null.
 */
package com.valreria.o2o.model;

/**
 * 在线客服
 */
public class OnlineKfModel extends BaseActModel {
	/**
	 * 1 shows the online-service entry.
	 */
	private int is_show;
	private String url;

	public int getIs_show() {
		return is_show;
	}

	public void setIs_show(int is_show) {
		this.is_show = is_show;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
