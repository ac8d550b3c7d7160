/*
 * Answer of the detail list: the paging state plus one page of HuiHongDetaisListModel lines,
 * filled by fastjson from the keys page and list.
 */
package com.valreria.o2o.model;

import java.util.List;

public class HuiHongDetaisModel extends BaseActModel {
	private PageModel page;
	private List<HuiHongDetaisListModel> list;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<HuiHongDetaisListModel> getList() {
		return list;
	}

	public void setList(List<HuiHongDetaisListModel> list) {
		this.list = list;
	}
}
