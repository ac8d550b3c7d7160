/*
 * Shows the user's invite QR card. onCreate starts two separate requests. The "uc_invite" request
 * stores its model, shows the invite code and draws the share URL as a QR bitmap with a logo in
 * the centre. The "user_center" request loads the avatar. The title's share button and the save
 * popup both depend on mActModel and qrBitmap, so neither can act until the invite request has
 * succeeded. Saving writes the bitmap as a PNG to a fixed file on external storage, inserts it
 * into the media store, then broadcasts a scan request for it.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.valreria.o2o.R;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_invite_indexActModel;
import com.valreria.o2o.model.User_center_indexActModel;
import com.valreria.o2o.pop.CavePop;
import com.valreria.o2o.umeng.UmengSocialManager;
import com.valreria.o2o.utils.DisplayUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 二维码
 * 
 */
public class QCordActivity extends BaseActivity
{
	/**
	 * Half the side of the square centre logo, in pixels: the logo is scaled to 80 by 80 and drawn
	 * over the middle of the code.
	 */
	private static final int IMAGE_HALFWIDTH = 40;
	@ViewInject(R.id.head_img)
	private CircularImageView head_img;
	@ViewInject(R.id.imageview)
	private ImageView imageview;
	/**
	 * Stays null until the invite request succeeds; it is read both when sharing and when saving.
	 */
	private Bitmap qrBitmap;

	@ViewInject(R.id.submit)
	private TextView submit;
	private CavePop cavePop;

	/**
	 * Set only on a successful invite response; clickShare treats null as having nothing to share.
	 */
	Uc_invite_indexActModel mActModel;

