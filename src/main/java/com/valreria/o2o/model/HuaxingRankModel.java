/*
 * Answer of the rank list: the paging state plus this page's lines, each a HuaxingRankListModel
 * carrying its rank number.
 */
package com.valreria.o2o.model;

import java.util.List;

public class HuaxingRankModel extends BaseActModel {
	private PageModel page;
	private List<HuaxingRankListModel> list;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<HuaxingRankListModel> getList() {
		return list;
	}

	public void setList(List<HuaxingRankListModel> list) {
		this.list = list;
	}
}
