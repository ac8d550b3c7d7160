/*
 * A city with its id, name and the streets under it, parsed from JSON; street holds the nested
 * entries and stays null when the key is absent.
 */
package com.valreria.o2o.model;

import java.util.List;

public class CitylistModel {
	private int id;
	private String name;
	private List<StreetListModel> street;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<StreetListModel> getStreet() {
		return street;
	}

	public void setStreet(List<StreetListModel> street) {
		this.street = street;
	}
}
