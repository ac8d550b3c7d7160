/*
 * Carries an agreement's title, name and URL as plain fields on top of BaseActModel, with no logic
 * of its own. Each value stays null until its setter runs, so readers must allow for a missing
 * title, name or URL.
 */
package com.valreria.o2o.model;

public class UsercontextModel extends BaseActModel {
	private String agreement_title;

	private String agreement_name;

	private String agreement_url;

	public String getAgreement_title() {
		return agreement_title;
	}

	public void setAgreement_title(String agreement_title) {
		this.agreement_title = agreement_title;
	}

	public String getAgreement_name() {
		return agreement_name;
	}

	public void setAgreement_name(String agreement_name) {
		this.agreement_name = agreement_name;
	}

	public String getAgreement_url() {
		return agreement_url;
	}

	public void setAgreement_url(String agreement_url) {
		this.agreement_url = agreement_url;
	}

}
