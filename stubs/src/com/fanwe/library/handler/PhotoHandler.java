// Stand-in for com.fanwe.library: gets a photo for a fragment from the camera app or the album
// and hands it back as a file in the app's cache.
package com.fanwe.library.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoHandler {

	public interface PhotoHandlerListener {
		void onResultFromCamera(File file);

		void onResultFromAlbum(File file);

		void onFailure(String msg);
	}

	private static final int REQUEST_CAMERA = 0x4c1;
	private static final int REQUEST_ALBUM = 0x4c2;

	private final Fragment mFragment;
	private final List<File> mTakePhotoFiles = new ArrayList<File>();
	private PhotoHandlerListener mListener;

	public PhotoHandler(Fragment fragment) {
		mFragment = fragment;
	}

	public void setmListener(PhotoHandlerListener listener) {
		mListener = listener;
	}

	public void getPhotoFromCamera() {
		start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
	}

	public void getPhotoFromAlbum() {
		start(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
	}

	private void start(Intent intent, int requestCode) {
		try {
			mFragment.startActivityForResult(intent, requestCode);
		} catch (ActivityNotFoundException e) {
			fail("没有可用的应用");
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) || resultCode != Activity.RESULT_OK) {
			return;
		}
		File file = new File(mFragment.getActivity().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			OutputStream out = new FileOutputStream(file);
			mTakePhotoFiles.add(file);
			if (requestCode == REQUEST_CAMERA) {
				// The camera app hands back its picture in the "data" extra.
				Bitmap bitmap = (Bitmap) data.getExtras().get("data");
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} else {
				InputStream in = mFragment.getActivity().getContentResolver().openInputStream(data.getData());
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
				}
				in.close();
			}
			out.close();
		} catch (Exception e) {
			fail("获取图片失败");
			return;
		}
		if (mListener == null) {
			return;
		}
		if (requestCode == REQUEST_CAMERA) {
			mListener.onResultFromCamera(file);
		} else {
			mListener.onResultFromAlbum(file);
		}
	}

	private void fail(String msg) {
		if (mListener != null) {
			mListener.onFailure(msg);
		}
	}

	/** Deletes the files this handler wrote. */
	public void deleteTakePhotoFiles() {
		for (File file : mTakePhotoFiles) {
			file.delete();
		}
		mTakePhotoFiles.clear();
	}
}
