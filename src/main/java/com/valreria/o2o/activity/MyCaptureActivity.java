/*
 * Runs a QR-code scan screen that takes codes either from the live camera, through the inherited
 * onSuccessScanning hook, or from a gallery image picked with tv_pic and decoded by scanningImage.
 * init reads the intent extras, then probes the camera twice, and sets up the layout and click
 * handlers only if both probes pass. Any code whose text contains "ValreRiaMerchant|id" plays a
 * sound and, 500 ms later, opens StoreDetailActivityGai with the number after '=' as the merchant
 * id. Other live codes go back to the caller with result code 2. Each finish() call goes through
 * the override, which first opens MainActivity when the screen was started from an advert.
 */
package com.valreria.o2o.activity;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.utils.SDToast;
import com.fanwe.zxing.CameraManager;
import com.fanwe.zxing.CaptureActivity;
import com.google.zxing.Result;
import com.valreria.o2o.R;

public class MyCaptureActivity extends CaptureActivity
{

	/**
	 * Read from the "extra_is_advs" boolean extra; when true, finish() starts MainActivity before
	 * closing.
	 */
	private boolean mIsStartByAdvs = false;

	/** 扫描完成后是否关闭界面 */
	public static final String EXTRA_IS_FINISH_ACTIVITY = "extra_is_finish_activity";
	/**
	 * Read from EXTRA_IS_FINISH_ACTIVITY with a default of 1; in selectQcodePic, only the value 1
	 * makes the success branch call finish().
	 */
	private int mFinishActivityWhenScanFinish = 1;

	/** 扫描到的二维码内容 */
	public static final String EXTRA_RESULT_SUCCESS_STRING = "extra_result_success_string";

	/** 扫描到二维码，成功 */
	public static final int RESULT_CODE_SCAN_SUCCESS = 10;
	
	/**
	 * Holds the player for the most recently recognised merchant code; each recognition creates a
	 * new player and overwrites this reference.
	 */
	private MediaPlayer music = null;

	@Override
	protected void init()
	{
		// Each check opens and releases the camera. On failure the screen closes before any layout
		// or click handler is set up; the intent data is read first, so finish() knows whether
		// the screen was started from an advert.
		initIntentData();
		if (!isCameraUseable())
		{
			SDToast.showToast("请打开摄像头权限");
			finish();
			return;
		}

		if (!isCameraPermission())
		{
			SDToast.showToast("请打开摄像头权限");
			finish();
			return;
		}

		// Views are looked up only after both camera checks pass; registeClick uses the iv_back
		// found here and looks up the other two views itself.
		setLayoutId(R.layout.include_title);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		registeClick();
	}

	/**
	 * 读取相机，测试是否可用
	 */
	private boolean isCameraUseable()
	{
		// Starts true, and only an exception from opening the camera or from reading and writing
		// back its parameters clears it. A null from Camera.open(), which happens on a device with
		// no back-facing camera, makes getParameters throw, so the result is false.
		boolean canUse = true;
		Camera mCamera = null;
		try
		{
			mCamera = Camera.open();
			Camera.Parameters mParameters;
			mParameters = mCamera.getParameters();
			mCamera.setParameters(mParameters);
		} catch (Exception e)
		{
			canUse = false;
		}
		if (mCamera != null)
		{
			mCamera.release();
		}
		return canUse;
	}

	/**
	 * 触发相机权限
	 */
	private boolean isCameraPermission()
	{
		boolean canOpen = false;

		try
		{
			// Any exception gives false, including a null from open, which makes release() throw.
			Camera.open().release();
			canOpen = true;
		} catch (Exception e)
		{
			canOpen = false;
		}
		return canOpen;
	}

	private void initIntentData()
	{
		mFinishActivityWhenScanFinish = getIntent().getIntExtra(EXTRA_IS_FINISH_ACTIVITY, 1);
		mIsStartByAdvs = getIntent().getBooleanExtra("extra_is_advs", false);
	}

	private TextView tv_pic;
	private ImageView iv_back;
	private Button textview_title;

