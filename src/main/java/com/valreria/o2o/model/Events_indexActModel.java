/*
 * Answer of the event list: the paging state plus one page of EventModel entries under the JSON
 * key item.
 */
package com.valreria.o2o.model;

import java.util.List;

public class Events_indexActModel extends BaseActModel {
	private PageModel page;
	private List<EventModel> item;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

	public List<EventModel> getItem() {
		return item;
	}

	public void setItem(List<EventModel> item) {
		this.item = item;
	}
}
