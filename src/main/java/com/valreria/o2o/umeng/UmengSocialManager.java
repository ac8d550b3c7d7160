package com.valreria.o2o.umeng;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

/**
 * Opens the share panel (the Umeng share stand-in) with a title, text, image and link.
 */
public class UmengSocialManager {

	public static void openShare(String title, String content, UMImage image, String url, Activity activity,
			UMShareListener listener) {
		new ShareAction(activity).withTitle(title).withText(content).withMedia(image).withTargetUrl(url)
				.setCallback(listener).open();
	}
}
