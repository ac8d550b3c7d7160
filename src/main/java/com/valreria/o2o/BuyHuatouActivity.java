/*
 * Runs a purchase page for a "huatou" item, with a price, a two-wheel area picker (cities, then
 * the streets of the chosen city), a payment method list and a submit action. onCreate calls init,
 * which sends buy_index requests for the price and titles and for the agency flag, wires the click
 * listeners and starts a refresh. A successful refresh builds the payment list and resets the area
 * and payment choices. Tapping the area field fetches the area list and opens the wheels, and
 * confirm or cancel writes mAreaId and hides them. Submit posts region, payment and price to the
 * done action and, on status 1, opens the pay-done screen. These steps run as independent
 * asynchronous callbacks, so they share their state only through the fields below.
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

import org.json.JSONException;
import org.json.JSONObject;

public class BuyHuatouActivity extends BasePullToRefreshScrollViewActivity {
	/** 城市的滚动View */
    private WheelView country;
    /** 街道的滚动View */
    private WheelView city;
    @ViewInject(R.id.tv_submit)       private TextView mTv_submit;
    @ViewInject(R.id.ll_payment)      private SDGridLinearLayout mLl_payment;
    @ViewInject(R.id.et_invite_code) private EditText mEt_invite_code;
    @ViewInject(R.id.wheel_ll)       private LinearLayout wheelll;
    @ViewInject(R.id.tv_area)        private TextView mTv_area;
    @ViewInject(R.id.tv_money)       private TextView mTv_money;
    
    @ViewInject(R.id.btn_sure)       private Button btnSure;
    @ViewInject(R.id.btn_cancel)     private Button btnCancel;
    @ViewInject(R.id.btn_ll)         private LinearLayout btnll;
    
    private StoreOrderDetailPaymentListAdapter mAdapterPaymentList;
    /**
     * True only while the user is dragging the city wheel. onChanged reloads streets only in that
     * window, so setCurrentItem calls made in code do not rebuild the street wheel.
     */
    private boolean scrolling = false;
    private String mStrInviteCode;
    /**
     * Stays -1 until a refresh succeeds and sets it to 0. After that, onSelected replaces it with
     * the chosen payment item's id, and the value is sent as payment_id.
     */
    private int mPaymentId = -1;
    /**
     * Raw price string from buy_index. It is shown formatted in mTv_money and sent unchanged as
     * money.
     */
    private String price;
    private String title;
    /**
     * Holds 0 after a refresh or a cancel. Confirm sets it to the chosen street id, or to the city
     * id when that city has no streets, and it is sent as region_id.
     */
    private int mAreaId;
    private String buyTitle;
    private List<CitylistModel> mCityList = new ArrayList<CitylistModel>();
    /**
     * Street list of the city wheel's current item. onScrollingFinished passes it to updateCities
     * to rebuild the second wheel.
     */
    private List<StreetListModel> slml;
    /**
     * btnSure indexes this list by both wheel positions, so it must be the same list that was last
     * passed to setAddress.
     */
    private List<CitylistModel> clml;
	/**
	 * Stays -1 until the requestShow response arrives.
	 */
	private int mIsAgency = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitleType(Constant.TitleType.TITLE);
        setContentView(R.layout.act_buyhuatou);
        init();
    }
    
    private void init()
    {
    	// These requests run asynchronously, and their responses can arrive in any order. price
    	// stays null until requestpricetitle succeeds, and clickSubmit reads whatever value it
    	// holds when it runs.
    	requestpricetitle();
    	requestShow();
    	register();
        setRefreshing();
    }
    
    /**
     * Posts ctl huatou, act buy_index and parses the raw response text instead of actModel. Keys
     * are read in order, so a missing buy_title keeps the price and title already read but skips
     * updating the money text and page title.
     */
    private void requestpricetitle(){
        RequestModel model = new RequestModel();
        model.putAct("buy_index");
        model.putCtl("huatou");
        SDRequestCallBack<ShowModel> handler = new SDRequestCallBack<ShowModel>()
        {
            
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo)
            {
                try 
                {
                    JSONObject obj = new JSONObject(responseInfo.result);
                    price = obj.getString("price");
                    title = obj.getString("page_title");
                    buyTitle = obj.getString("buy_title");
                    SDViewBinder.setTextView(mTv_money, SDFormatUtil.formatMoneyChina(price));
                    mTitle.setMiddleTextTop(title);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        InterfaceServer.getInstance().requestInterface(model, handler);
    }

    /**
     * Requires a non-empty list because it reads element 0, and requestAreaList calls it only with
     * a non-empty list. The street wheel is filled with the first city's streets before the city
     * wheel gets its adapter, so both wheels start on matching data.
     */
    protected void setAddress(List<CitylistModel> cityList)
    {
        country = (WheelView) findViewById(R.id.country);
        city = (WheelView) findViewById(R.id.city);
        
        country.setVisibleItems(5);
        slml = cityList.get(0).getStreet();
        
        updateCities(city, slml, 0);

        class CountryAdapter extends AbstractWheelTextAdapter 
        {
            protected CountryAdapter(Context context) {
                super(context, R.layout.country_layout, NO_RESOURCE);
                setItemTextResource(R.id.country_name);
            }
            
            @Override
            protected CharSequence getItemText(int index) {
                // Reads the list passed to setAddress, so wheel position n shows city n of that
                // list.
                return cityList.get(index).getName();
            }
            
            @Override
            public int getItemsCount() {
                return cityList.size();
            }
        }
        
        CountryAdapter countryAdapter = new CountryAdapter(this);
        country.setViewAdapter(countryAdapter);
        
        // set listener
        country.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) 
            {
                // When the user drags from city 0 to city 3, each step loads the new city's
                // streets into slml and rebuilds the street wheel.
                if (scrolling) {
                    slml = cityList.get(newValue).getStreet();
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
                // Rebuilds the street wheel once more from the last city reached, so the streets
                // match the city where the wheel settles.
                updateCities(city, slml, wheel.getCurrentItem());
            }
        });
        country.setCurrentItem(0);
    }
    
    /**
     * Creates a new adapter over the given street list each time and moves the wheel back to the
     * first street. A null list gives zero items, and btnSure then takes the city branch.
     */
    void updateCities(WheelView city, List<StreetListModel> slml, int index) 
    {
       
        class CityAdapter extends AbstractWheelTextAdapter 
        {
            protected CityAdapter(Context context) {
                super(context, R.layout.country_layout, NO_RESOURCE);
                setItemTextResource(R.id.country_name);
            }

            @Override
            protected CharSequence getItemText(int index) 
            {
                // This slml is the method parameter, which hides the field. The adapter therefore
                // keeps the list it was built with, even if the field changes later.
                return slml != null ? slml.get(index).getName() : "-";
            }
            
            @Override
            public int getItemsCount() {
                return slml != null ? slml.size() : 0;
            }
        }
        
        CityAdapter cityAdapter = new CityAdapter(this);
        city.setViewAdapter(cityAdapter);
        // set listener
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
        // Reset to 0 so that city.getCurrentItem() stays within the new street list whenever that
        // list has entries.
        city.setCurrentItem(0);
    }
    
    /**
     * Sends the same ctl/act pair as requestpricetitle but reads the parsed actModel for its
     * is_agency flag.
     */
    private void requestShow()
    {
    	RequestModel model = new RequestModel();
		model.putAct("buy_index");
		model.putCtl("huatou");
		SDRequestCallBack<ShowModel> handler = new SDRequestCallBack<ShowModel>()
		{

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo)
			{
				// mIsAgency keeps the raw agency flag for clickSubmit. Only the value 1 shows the
				// area field.
				mIsAgency = actModel.getIs_agency();
				if (actModel.getIs_agency() == 1) 
				{
					mTv_area.setVisibility(View.VISIBLE);
				}
				else
				{
					mTv_area.setVisibility(View.GONE);
				}
			}
		};
		InterfaceServer.getInstance().requestInterface(model, handler);
    }
    
    private void register() 
    {
        mTv_area.setOnClickListener(new View.OnClickListener() 
        { 
            @Override
            public void onClick(View v) 
            {
            	// Each tap fetches the area list again, so the picker shows the latest server
            	// data.
            	requestAreaList();
            }
        });
        
        btnSure.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// clml comes from the last requestAreaList() call that returned areas. A city with streets
				// contributes the selected street's id and name. A city without streets
				// contributes its own id and name.
				if (clml.get(country.getCurrentItem()).getStreet() != null && !clml.get(country.getCurrentItem()).getStreet().isEmpty())
				{
					// Example: with the city wheel at 2 and the street wheel at 1, mAreaId becomes
					// the id of street 1 of city 2, and that street's name replaces the
					// placeholder.
					mAreaId = clml.get(country.getCurrentItem()).getStreet().get(city.getCurrentItem()).getId();
					mTv_area.setText(clml.get(country.getCurrentItem()).getStreet().get(city.getCurrentItem()).getName());
				} 
				else 
				{
					mAreaId = clml.get(country.getCurrentItem()).getId();
					mTv_area.setText(clml.get(country.getCurrentItem()).getName());
				}
				wheelll.setVisibility(View.GONE);
				btnll.setVisibility(View.GONE);
			}
		});
        
        btnCancel.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// 0 means no area is chosen, matching the reset done in requestData.
				mAreaId = 0;
				mTv_area.setText("请选择区域");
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
     * Sends whatever mAreaId, mPaymentId and price hold when tapped. For example, if no refresh
     * has succeeded yet, payment_id is -1 and region_id is 0.
     */
    protected void clickSubmit() 
    {
        RequestModel model = new RequestModel();
        if (mIsAgency==1) 
        {
        	model.put("region_id", mAreaId);
		}
        else
        {
        	model.put("region_id", mAreaId);
        }
        model.putCtl("huatou");
        model.putAct("done");
        model.put("payment_id", mPaymentId);
        model.put("money", price);
        model.put("huatou_date", "20160930");
        
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_doneActModel>()
        {
            @Override
            public void onStart() {
                // A progress dialog is shown in onStart and closed in onFinish, so it goes away
                // whether the request succeeds or not.
                SDDialogManager.showProgressDialog("");
            }
            
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) 
            {
                // Only status 1 navigates away. Any other status leaves the page as it was once
                // the dialog closes.
                if (actModel.getStatus() == 1)
                {
                    int orderId = actModel.getOrder_id();
                    Intent intent = new Intent(BuyHuatouActivity.this, UpgradeJoinUserPayDoneActivity.class);
                    intent.putExtra("extra_order_id", orderId);
                    intent.putExtra("buyTitle", buyTitle);
                    startActivity(intent);
                    // Finishing removes this page, so going back from the pay-done screen does not
                    // return to a form that was already submitted.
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
     * Sends ctl uc_upgrade with no act. On status 1 it redraws the money from the cached price and
     * rebuilds the payment list from the response. It also clears the area choice, so a refresh
     * also cancels an area picked earlier.
     */
    private void requestData() 
    {
        RequestModel model = new RequestModel();
        model.putCtl("uc_upgrade");
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_indexActModel>() 
        {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) 
            {
                if (actModel.getStatus() == 1)
                {
                    // price comes from requestpricetitle's separate request, so the formatted
                    // value here depends on whether that response has arrived.
                    SDViewBinder.setTextView(mTv_money, SDFormatUtil.formatMoneyChina(price));
                    // 初始化支付方式列表
                    mAdapterPaymentList = new StoreOrderDetailPaymentListAdapter(actModel.getPayment_list(),
                            BuyHuatouActivity.this);
                    mAdapterPaymentList
                            .setListenerItemState(new SDAdapter.ItemStateListener<Payment_listModel>() {
                                
                                @Override
                                public void onNormal(int position, Payment_listModel item) {
                                    
                                }
                                
                                @Override
                                public void onSelected(int position, Payment_listModel item) {
                                    mPaymentId = item.getId();
                                }
                            });
                    mLl_payment.setAdapter(mAdapterPaymentList);
                    // Set after the adapter is attached, so payment_id goes back to 0 until the
                    // user's next selection fires onSelected.
                    mPaymentId = 0;
                    SDViewBinder.setTextView(mTv_area, "");
                    mAreaId=0;
                }
            }
            
            @Override
            public void onFinish() {
                // Runs after both success and failure, so the pull-to-refresh indicator always
                // stops.
                onRefreshComplete();
            }
        });
    }
    /**
     * Uses the same buy_index call as the other two requests but reads the area list from
     * actModel. A status other than 1 leaves the picker closed and clml unchanged.
     */
    public void requestAreaList()
    {
    	//以http请求的方式读取Json字符串数据
    	RequestModel model = new RequestModel();
		model.putCtl("huatou");
		model.putAct("buy_index");
		InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_indexActModel>() 
		{
			 @Override
            public void onSuccess(final ResponseInfo<String> responseInfo)
            {
                
                if (actModel.getStatus() == 1) 
                {
                	// With no area list or an empty one, a toast is shown and the wheels and clml
                	// keep their previous state, so an open picker still confirms what it shows.
                	if (actModel.getArea() == null || actModel.getArea().isEmpty())
                	{
                		Toast.makeText(BuyHuatouActivity.this, "数据为空", Toast.LENGTH_SHORT).show();
					}
                	else
                	{
                		clml = actModel.getArea();
                		// The wheels and their buttons are shown together here and hidden together
                		// by both confirm and cancel.
                		wheelll.setVisibility(View.VISIBLE);
                		btnll.setVisibility(View.VISIBLE);
                		mTv_area.setText("请选择区域");
                    	setAddress(clml);
                	}
				}
            }
			 @Override
			public void onFinish() 
			{
			}
		});
    }
}
