package com.valreria.o2o.common;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Display options for universal-image-loader.
 */
public class ImageLoaderManager {

	/**
	 * Neither memory nor disk cache; the view is cleared before a new image loads.
	 */
	public static DisplayImageOptions getOptionsNoCache() {
		return new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false)
				.resetViewBeforeLoading(true).build();
	}

	/**
	 * Neither memory nor disk cache; the view keeps its old image until the new one arrives.
	 */
	public static DisplayImageOptions getOptionsNoCacheNoResetViewBeforeLoading() {
		return new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false)
				.resetViewBeforeLoading(false).build();
	}
}
