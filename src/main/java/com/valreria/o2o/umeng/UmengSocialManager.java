package com.valreria.o2o.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMImage;

/**
 * Opens the share panel (the Umeng share stand-in) with a title, text, image and link.
 */
public class UmengSocialManager {

	/**
	 * @param listener a share result listener; the stand-in reports no result, so it is not used
	 */
	public static void openShare(String title, String content, UMImage image, String url, Activity activity,
			Object listener) {
		new ShareAction(activity).withTitle(title).withText(content).withMedia(image).withTargetUrl(url).open();
	}
}
