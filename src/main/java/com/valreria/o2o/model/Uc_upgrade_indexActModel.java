/*
 * Answer of the upgrade page request, kept on plain fields with getters and setters. It holds the
 * payment methods to choose from, the areas a user may pick, the price, and flags that turn on the
 * area choice and a picture. It also holds the picture links, the upgrade count text, the
 * agreement's names, title and link, and the packages on offer. Fields the answer never sets keep
 * Java's defaults: null for lists and text, 0 for numbers. Readers must check for those before
 * use.
 */
package com.valreria.o2o.model;

import java.util.List;

/**
 * 升级
 */
public class Uc_upgrade_indexActModel extends BaseActModel {
	/**
	 * Each entry pairs an id with a name to show.
	 */
	private List<Payment_listModel> payment_list;
	/**
	 * Areas offered only when is_agency is 1, held as CitylistModel entries.
	 */
	private List<CitylistModel> area;
	/**
	 * A number here, unlike the string prices in Up_goodsModel.
	 */
	private float price;
	/**
	 * 1 lets the user choose an area.
	 */
	private int is_agency;
	/**
	 * 1 shows the picture pic_rel_url.
	 */
	private int is_pic;
	private String pic_rel_url;
	private String pic_url;
	/**
	 * Count kept as text, not an int.
	 */
	private String upgrade_num;
	private String agreement_name1;
	private String agreement_name2;
	private String agreement_title;
	private String agreement_url;
	/**
	 * Packages on offer, each with an id, a name, and original and current price text.
	 */
	private List<Up_goodsModel> up_goods;

	public List<Payment_listModel> getPayment_list() {
		return payment_list;
	}

	public void setPayment_list(List<Payment_listModel> payment_list) {
		this.payment_list = payment_list;
	}

	public List<CitylistModel> getArea() {
		return area;
	}

	public void setArea(List<CitylistModel> area) {
		this.area = area;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public int getIs_agency() {
		return is_agency;
	}

	public void setIs_agency(int is_agency) {
		this.is_agency = is_agency;
	}

	public int getIs_pic() {
		return is_pic;
	}

	public void setIs_pic(int is_pic) {
		this.is_pic = is_pic;
	}

	public String getPic_rel_url() {
		return pic_rel_url;
	}

	public void setPic_rel_url(String pic_rel_url) {
		this.pic_rel_url = pic_rel_url;
	}

	public String getPic_url() {
		return pic_url;
	}

	public void setPic_url(String pic_url) {
		this.pic_url = pic_url;
	}

	public String getUpgrade_num() {
		return upgrade_num;
	}

	public void setUpgrade_num(String upgrade_num) {
		this.upgrade_num = upgrade_num;
	}

	public String getAgreement_name1() {
		return agreement_name1;
	}

	public void setAgreement_name1(String agreement_name1) {
		this.agreement_name1 = agreement_name1;
	}

	public String getAgreement_name2() {
		return agreement_name2;
	}

	public void setAgreement_name2(String agreement_name2) {
		this.agreement_name2 = agreement_name2;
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

	public List<Up_goodsModel> getUp_goods() {
		return up_goods;
	}

	public void setUp_goods(List<Up_goodsModel> up_goods) {
		this.up_goods = up_goods;
	}
}
