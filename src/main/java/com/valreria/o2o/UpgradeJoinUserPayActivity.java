/*
 * Lets a user pay for an upgrade to joining member, with the price and an "up_id" taken from the
 * launching intent. The server says whether the user is an agency, which shows or hides the area
 * row, and the refresh loads the payment methods. Tapping the area row fetches areas and builds a
 * province/street wheel picker, whose confirm button stores the chosen id in mAreaId. Submitting
 * sends mAreaId, mPaymentId and the extras, and a status of 1 opens the done screen with the
 * returned order id.
 */
package com.valreria.o2o;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fanwe.library.adapter.SDAdapter;
import com.fanwe.library.customview.SDGridLinearLayout;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.utils.SDViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.activity.BasePullToRefreshScrollViewActivity;
import com.valreria.o2o.activity.UpgradeJoinUserPayDoneActivity;
import com.valreria.o2o.adapter.StoreOrderDetailPaymentListAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.CitylistModel;
import com.valreria.o2o.model.Payment_listModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.ShowModel;
import com.valreria.o2o.model.StreetListModel;
import com.valreria.o2o.model.Uc_upgrade_doneActModel;
import com.valreria.o2o.model.Uc_upgrade_indexActModel;
import com.valreria.o2o.utils.SDFormatUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class UpgradeJoinUserPayActivity extends BasePullToRefreshScrollViewActivity {
	@ViewInject(R.id.tv_submit)
	private TextView mTv_submit;
	@ViewInject(R.id.tv_money)
	private TextView mTv_money;
	@ViewInject(R.id.tv_area)
	private TextView mTv_area;
	@ViewInject(R.id.et_invite_code)
	private EditText mEt_invite_code;

	// 列表
	@ViewInject(R.id.ll_payment)
	private SDGridLinearLayout mLl_payment; // 支付方式列表

	@ViewInject(R.id.wheel_ll)
	private LinearLayout wheelll;
	@ViewInject(R.id.btn_ll)
	private LinearLayout btnll;
	@ViewInject(R.id.btn_cancel)
	private Button btnCancel;
	@ViewInject(R.id.btn_sure)
	private Button btnSure;

	/**
	 * Rebuilt on each successful data load; its selection callback is where a real payment id gets
	 * stored.
	 */
	private StoreOrderDetailPaymentListAdapter mAdapterPaymentList;

	/**
	 * Province wheel filled from clml; city is the street wheel, refilled when this one moves.
	 */
	private WheelView country;// 省
	private WheelView city;

	// 区域数据
	private List<CitylistModel> clml;
	/**
	 * Streets of the province under the top wheel; replaced in onChanged and read again when
	 * scrolling finishes.
	 */
	private List<StreetListModel> slml;
	/**
	 * True only between scroll start and finish on the province wheel, so onChanged refills
	 * streets for user scrolls but not for programmatic setCurrentItem calls.
	 */
	private boolean scrolling = false;

	// 提交所需数据
	private String mStrInviteCode;
	/**
	 * -1 before the payment list loads, 0 once it has loaded with nothing chosen, then the id of
	 * the selected payment item.
	 */
	private int mPaymentId = -1;
	/**
	 * 0 means no region: the refresh and cancel set it so, and confirm sets a street id, or a
	 * province id when that province has no streets.
	 */
	private int mAreaId;
	private List<CitylistModel> mCityList = new ArrayList<CitylistModel>();
	/**
	 * Copied from the show response's is_agency; -1 until that response arrives.
	 */
	private int mIsAgency = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setmTitleType(Constant.TitleType.TITLE);
		setContentView(R.layout.act_upgrade_join_user_pay);
		init();
	}

	private void init() {
		mTitle.setMiddleTextTop("升级加盟会员");
		requestShow();
		register();
		setRefreshing();
	}

	/**
	 * 地址选择wheel
	 * 
	 * @param countryList
	 */
	protected void setAddress(final List<CitylistModel> countryList) {
		country = (WheelView) findViewById(R.id.country);
		city = (WheelView) findViewById(R.id.city);
		country.setVisibleItems(5);
		// Precondition: countryList is non-empty, which requestAreaList checks before calling. The
		// first province's streets are loaded here because setCurrentItem(0) below runs while
		// scrolling is false, so onChanged would skip it.
		slml = countryList.get(0).getStreet();
		updateCities(city, slml, 0);

		// Shows each province's name in the country_layout row; the count follows countryList, so
		// the wheel reflects the list passed in.
		class CountryAdapter extends AbstractWheelTextAdapter {

			protected CountryAdapter(Context context) {
				super(context, R.layout.country_layout, NO_RESOURCE);
				setItemTextResource(R.id.country_name);
			}

			@Override
			protected CharSequence getItemText(int index) {

				return countryList.get(index).getName();
			}

			@Override
			public int getItemsCount() {
				return countryList.size();
			}
		}

		CountryAdapter countryAdapter = new CountryAdapter(this);
		country.setViewAdapter(countryAdapter);

		country.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (scrolling) {
					slml = countryList.get(newValue).getStreet();
					updateCities(city, slml, newValue);
				}
			}
		});

		country.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {

				scrolling = false;
				// Refills from the index where the scroll stopped, so the street wheel matches the
				// final province even if onChanged fired for intermediate ones.
				updateCities(city, slml, wheel.getCurrentItem());
			}
		});
		country.setCurrentItem(0);
	}

	// 刷新街道wheel
	void updateCities(WheelView city, final List<StreetListModel> slml, int index) {
		// A fresh adapter is built on each call, so the street wheel shows exactly the list passed
		// in; a null list gives a wheel of zero items.
		class CityAdapter extends AbstractWheelTextAdapter {

			protected CityAdapter(Context context) {
				super(context, R.layout.country_layout, NO_RESOURCE);
				setItemTextResource(R.id.country_name);
			}

			@Override
			protected CharSequence getItemText(int index) {
				return slml != null ? slml.get(index).getName() : "-";

			}

			@Override
			public int getItemsCount() {
				return slml != null ? slml.size() : 0;
			}
		}
		CityAdapter cityAdapter = new CityAdapter(this);
		city.setViewAdapter(cityAdapter);
		city.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
			}
		});
		city.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
			}
		});
		// Resets to the first street so an index left from a longer list cannot point past the end
		// of the new one when confirm reads it.
		city.setCurrentItem(0);
	}

	/**
	 * The area row is visible only when is_agency is 1, so other users cannot open the picker and
	 * submit with mAreaId at 0.
	 */
	private void requestShow() {
		RequestModel model = new RequestModel();
		model.putAct("index");
		model.putCtl("uc_upgrade");
		SDRequestCallBack<ShowModel> handler = new SDRequestCallBack<ShowModel>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				// actModel is the parsed response the callback exposes.
				mIsAgency = actModel.getIs_agency();
				if (actModel.getIs_agency() == 1) {
					mTv_area.setVisibility(View.VISIBLE);
				} else {
					mTv_area.setVisibility(View.GONE);
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
	}

	private void register() {
		mTv_area.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				requestAreaList();

			}
		});

		btnSure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each province either carries streets or not. With streets, the chosen street's
				// id and name become the region; without (or with an empty list), the province
				// itself is used.
				if (clml.get(country.getCurrentItem()).getStreet() != null
						&& !clml.get(country.getCurrentItem()).getStreet().isEmpty()) {

					// Assumes clml was filled by requestAreaList(); in the shown code the wheel and
					// buttons are only made visible after that.
					mAreaId = clml.get(country.getCurrentItem())
							.getStreet()
							.get(city.getCurrentItem()).getId();

					mTv_area.setText(clml.get(country.getCurrentItem())
							.getStreet()
							.get(city.getCurrentItem())
							.getName());
				} else {
					mAreaId = clml.get(country.getCurrentItem()).getId();

					mTv_area.setText(clml.get(country.getCurrentItem())
							.getName());
				}

				// Hides the picker; the next tap on the area row fetches and rebuilds it.
				wheelll.setVisibility(View.GONE);
				btnll.setVisibility(View.GONE);
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cancelling resets the label and the chosen area and hides the picker.
				mTv_area.setText("请选择区域");
				mAreaId = 0;
				wheelll.setVisibility(View.GONE);
				btnll.setVisibility(View.GONE);
			}
		});

		mTv_submit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				clickSubmit();

			}
		});
	}

	/**
	 * Sends region_id, payment_id, money and up_id to the "done" action; the progress dialog
	 * opened in onStart is closed in onFinish.
	 */
	protected void clickSubmit() {
		RequestModel model = new RequestModel();
		if (mIsAgency == 1) {
			model.put("region_id", mAreaId);
		} else {
			model.put("region_id", mAreaId);
		}

		model.putCtl("uc_upgrade");
		model.putAct("done");
		model.put("payment_id", mPaymentId);
		// The amount is the intent's "price" extra, the same value shown in mTv_money, not a value
		// from the server.
		model.put("money", getIntent().getStringExtra("price"));
		model.put("up_id", getIntent().getStringExtra("up_id"));

		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Uc_upgrade_doneActModel>() {
					@Override
					public void onStart() {
						SDDialogManager.showProgressDialog("");
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A status other than 1 keeps the user on this screen with the choices
						// intact.
						if (actModel.getStatus() == 1) {
							int orderId = actModel.getOrder_id();
							Intent intent = new Intent(
									UpgradeJoinUserPayActivity.this,
									UpgradeJoinUserPayDoneActivity.class);
							intent.putExtra("extra_order_id", orderId);
							startActivity(intent);
							// Finishing removes this form, so going back from the done screen does
							// not return to it.
							finish();
						}
					}

					@Override
					public void onFinish() {
						SDDialogManager.dismissProgressDialog();
					}
				});

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshScrollView view) {
		requestData();
	}

	/**
	 * Fetches the page from the "uc_upgrade" controller; onFinish ends the pull-to-refresh
	 * indicator.
	 */
	private void requestData() {
		RequestModel model = new RequestModel();
		model.putCtl("uc_upgrade");
		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Uc_upgrade_indexActModel>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// On success the price is formatted from the intent extra, the payment
						// list is replaced, and the payment and area choices are cleared, so each
						// refresh discards earlier selections.
						if (actModel.getStatus() == 1) {
							// 填充数据
							SDViewBinder.setTextView(mTv_money,
									SDFormatUtil.formatMoneyChina(getIntent()
											.getStringExtra("price")));
							// 支付方式
							mAdapterPaymentList = new StoreOrderDetailPaymentListAdapter(
									actModel.getPayment_list(),
									UpgradeJoinUserPayActivity.this);
							mAdapterPaymentList
									.setListenerItemState(new SDAdapter.ItemStateListener<Payment_listModel>() {
										@Override
										public void onSelected(int position,
												Payment_listModel item) {
											// Example: selecting a payment item with id 3 makes
											// the next submit send payment_id 3.
											mPaymentId = item.getId();
										}

										@Override
										public void onNormal(int position,
												Payment_listModel item) {
										}
									});
							mLl_payment.setAdapter(mAdapterPaymentList);
							mPaymentId = 0;

							// The label is blanked, unlike cancel and the area fetch, which show
							// the "请选择区域" prompt.
							SDViewBinder.setTextView(mTv_area, "");
							mAreaId = 0;

						}
					}

					@Override
					public void onFinish() {
						onRefreshComplete();
					}
				});
	}

	/**
	 * Each tap re-fetches from the same controller as requestData and reads the area list from
	 * that response.
	 */
	public void requestAreaList() {
		final RequestModel model = new RequestModel();
		model.putCtl("uc_upgrade");

		InterfaceServer.getInstance().requestInterface(model,
				new SDRequestCallBack<Uc_upgrade_indexActModel>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (actModel.getStatus() == 1) {

							// Areas are fetched again on every tap of the area row, and the wheels
							// are rebuilt from the new list.
							// A null or empty area list only shows a short toast (duration 0) and
							// leaves the wheel and clml as they were.
							if (actModel.getArea() == null || actModel.getArea().isEmpty()) {
								Toast.makeText(UpgradeJoinUserPayActivity.this,
										"数据为空", Toast.LENGTH_SHORT).show();
							} else {
								clml = actModel.getArea();
								wheelll.setVisibility(View.VISIBLE);
								btnll.setVisibility(View.VISIBLE);
								mTv_area.setText("请选择区域");
								// clml is assigned first because the confirm button reads
								// provinces and their streets from it by the wheels' current
								// indices.
								setAddress(clml);
							}
						}
					}

					@Override
					public void onFinish() {
					}
				});

	}
}
