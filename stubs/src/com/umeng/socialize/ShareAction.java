// Stand-in for Umeng social sharing (com.umeng.socialize): collects a share and, opened, only
// tells the user what would be shared; nothing leaves the app.
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.media.UMImage;

public class ShareAction {

	private final Activity mActivity;
	private String mTitle;
	private String mText;
	private String mTargetUrl;

	public ShareAction(Activity activity) {
		mActivity = activity;
	}

	public ShareAction withTitle(String title) {
		mTitle = title;
		return this;
	}

	public ShareAction withText(String text) {
		mText = text;
		return this;
	}

	public ShareAction withMedia(UMImage image) {
		return this;
	}

	public ShareAction withTargetUrl(String url) {
		mTargetUrl = url;
		return this;
	}

	public void open() {
		Toast.makeText(mActivity, "分享：" + mTitle + " " + mText + " " + mTargetUrl, Toast.LENGTH_SHORT).show();
	}
}
