package com.valreria.o2o.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.TestBackend;
import com.valreria.o2o.adapter.ProgressAdapter;
import com.valreria.o2o.model.HuiHong;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** The earnings screens and the QR business card, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EarningsCardTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = TestBackend.start();
		TestBackend.storeUser(1, "zhangsan");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Copies every ARGB pixel into an array for ZXing's luminance source, binarizes it and reads
	 * one QR code. A bitmap without a readable code makes the reader throw, which fails the test.
	 */
	static String decode(Bitmap bitmap) throws Exception {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
	}

	@Test
	public void earningsShowTheirSumsAndOpenTheDetails() throws Exception {
		ShouyiActivity a = Robolectric.buildActivity(ShouyiActivity.class).setup().get();
		final ListView lv = ((PullToRefreshListView) a.findViewById(R.id.ptrlv_content)).getRefreshableView();
		final HeaderViewListAdapter adapter = (HeaderViewListAdapter) lv.getAdapter();
		// The last header holds the sums. The header adapter returns that header view itself, so
		// waiting on its total text sees the answer arrive. The wrapped count of five excludes
		// headers.
		View head = adapter.getView(adapter.getHeadersCount() - 1, null, lv);
		final TextView total = head.findViewById(R.id.tv_totalmoney);
		TestBackend.waitUntil(() -> "17.00".equals(total.getText().toString()));
		assertEquals("6", ((TextView) head.findViewById(R.id.tv_mymoney)).getText().toString());
		assertEquals("总金额17.80元", ((TextView) head.findViewById(R.id.tv_main)).getText().toString());
		assertEquals(5, adapter.getWrappedAdapter().getCount());

		// The first title bar item opens the intro page with its URL. Clicking tv_yesdmoney starts
		// the details screen, whose list fills with five rows.
		a.mTitle.mLlRight.getChildAt(0).performClick();
		Intent intro = shadowOf(a).getNextStartedActivity();
		assertEquals(ShoperRuzhuActivity.class.getName(), intro.getComponent().getClassName());
		assertEquals("http://shop.example/huihong.html", intro.getStringExtra("extra_url"));

		head.findViewById(R.id.tv_yesdmoney).performClick();
		Intent details = shadowOf(a).getNextStartedActivity();
		ShouyiDetailsActivity d = Robolectric.buildActivity(ShouyiDetailsActivity.class, details).setup().get();
		final ListView dl = ((PullToRefreshListView) d.findViewById(R.id.ptrlv_content)).getRefreshableView();
		TestBackend.waitUntil(() -> ((HeaderViewListAdapter) dl.getAdapter()).getWrappedAdapter().getCount() == 5);
	}

	@Test
	public void cardShowsTheInviteCodeAndSavesAQrOfTheShareUrl() throws Exception {
		QCordActivity a = Robolectric.buildActivity(QCordActivity.class).setup().get();
		final TextView code = a.findViewById(R.id.invite_code);
		// The invite code is the loaded signal. The QR in the image view encodes the share URL
		// carrying that code.
		TestBackend.waitUntil(() -> "ZS0001".equals(code.getText().toString()));
		Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imageview)).getDrawable()).getBitmap();
		assertEquals("http://shop.example/invite.html?invite=ZS0001", decode(qr));

		a.findViewById(R.id.submit).performClick();
		// The popup's save item writes the QR as a PNG under external storage and shows a toast.
		// The file is decoded again to check that it holds the same URL. The title bar item toasts
		// that URL.
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		pop.getContentView().findViewById(R.id.cave_picture).performClick();
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		File saved = new File(Environment.getExternalStorageDirectory(), "valreria/tempCoreCodeImage.png");
		assertTrue(saved.exists());
		assertEquals("http://shop.example/invite.html?invite=ZS0001", decode(BitmapFactory.decodeStream(new FileInputStream(saved))));

		a.mTitle.mLlRight.getChildAt(0).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().contains("http://shop.example/invite.html?invite=ZS0001"));
	}

	/**
	 * Measures and lays out the bar at exactly 200 by 40 and draws it into an ARGB bitmap. It
	 * returns the pixel at (1, 38), near the bottom left corner.
	 */
	static int barColour(View row) {
		View bar = row.findViewById(R.id.profitProgerssBar);
		bar.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
		bar.layout(0, 0, 200, 40);
		Bitmap b = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888);
		bar.draw(new Canvas(b));
		return b.getPixel(1, 38);
	}

	@Test
	public void earningRowsDrawEveryLargestDayOrangeAndShowAgainAfterAHiddenRow() {
		// The amounts are 5, 5, 0 and 2. Both rows at the maximum of 5 draw orange, and the row of
		// 0 hides its content. Reusing that hidden row as the recycled view for 2 must make it
		// visible again and draw it grey.
		List<HuiHong> days = new ArrayList<HuiHong>();
		for (double money : new double[] { 5, 5, 0, 2 }) {
			HuiHong day = new HuiHong();
			day.setExt("day");
			day.setMoney(money);
			days.add(day);
		}
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ProgressAdapter adapter = new ProgressAdapter(days, a);
		ViewGroup parent = new LinearLayout(a);
		assertEquals(Color.parseColor("#FF8C00"), barColour(adapter.getView(0, null, parent)));
		assertEquals(Color.parseColor("#FF8C00"), barColour(adapter.getView(1, null, parent)));
		View row = adapter.getView(2, null, parent);
		assertEquals(View.GONE, row.findViewById(R.id.ll).getVisibility());
		adapter.getView(3, row, parent);
		assertEquals(View.VISIBLE, row.findViewById(R.id.ll).getVisibility());
		assertEquals(Color.parseColor("#abacaf"), barColour(row));
	}
}
