// Stand-in for xUtils 2 (com.lidroid.xutils): the form parameters of a request.
package com.lidroid.xutils.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<String[]> mParams = new ArrayList<String[]>();

	public void addBodyParameter(String name, String value) {
		mParams.add(new String[] { name, value });
	}

	/** The parameters as application/x-www-form-urlencoded UTF-8 text. */
	public String toFormString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (String[] p : mParams) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=');
				sb.append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
