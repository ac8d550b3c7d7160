/*
 * Answer of a paged list of invited users; fastjson fills it through its setters, so page, list
 * and upgrade_title1 must match the answer's JSON keys, beside BaseActModel's status fields.
 */
package com.valreria.o2o.fragment;

import com.valreria.o2o.model.BaseActModel;
import com.valreria.o2o.model.InviteUserModel;
import com.valreria.o2o.model.PageModel;

import java.util.List;

public class Uc_customer_indexActModel extends BaseActModel {
	private PageModel page;
	private List<InviteUserModel> list;
	private String upgrade_title1;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<InviteUserModel> getList() {
		return list;
	}

	public void setList(List<InviteUserModel> list) {
		this.list = list;
	}

	public String getUpgrade_title1() {
		return upgrade_title1;
	}

	public void setUpgrade_title1(String upgrade_title1) {
		this.upgrade_title1 = upgrade_title1;
	}
}
