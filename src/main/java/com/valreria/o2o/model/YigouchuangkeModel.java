/*
 * Holds the data for one page: a title, the string values luck_num, up_num, up_t1 to up_t5 and
 * up_total_num, a list of YigouchuangkelistModel rows, and a PageModel. Every member is a plain
 * getter and setter with no checks. Values that look numeric are kept as Strings, so any caller
 * that needs arithmetic must parse them itself. Each field stays null until its setter runs.
 */
package com.valreria.o2o.model;

import java.util.List;

public class YigouchuangkeModel extends BaseActModel {
	private String page_title;
	private String luck_num;
	private String up_num;
	private String up_t1;
	private String up_t2;
	private String up_t3;
	private String up_t4;
	private String up_t5;
	private String up_total_num;
	private List<YigouchuangkelistModel> list;

	public List<YigouchuangkelistModel> getList() {
		return list;
	}

	public void setList(List<YigouchuangkelistModel> list) {
		this.list = list;
	}

	public String getUp_t1() {
		return up_t1;
	}

	public void setUp_t1(String up_t1) {
		this.up_t1 = up_t1;
	}

	public String getUp_t2() {
		return up_t2;
	}

	public void setUp_t2(String up_t2) {
		this.up_t2 = up_t2;
	}

	public String getUp_t4() {
		return up_t4;
	}

	public void setUp_t4(String up_t4) {
		this.up_t4 = up_t4;
	}

	public String getUp_t5() {
		return up_t5;
	}

	public void setUp_t5(String up_t5) {
		this.up_t5 = up_t5;
	}

	public String getUp_total_num() {
		return up_total_num;
	}

	public void setUp_total_num(String up_total_num) {
		this.up_total_num = up_total_num;
	}

	/**
	 * These overrides read and write this class's own page_title field, not whatever storage the
	 * BaseActModel versions use. Code calling the base accessors on this type therefore sees only
	 * this field.
	 */
	@Override
	public String getPage_title() {
		return page_title;
	}

	@Override
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

	public String getLuck_num() {
		return luck_num;
	}

	public void setLuck_num(String luck_num) {
		this.luck_num = luck_num;
	}

	public String getUp_num() {
		return up_num;
	}

	public void setUp_num(String up_num) {
		this.up_num = up_num;
	}

	public String getUp_t3() {
		return up_t3;
	}

	public void setUp_t3(String up_t3) {
		this.up_t3 = up_t3;
	}

	/**
	 * Declared apart from the other fields, after the accessors. Like the others it stays null
	 * until setPage is called.
	 */
	private PageModel page;

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
