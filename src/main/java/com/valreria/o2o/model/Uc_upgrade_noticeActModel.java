/*
 * Answer of the upgrade notice request, adding the notice text to BaseActModel's fields.
 */
package com.valreria.o2o.model;

public class Uc_upgrade_noticeActModel extends BaseActModel {
	/**
	 * HTML text.
	 */
	private String notice;

	public String getNotice() {
		return notice;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}
}
