// Stand-in for the scanner's camera manager (com.fanwe.zxing): opens the device camera for the
// capture screen and switches its torch; frames are not read.
package com.fanwe.zxing;

import android.hardware.Camera;

public class CameraManager {

	private static final CameraManager INSTANCE = new CameraManager();

	private Camera mCamera;

	public static CameraManager get() {
		return INSTANCE;
	}

	void openDriver() {
		if (mCamera == null) {
			mCamera = Camera.open();
		}
	}

	void closeDriver() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
	}

	/** Turns the torch on when it is off, off otherwise. */
	public void flashHandler() {
		if (mCamera == null) {
			return;
		}
		Camera.Parameters parameters = mCamera.getParameters();
		boolean off = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
		parameters.setFlashMode(off ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
		mCamera.setParameters(parameters);
	}

	public Camera.Parameters getCameraParameter() {
		return mCamera == null ? null : mCamera.getParameters();
	}
}
