/*
 * Answer of the invite request: on top of BaseActModel's fields, the user's invite code and the
 * link to share, both strings.
 */
package com.valreria.o2o.model;

/**
 * 邀请
 */
public class Uc_invite_indexActModel extends BaseActModel {
	private String invite_code;
	private String share_url;

	public String getInvite_code() {
		return invite_code;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
}
