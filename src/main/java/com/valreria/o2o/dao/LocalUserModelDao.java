package com.valreria.o2o.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valreria.o2o.app.App;
import com.valreria.o2o.model.LocalUserModel;

/**
 * The logged-in user, kept as JSON in the app's own storage (SharedPreferences "local_user", key "user").
 */
public class LocalUserModelDao {

	/**
	 * The stored user, or null when nobody is stored.
	 */
	public static LocalUserModel queryModel() {
		SharedPreferences sp = App.getApplication().getSharedPreferences("local_user", Context.MODE_PRIVATE);
		String json = sp.getString("user", null);
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		return JSON.parseObject(json, LocalUserModel.class);
	}
}
