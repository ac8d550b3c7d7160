/*
 * Response model that holds a list of Friend_linksModel entries and prints the list in toString.
 */
package com.valreria.o2o.model;

import java.util.List;

public class ShowYazhouModel extends BaseActModel {

	private List<Friend_linksModel> friend_links;

	public List<Friend_linksModel> getFriend_links() {
		return friend_links;
	}

	public void setFriend_links(List<Friend_linksModel> friend_links) {
		this.friend_links = friend_links;
	}

	@Override
	public String toString() {
		// The output depends on each Friend_linksModel's own toString.
		return "ShowYazhouModel [friend_links=" + friend_links + "]";
	}

}
