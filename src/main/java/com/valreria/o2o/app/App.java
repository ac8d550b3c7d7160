package com.valreria.o2o.app;

import android.app.Application;

import com.fanwe.library.SDLibrary;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps itself for App.getApplication(), starts the library and the image loader.
 */
public class App extends Application {

	private static App mApp;

	public static App getApplication() {
		return mApp;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mApp = this;
		SDLibrary.getInstance().init(this);
		initImageLoader();
	}

	private void initImageLoader() {
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