	@ViewInject(R.id.invite_code)
	TextView mInvite_code;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.new_act_qcord);
		mTitle.setMiddleTextTop("二维码名片");
		requestData();
		requestDataForImage();
		submit.setOnClickListener(this);
		initTittle();
	}

	private void initTittle()
	{
		// Creates a single right-hand title item with the share icon. onCLickRight_SDTitleSimple
		// ignores the index, so a tap on any right item shares.
		mTitle.initRightItem(1);
		mTitle.getItemRight(0).setImageLeft(R.drawable.ic_tuan_detail_share);
	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
	{
		clickShare();
	}

	private void clickShare()
	{
		if (mActModel == null)
		{
			SDToast.showToast("未找到可分享内容");
		} else
		{
			UMImage image = new UMImage(QCordActivity.this, qrBitmap);
			// Uses the same string for title and text, shares the rendered QR image, and links to
			// the share URL from the invite model.
			UmengSocialManager.openShare("价值星主张", "价值星主张", image, mActModel.getShare_url(), QCordActivity.this, null);
		}
	}

	private void requestDataForImage()
	{
		RequestModel model = new RequestModel();
		model.putCtl("user_center");
		model.putUser();
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<User_center_indexActModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				if (actModel.getStatus() == 1)
				{
					SDViewBinder.setImageView(actModel.getUser_avatar(), head_img, ImageLoaderManager.getOptionsNoCacheNoResetViewBeforeLoading());
				}
				// The parent callback runs after the avatar has been bound.
				super.onSuccess(responseInfo);
			}
		});
	}

	@Override
	public void onClick(View v)
	{
		if (v == submit)
		{
			// A new popup is created on every tap. The field always holds the latest one, and
			// myClickListener dismisses that one.
			cavePop = new CavePop(this, myClickListener);// 引入自定义pop
			cavePop.showAtLocation((View) findViewById(R.id.ly), Gravity.BOTTOM, 0, 0);
		}

	}

	private View.OnClickListener myClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			// The "view" and "cancel" ids both just close the popup; only cave_picture saves the
			// image.
			switch (v.getId())
			{
			case R.id.view:
				cavePop.dismiss();
				break;
			case R.id.cave_picture:
				cavePicture();
				break;
			case R.id.cancel:
				cavePop.dismiss();
				break;
			default:
				break;
			}
		}

	};
	/**
	 * Fixed name, so each save overwrites the previous image in the "valreria" folder of external
	 * storage.
	 */
	String fileName = "tempCoreCodeImage.png";
	/**
	 * The path is built once, when the activity is constructed, from the external storage root.
	 */
	private File tempCoreFile = new File(Environment.getExternalStorageDirectory() + "/valreria/" + fileName);

	// 保存图片
	private void cavePicture()
	{
		// 设置路径和名称
		if (qrBitmap != null)
		{
			// Reached only when a QR bitmap exists; otherwise nothing happens and the popup stays
			// open.
			File temp = new File(Environment.getExternalStorageDirectory() + "/valreria");
			if (!temp.exists())
			{
				// mkdir creates only this last folder level, and its result is not checked.
				temp.mkdir();
			}
			if (!tempCoreFile.exists())
			{
				try
				{
					tempCoreFile.createNewFile();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			try
			{
				// PNG is lossless, so the quality value of 100 has no effect. The popup is
				// dismissed on success and in both catch branches, but the success toast appears
				// only after a completed write.
				FileOutputStream out = new FileOutputStream(tempCoreFile);
				qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
				cavePop.dismiss();
				Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
				cavePop.dismiss();
			} catch (IOException e)
			{
				e.printStackTrace();
				cavePop.dismiss();
			}
			try
			{
				// Runs after the write block whatever its outcome, inserting the file into the
				// media store with fileName as its title.
				MediaStore.Images.Media.insertImage(this.getContentResolver(), tempCoreFile.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e)
			{
				e.printStackTrace();
			}

			// 开启一个后台scanner扫描这个文件
			this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + tempCoreFile.getAbsolutePath())));
		}
	}

	private void requestData()
	{
		RequestModel model = new RequestModel();
		model.putCtl("uc_invite");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_invite_indexActModel>()
		{
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				if (actModel.getStatus() == 1)
				{
					// The model is stored before rendering, so clickShare can find a share URL
					// once this callback has run.
					mActModel = actModel;
					mInvite_code.setText(actModel.getInvite_code());
					qrBitmap = createQRImage(actModel.getShare_url());
					imageview.setImageBitmap(qrBitmap);
				}
				super.onSuccess(responseInfo);
			}
		});
	}

	/**
	 * The side is four fifths of the smaller screen dimension: on a 1080 by 1920 screen, 864 and
	 * 1536 give an 864 px square. Error correction level H lets the code still scan with its
	 * centre covered by the logo. Returns null if encoding throws WriterException.
	 */
	private Bitmap createQRImage(String content)
	{
		Hashtable<EncodeHintType, ErrorCorrectionLevel> hints = new Hashtable<EncodeHintType, ErrorCorrectionLevel>();
		hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		int qrWidth = DisplayUtil.getScreenMetrics(this).x * 4 / 5;
		int qrHeight = DisplayUtil.getScreenMetrics(this).y * 4 / 5;
		int QR_WIDTH = qrWidth < qrHeight ? qrWidth : qrHeight;
		int QR_HEIGHT = QR_WIDTH;

		Bitmap bitmap = null;

		try
		{
			Matrix m = new Matrix();
			Bitmap bit = BitmapFactory.decodeResource(getResources(), R.drawable.middle_erweima);
			// Scale factors that bring the logo to 80 px on each side; a 120 px logo gives about
			// 0.667.
			float sx = (float) (IMAGE_HALFWIDTH * 2) / bit.getWidth();
			float sy = (float) (IMAGE_HALFWIDTH * 2) / bit.getHeight();
			m.setScale(sx, sy);// 设置缩放比例
			bit = Bitmap.createBitmap(bit, 0, 0, bit.getWidth(), bit.getHeight(), m, false);

			MultiFormatWriter writer = new MultiFormatWriter();
			BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_WIDTH, hints);
			// 二维矩阵转为一维像素数组,也就是一直横着排了
			int halfW = bitMatrix.getWidth() / 2;
			int halfH = bitMatrix.getHeight() / 2;

			int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

			for (int y = 0; y < QR_HEIGHT; y++)
			{
				for (int x = 0; x < QR_WIDTH; x++)
				{
					// The strict comparisons bound a window of 79 px per axis. With halfW at 432,
					// x runs from 393 to 471, and the logo column x - halfW + 40 runs from 1 to
					// 79, which stays inside the 80 px logo.
					if (x > halfW - IMAGE_HALFWIDTH && x < halfW + IMAGE_HALFWIDTH && y > halfH - IMAGE_HALFWIDTH && y < halfH + IMAGE_HALFWIDTH)
					{
						// Pixels are stored row by row, so (x, y) sits at index y * QR_WIDTH + x.
						pixels[y * QR_WIDTH + x] = bit.getPixel(x - halfW + IMAGE_HALFWIDTH, y - halfH + IMAGE_HALFWIDTH);
					} else
					{
						if (bitMatrix.get(x, y))
						{
							pixels[y * QR_WIDTH + x] = Color.BLACK;
						} else
						{
							pixels[y * QR_WIDTH + x] = Color.WHITE;
						}
					}
				}
			}

			bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
			// The stride equals QR_WIDTH because each row in the array is exactly one image row.
			bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
		} catch (WriterException e)
		{
			e.printStackTrace();
		}
		return bitmap;
	}
}
