package com.valreria.o2o.model;

/**
 * An item of the account page grids: its name, picture and the handler it calls.
 */
public class GridviewitemModel {
	private String name;
	private String img;
	/**
	 * Name of the NewMyFragment click handler the item calls, e.g. "clickHuatou".
	 */
	private String key;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
