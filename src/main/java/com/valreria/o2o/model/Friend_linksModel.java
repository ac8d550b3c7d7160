/*
 * A link entry: the title to show and the link, both taken as given from the JSON.
 */
package com.valreria.o2o.model;

public class Friend_linksModel {
	private String title;
	private String link;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
