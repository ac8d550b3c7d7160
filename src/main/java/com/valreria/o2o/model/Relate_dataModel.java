/*
 * Holds goodsList, a list of Deal_indexActModel entries, with a getter and a setter.
 */
package com.valreria.o2o.model;

import java.util.List;

public class Relate_dataModel {
	private List<Deal_indexActModel> goodsList;
	public List<Deal_indexActModel> getGoodsList() {
		return goodsList;
	}
	public void setGoodsList(List<Deal_indexActModel> goodsList) {
		this.goodsList = goodsList;
	}
}
