package com.valreria.o2o.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.valreria.o2o.app.App;
import com.valreria.o2o.dao.LocalUserModelDao;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request to the server: ctl, act and the screen's own values.
 */
public class RequestModel {

	private Map<String, Object> mData = new LinkedHashMap<String, Object>();

	public Map<String, Object> getData() {
		return mData;
	}

	public void put(String key, Object value) {
		mData.put(key, value);
	}

	public void putCtl(String ctl) {
		put("ctl", ctl);
	}

	public void putAct(String act) {
		put("act", act);
	}

	public void putPage(int page) {
		put("page", page);
	}

	public void putPage(PageModel page) {
		if (page != null) {
			putPage(page.getPage());
		}
	}

	/**
	 * Name and password of the stored user, for the actions the server checks them on.
	 */
	public void putUser() {
		LocalUserModel user = LocalUserModelDao.queryModel();
		if (user != null) {
			put("user_name", user.getUser_name());
			put("user_pwd", user.getUser_pwd());
		}
	}

	/**
	 * The chosen city, kept in the settings ("city_id"); nothing when none is chosen.
	 */
	public void putCityId() {
		SharedPreferences sp = getSetting();
		if (sp.contains("city_id")) {
			put("city_id", sp.getInt("city_id", 0));
		}
	}

	/**
	 * The last known location, kept in the settings ("latitude", "longitude"); nothing when unknown.
	 */
	public void putLocation() {
		SharedPreferences sp = getSetting();
		if (sp.contains("latitude") && sp.contains("longitude")) {
			put("m_latitude", sp.getString("latitude", null));
			put("m_longitude", sp.getString("longitude", null));
		}
	}

	/**
	 * The same location as the point the list is screened by distance from.
	 */
	public void putLocationScreen() {
		SharedPreferences sp = getSetting();
		if (sp.contains("latitude") && sp.contains("longitude")) {
			put("ypoint", sp.getString("latitude", null));
			put("xpoint", sp.getString("longitude", null));
		}
	}

	private SharedPreferences getSetting() {
		return App.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
	}
}
