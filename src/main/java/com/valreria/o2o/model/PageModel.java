package com.valreria.o2o.model;

/**
 * Paging state of a list: the page to ask for, and the totals the server sent last.
 */
public class PageModel {
	private int page = 1;
	private int page_total;
	private int data_total;
	private int page_size;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPage_total() {
		return page_total;
	}

	public void setPage_total(int page_total) {
		this.page_total = page_total;
	}

	public int getData_total() {
		return data_total;
	}

	public void setData_total(int data_total) {
		this.data_total = data_total;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void resetPage() {
		page = 1;
	}

	/**
	 * Moves to the next page; false (page unchanged) once the last page the server named is reached.
	 */
	public boolean increment() {
		if (page < page_total) {
			page++;
			return true;
		}
		return false;
	}

	/**
	 * Takes the totals from the page info of an answer; null leaves them as they were.
	 */
	public void update(PageModel model) {
		if (model != null) {
			page_total = model.getPage_total();
			data_total = model.getData_total();
			page_size = model.getPage_size();
		}
	}
}
