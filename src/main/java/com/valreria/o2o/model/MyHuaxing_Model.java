/*
 * Answer of a paged list: the paging state plus this page's HuaxingModel entries, read from the
 * JSON keys page and list.
 */
package com.valreria.o2o.model;

import java.util.List;

public class MyHuaxing_Model extends BaseActModel {
	private PageModel page;
	private List<HuaxingModel> list;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<HuaxingModel> getList() {
		return list;
	}

	public void setList(List<HuaxingModel> list) {
		this.list = list;
	}
}
