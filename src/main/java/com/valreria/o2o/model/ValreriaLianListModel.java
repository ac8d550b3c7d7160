/*
 * Answer for one page of coin records: page info for PageModel.update to take totals from, and the
 * records themselves.
 */
package com.valreria.o2o.model;

import java.util.List;

public class ValreriaLianListModel extends BaseActModel {
	private PageModel page;
	private List<ValreriaLianDataModel> list;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<ValreriaLianDataModel> getList() {
		return list;
	}

	public void setList(List<ValreriaLianDataModel> list) {
		this.list = list;
	}
}
