/*
 * Answer of a paged list whose entries are HuiHong objects, together with summary values such as
 * yesterday's and total amounts. Every amount is a string, so it is shown as sent and never
 * computed here. fastjson fills it by property name, so each getter and setter pair must match its
 * JSON key; missing keys stay null.
 */
package com.valreria.o2o.model;

import java.util.List;

/**
 * 回馈
 */
public class HuiHongModel extends BaseActModel {
	private PageModel page;
	private List<HuiHong> list;
	/**
	 * 昨日回馈
	 */
	private String yesd_money;
	private String qty;
	/**
	 * 总回馈
	 */
	private String total;
	private String hh_money;
	private String url;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<HuiHong> getList() {
		return list;
	}

	public void setList(List<HuiHong> list) {
		this.list = list;
	}

	public String getYesd_money() {
		return yesd_money;
	}

	public void setYesd_money(String yesd_money) {
		this.yesd_money = yesd_money;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getHh_money() {
		return hh_money;
	}

	public void setHh_money(String hh_money) {
		this.hh_money = hh_money;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
