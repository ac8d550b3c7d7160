/*
 * Robolectric tests of the balance log, the coin send, receive and records screens, and the QR
 * scanner's gallery path, against a backend started per test with user 1 stored. NATIVE graphics
 * mode makes bitmaps really drawn, which the QR image and its decoding from a file need. Tests
 * read list rows through adapter and rows, which unwrap the header adapter. pullUp fires a
 * screen's load-more listener directly by reflection instead of simulating a drag. Scanner and
 * picker results are fed back through the shadow's receiveResult with the intent the screen
 * started for a result.
 */
package com.valreria.o2o.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.TestBackend;
import com.valreria.o2o.utils.ZXingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Balance log, coin wallet (send, receive, records) and the scanner, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalletTest {

	private BackendServer server;

	@Before
	public void setUp() throws Exception {
		server = TestBackend.start();
		// Every screen in these tests reads user 1's data, so the user is stored once before each
		// test.
		TestBackend.storeUser(1, "zhangsan");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	static ListAdapter adapter(PullToRefreshListView list) {
		ListAdapter adapter = list.getRefreshableView().getAdapter();
		// The list wraps the adapter when header or footer views are added, and the wrapped
		// adapter's count excludes them.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	static int rows(PullToRefreshListView list) {
		return adapter(list).getCount();
	}

	@SuppressWarnings("unchecked")
	static void pullUp(PullToRefreshListView list) throws Exception {
		// This depends on the library's private field name and needs the screen to register an
		// OnRefreshListener2: a renamed field throws NoSuchFieldException, and a plain listener
		// throws ClassCastException.
		Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		f.setAccessible(true);
		((PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list)).onPullUpToRefresh(list);
	}

	@Test
	public void balanceLogPagesToItsEnd() throws Exception {
		Activity a = Robolectric.buildActivity(BalanceDetailsActivity.class).setup().get();
		final TextView balance = a.findViewById(R.id.tv_num1);
		final PullToRefreshListView list = a.findViewById(R.id.ptrlv_content);
		// The first page gives 5 rows, a first pull up adds the one remaining row (6), and a
		// second pull finds no further page.
		TestBackend.waitUntil(() -> rows(list) == 5 && "¥1000.00".equals(balance.getText().toString()));
		pullUp(list);
		TestBackend.waitUntil(() -> rows(list) == 6);
		pullUp(list);
		// This is asserted without waiting, so the screen must decide there is no next page and
		// toast during the call itself.
		assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
		assertEquals(6, rows(list));

		a.findViewById(R.id.ll_send).performClick();
		// The send entry on the balance screen opens the send screen.
		assertEquals(ValreriaLianSendActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sendRefusesAnEmptyAmountAndSendsAScannedAddress() throws Exception {
		ActivityController<ValreriaLianSendActivity> c = Robolectric.buildActivity(ValreriaLianSendActivity.class).setup();
		ValreriaLianSendActivity a = c.get();
		final TextView balance = a.findViewById(R.id.tv_num1);
		TestBackend.waitUntil(() -> "1000.00".equals(balance.getText().toString()));
		a.findViewById(R.id.tv_send).performClick();
		// No wait is needed: an empty amount is refused on the click, before any request.
		assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.img_qcode).performClick();
		Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(MyCaptureActivity.class.getName(), scan.getComponent().getClassName());
		// The screen takes the scanned address from the "code" extra under result code 2.
		shadowOf(a).receiveResult(scan, 2, new Intent().putExtra("code", "VL0002LISI"));
		assertEquals("VL0002LISI", ((EditText) a.findViewById(R.id.et_address)).getText().toString());
		((EditText) a.findViewById(R.id.et_num)).setText("10");
		a.findViewById(R.id.tv_send).performClick();
		TestBackend.waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

		// Pausing and resuming makes the screen reload the balance, which must now be 1000.00 − 10
		// = 990.00.
		c.pause().resume();
		TestBackend.waitUntil(() -> "990.00".equals(balance.getText().toString()));
	}

	@Test
	public void receiveShowsTheAddressItsQrAndCopiesIt() throws Exception {
		Activity a = Robolectric.buildActivity(ValreriaLianReceiveActivity.class).setup().get();
		final TextView address = a.findViewById(R.id.tv_address);
		TestBackend.waitUntil(() -> "VL0001ZHANGSAN".equals(address.getText().toString()));
		// A drawable on the image view is all that is checked of the address QR code.
		assertNotNull(((ImageView) a.findViewById(R.id.img_qcode)).getDrawable());
		a.findViewById(R.id.tv_copy).performClick();
		ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		// The copy click must put the address as the first item of the primary clip.
		assertEquals("VL0001ZHANGSAN", cm.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void recordsSwitchBetweenSentAndReceived() throws Exception {
		Activity a = Robolectric.buildActivity(ValreriaLianListActivity.class).setup().get();
		final PullToRefreshListView list = a.findViewById(R.id.ptr);
		TestBackend.waitUntil(() -> rows(list) == 1);
		a.findViewById(R.id.tab_invalid).performClick();
		// After the switch, the list must change from 1 row to 2, and the second row's amount view
		// shows 20.00.
		TestBackend.waitUntil(() -> rows(list) == 2);
		TextView amount = adapter(list).getView(1, null, list.getRefreshableView()).findViewById(R.id.amount);
		assertEquals("20.00", amount.getText().toString());
		a.findViewById(R.id.tab_red_envelope).performClick();
		TestBackend.waitUntil(() -> rows(list) == 1);
	}

	@Test
	public void aMerchantQrPickedFromTheGalleryOpensTheStore() throws Exception {
		// The merchant payload is encoded as a real QR bitmap and written as a PNG, so the screen
		// decodes it from a file path like a gallery image.
		Bitmap qr = ZXingUtils.createQRImage("ValreRiaMerchant|id=25", 300, 300);
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "merchant.png");
		FileOutputStream out = new FileOutputStream(file);
		qr.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		// the picked image as a gallery app's provider answers for it
		final String path = file.getAbsolutePath();
		Uri picked = Uri.parse("content://gallery.app/images/7");
		// The cursor answers the DATA column with the PNG's path, and -1 for any other column, so
		// the screen resolves the picked content URI to that file.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(picked, new BaseCursor() {
			@Override
			public boolean moveToFirst() {
				return true;
			}

			@Override
			public int getColumnIndex(String column) {
				return MediaStore.Images.Media.DATA.equals(column) ? 0 : -1;
			}

			@Override
			public String getString(int column) {
				return path;
			}

			@Override
			public void close() {
			}
		});

		// This registers a 1000 ms, zero-delay media entry for the raw sound, since the shadow
		// media player refuses a data source it has no info for.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.valreria.o2o/" + R.raw.qcode_music), new ShadowMediaPlayer.MediaInfo(1000, 0));

		Activity a = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
		a.findViewById(R.id.tv_pic).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// Idling the main looper for 500 ms lets delayed work run: the decode result, then the
		// start of the store screen.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(StoreDetailActivityGai.class.getName(), store.getComponent().getClassName());
		// The merchant id 25 comes from the "id=25" part of the decoded payload.
		assertEquals(25, store.getIntExtra("extra_merchant_id", 0));

		// a provider without a row for the picked image: no code is found
		Uri gone = Uri.parse("content://gallery.app/images/8");
		// moveToFirst gives false, so the provider holds no row for this image and no path can be
		// read.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(gone,
				new BaseCursor() {
					@Override
					public boolean moveToFirst() {
						return false;
					}

					@Override
					public int getColumnIndex(String column) {
						return 0;
					}

					@Override
					public void close() {
					}
				});
		Activity b = Robolectric.buildActivity(MyCaptureActivity.class).setup().get();
		b.findViewById(R.id.tv_pic).performClick();
		shadowOf(b).receiveResult(shadowOf(b).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(gone));
		// Without a readable image the screen toasts and finishes instead of opening a store.
		assertEquals("请选择惠美商家的二维码图片!", ShadowToast.getTextOfLatestToast());
		assertTrue(b.isFinishing());
	}
}