	private void registeClick()
	{

		iv_back.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});
		tv_pic = (TextView) findViewById(R.id.tv_pic);
		textview_title = (Button) findViewById(R.id.textview_title);
		tv_pic.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				textview_title.setSelected(false);
				Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, RESULT_LOAD_IMAGE);
			}
		});
		textview_title.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// After CameraManager toggles the flash, the button follows the mode read back:
				// OFF unselects it, TORCH selects it, and any other mode leaves it as it was.
				CameraManager.get().flashHandler();
				Camera.Parameters parameters = CameraManager.get().getCameraParameter();
				if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()))
				{
					textview_title.setSelected(false);
				} else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode()))
				{
					textview_title.setSelected(true);
				}
			}
		});

	}

	/**
	 * Request code for the gallery pick; onActivityResult handles only results that carry this
	 * code.
	 */
	public static int RESULT_LOAD_IMAGE = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick, a different request code or a null intent is ignored, and the scan
		// screen stays open.
		if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && null != data)
		{
			Uri selectedImage = data.getData();
			String[] filePathColumn =
			{ MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			// The query returns only the DATA column, and the path is read from the first row. A
			// provider without rows or without that column gives no path, so no code is found.
			boolean hasRow = cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = hasRow && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
			cursor.close();

			selectQcodePic(picturePath);
		}
	}

	private void selectQcodePic(String path)
	{

		final Result result = scanningImage(path);

		final Intent intent = new Intent();
		if (result == null)
		{
			SDToast.showToast("请选择惠美商家的二维码图片!");
			finish();
		}else if (result.toString().contains("ValreRiaMerchant|id"))
		{
			music = MediaPlayer.create(MyCaptureActivity.this, R.raw.qcode_music);
			music.start();
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					// Takes everything after the first '='. For example, "ValreRiaMerchant|id=25"
					// gives merchant id 25.
					int i = Integer.parseInt(result.toString().subSequence(result.toString().indexOf("=") + 1, result.toString().length()).toString());
					intent.putExtra("extra_merchant_id", i);
					intent.setClass(MyCaptureActivity.this, StoreDetailActivityGai.class);
					startActivity(intent);
					MyCaptureActivity.this.finish();
				}
			}, 500);
		}else if(!result.toString().contains("ValreRiaMerchant|id")){
			SDToast.showToast("请选择惠美商家的二维码图片!");
			finish();
		}
		else
		{
			intent.putExtra(EXTRA_RESULT_SUCCESS_STRING, result.getText());
			setResult(RESULT_CODE_SCAN_SUCCESS, intent);
			if (mFinishActivityWhenScanFinish == 1)
			{
				finish();
			}
		}
	}

	@Override
	protected void onSuccessScanning(final Result result)
	{
		final Intent intent = new Intent();
		// Uses the same merchant test and id parsing as the gallery path, and adds a 100 ms
		// vibration.
		if (result.toString().contains("ValreRiaMerchant|id"))
		{
			music = MediaPlayer.create(MyCaptureActivity.this, R.raw.qcode_music);
			music.start();
			Vibrator vib = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);   
		    vib.vibrate(100); 
			new Handler().postDelayed(new Runnable()
			{
				public void run()
				{
					// If the text has no '=', indexOf returns -1, so the whole text is parsed and
					// parseInt throws; a suffix with any non-digit also throws.
					int i = Integer.parseInt(result.toString().subSequence(result.toString().indexOf("=") + 1, result.toString().length()).toString());
					intent.putExtra("extra_merchant_id", i);
					intent.setClass(MyCaptureActivity.this, StoreDetailActivityGai.class);
					startActivity(intent);
					MyCaptureActivity.this.finish();
				}
			}, 500);
		} else
		{
			music = MediaPlayer.create(MyCaptureActivity.this, R.raw.qcode_music);
			music.start();
			Vibrator vib = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);   
		    vib.vibrate(100); 
			// A non-merchant code goes back as its full text under the extra "code" with result
			// code 2, not RESULT_CODE_SCAN_SUCCESS.
			intent.putExtra("code", result.toString());
			setResult(2, intent);
			finish();
		}
	}

	@Override
	public void finish()
	{

		// Each finish() call in this class lands here, including those for the failed camera
		// checks in init. On the merchant path, MainActivity is started right after the store
		// detail screen.
		if (mIsStartByAdvs)
		{
			startActivity(new Intent(this, MainActivity.class));
		}
		super.finish();
	}

	@Override
	protected void onFailureScanning()
	{
		// Only shows a toast; the screen stays open.
		SDToast.showToast("请检查权限是否全部打开？");
	}
}
