// Stand-in for com.fanwe.library: puts text and images (through universal-image-loader) into views.
package com.fanwe.library.utils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class SDViewBinder {

	/** null shows as empty text. */
	public static void setTextView(TextView view, String content) {
		view.setText(content == null ? "" : content);
	}

	/** Shows emptyText when content is null or empty. */
	public static void setTextView(TextView view, String content, String emptyText) {
		view.setText(TextUtils.isEmpty(content) ? emptyText : content);
	}

	public static void setImageView(String url, ImageView view, DisplayImageOptions options) {
		ImageLoader.getInstance().displayImage(url, view, options);
	}

	public static void setImageView(String url, ImageView view, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(url, view, listener);
	}

	/** Resource 0 clears the image; with goneWhenEmpty it also hides the view. */
	public static void setImageViewResource(ImageView view, int resId, boolean goneWhenEmpty) {
		view.setImageResource(resId);
		if (resId == 0 && goneWhenEmpty) {
			view.setVisibility(ImageView.GONE);
		}
	}
}
