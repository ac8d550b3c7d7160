/*
 * Answer holding a goods list under item plus an agreement's title and agreement_url; the rows are
 * GoodsModel, so its price-or-score rule applies to them too.
 */
package com.valreria.o2o.model;

import java.util.List;

public class HuashengModel extends BaseActModel {
	private List<GoodsModel> item;
	private String agreement_title;
	private String agreement_url;

	public List<GoodsModel> getItem() {
		return item;
	}

	public void setItem(List<GoodsModel> item) {
		this.item = item;
	}

	public String getAgreement_title() {
		return agreement_title;
	}

	public void setAgreement_title(String agreement_title) {
		this.agreement_title = agreement_title;
	}

	public String getAgreement_url() {
		return agreement_url;
	}

	public void setAgreement_url(String agreement_url) {
		this.agreement_url = agreement_url;
	}
}
