package com.valreria.o2o.work;

import com.valreria.o2o.dao.LocalUserModelDao;

public class AppRuntimeWorker {

	/**
	 * Logged in while a user is stored on the device.
	 */
	public static boolean isLogin() {
		return LocalUserModelDao.queryModel() != null;
	}
}
