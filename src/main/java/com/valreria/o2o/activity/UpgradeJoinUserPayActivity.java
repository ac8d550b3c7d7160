/*
 * An Android screen for a user-upgrade purchase. It loads upgrade options from the
 * "uc_upgrade"/"up_index" interface and fills in the payment methods, package list, area list,
 * agreement labels and an optional banner image. The user picks a package from a bottom menu and a
 * payment method from the grid. When allowed, the user also picks an area from two linked wheels
 * in a dialog, and a long press clears a package or area choice. Submitting posts the chosen area,
 * payment and package ids to "up_done" and opens the done screen with the returned order id. The
 * selection fields are shared by all listeners and are reset by every successful load.
 */
package com.valreria.o2o.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fanwe.library.adapter.SDAdapter;
import com.fanwe.library.customview.SDGridLinearLayout;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.dialog.SDDialogMenu;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.gghl.view.wheelcity.OnWheelChangedListener;
import com.gghl.view.wheelcity.OnWheelScrollListener;
import com.gghl.view.wheelcity.WheelView;
import com.gghl.view.wheelcity.adapters.AbstractWheelTextAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.ChuangketaocanAdapter;
import com.valreria.o2o.adapter.StoreOrderDetailPaymentListAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.CitylistModel;
import com.valreria.o2o.model.Payment_listModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.StreetListModel;
import com.valreria.o2o.model.Uc_upgrade_doneActModel;
import com.valreria.o2o.model.Uc_upgrade_indexActModel;
import com.valreria.o2o.utils.DisplayUtil;
import com.valreria.o2o.utils.SDFormatUtil;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zf.iosdialog.widget.MyAlertDialog;

import java.util.List;

/**
 * 升级用户--创客加盟升级
 */
public class UpgradeJoinUserPayActivity extends BasePullToRefreshScrollViewCkActivity {
    @ViewInject(R.id.tv_area)
    private TextView mTv_area;//选择区域
    @ViewInject(R.id.tv_taocan)
    private TextView mTv_taocan;//选择套餐
    @ViewInject(R.id.ll_payment)
    private SDGridLinearLayout mLl_payment;//支付方式
    @ViewInject(R.id.et_invite_code)
    private EditText mEt_invite_code;//邀请码
    @ViewInject(R.id.ll_price)
    private LinearLayout ll_price;//套餐原件价格，现在价格
    @ViewInject(R.id.tv_money)
    private TextView mTv_money;//现在套餐价格
    @ViewInject(R.id.tv_submit)
    private TextView mTv_submit;//下一步提交按钮
    @ViewInject(R.id.relative_img)
    private RelativeLayout relative_img;//图片信息
    @ViewInject(R.id.loadingdone_picture)
    private ImageView loadingdone_picture;
    @ViewInject(R.id.progress_bar)
    private ProgressBar progress_bar;
    @ViewInject(R.id.tv_origin_price)
    private TextView tv_origin_price;//套餐原价
    @ViewInject(R.id.tv_count_ck)
    private TextView tv_count_ck;//升级人数
    @ViewInject(R.id.tv_usercontext1)
    private TextView tv_usercontext1;
    @ViewInject(R.id.tv_usercontext2)
    private TextView tv_usercontext2;//会员协议
    /**
     * Area list from the last successful load; it feeds the area dialog and the long-press check,
     * and stays null until the first load succeeds.
     */
    private List<CitylistModel> clml;//数据
    private List<StreetListModel> slml;//数据
    private Uc_upgrade_indexActModel uc_upgrade_indexactmodel;//文章模块，会员协议数据
    private String page_title;//页面标题
    private String agreement_title;//会员协议
    private float price;//套餐价格
    /**
     * Set only between the country wheel's scroll start and scroll finish; the country change
     * listener refreshes the street wheel only while it is true.
     */
    private boolean scrolling = false;//是否正在滚动中
    /**
     * Both wheels are replaced each time the area dialog is built, and the dialog's confirm button
     * reads their current items through these fields.
     */
    private WheelView city;// 有改变动作的 WheelView
    private WheelView country;// 关联 ctity 的 WheelView
    private StoreOrderDetailPaymentListAdapter mAdapterPaymentList;//支付方式
    /**
     * -1 means no payment method is picked; any value here, including -1, is sent as payment_id on
     * submit.
     */
    private int mPaymentId = -1;
    private int mIsAgency = -1;
    /**
     * 0 means no area is picked; the area long-press menu is only offered when this is non-zero.
     */
    private int mAreaId;//创客加盟省市id
    /**
     * Id of the chosen package, with 0 meaning none; it decides whether a long press on the
     * package row offers a reset.
     */
    private int up_g_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitleType(Constant.TitleType.TITLE);
        setContentView(R.layout.act_upgrade_join_user_pay);
        init();
    }

    /**
     * Starts the load before registering listeners; the listeners guard against a missing model or
     * area list, so they are safe to use before the response arrives.
     */
    private void init() {
        requestData();
        register();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
        // A pull-to-refresh reloads everything, and on success it discards the payment, area and
        // package choices made so far.
        requestData();
    }

    /**
     * 请求接口
     */
    private void requestData() {
        RequestModel model = new RequestModel();
        model.putCtl("uc_upgrade");
        model.putAct("up_index");
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_indexActModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Nothing on screen changes unless the status is 1; onFinish still stops the
                // refresh indicator either way.
                if (actModel.getStatus() == 1) {// 请求数据状态

                    //支付方式部分
                    mAdapterPaymentList = new StoreOrderDetailPaymentListAdapter(actModel.getPayment_list(), UpgradeJoinUserPayActivity.this);
                    // Selecting a grid item copies its id into mPaymentId; onNormal leaves the id
                    // alone, so the last selected id stays until the next reload.
                    mAdapterPaymentList.setListenerItemState(new SDAdapter.ItemStateListener<Payment_listModel>() {
                        @Override
                        public void onNormal(int position, Payment_listModel model) {

                        }

                        @Override
                        public void onSelected(final int position, Payment_listModel model) {
                            //payment_id 支付方式
                            mPaymentId = model.getId();
                        }
                    });
                    mLl_payment.setAdapter(mAdapterPaymentList);
                    // A new adapter is built on each load, so the earlier payment choice is
                    // cleared to match it.
                    mPaymentId = -1;

                    //地区部分
                    SDViewBinder.setTextView(mTv_area, "");
                    // The area and package choices go back to their empty state, because the new
                    // lists may not contain the old ids.
                    mAreaId = 0;

                    up_g_id = 0;
                    mTv_taocan.setText("请选择套餐");
                    ll_price.setVisibility(View.GONE);

                    //其他部分
                    price = actModel.getPrice();
                    page_title = actModel.getPage_title();
                    agreement_title = actModel.getAgreement_title();
                    mTitle.setMiddleTextTop(page_title);
                    tv_usercontext1.setText(actModel.getAgreement_name1());
                    tv_usercontext2.setText(actModel.getAgreement_name2());
                    clml = actModel.getArea();

                    // The area row is shown only when is_agency is 1; when it is hidden, mAreaId
                    // stays 0 unless it is set before hiding.
                    if (actModel.getIs_agency() == 1) {// 对创客加盟升级权限
                        mTv_area.setVisibility(View.VISIBLE);
                    } else {
                        mTv_area.setVisibility(View.GONE);
                    }
                    showImg(actModel.getIs_pic(), actModel.getPic_rel_url());
                    // Kept for the click handlers: the banner link, the agreement link and the
                    // package menu all read from this model.
                    uc_upgrade_indexactmodel = actModel;

                    SDViewBinder.setTextView(tv_count_ck, actModel.getUpgrade_num() + "", "加载中...");
                }
            }
            @Override
            public void onFinish() {
                onRefreshComplete();
            }
        });
    }

    /**
     * 显示广告图片
     */
    private void showImg(int show, String pic_rel_url) {
        // The banner is hidden when the URL is empty or when is_pic is not 1; only is_pic == 1
        // with a non-empty URL starts an image load.
        if (TextUtils.isEmpty(pic_rel_url)) {
            relative_img.setVisibility(View.GONE);
        } else {
            if (show == 1) {
                relative_img.setVisibility(View.VISIBLE);
                SDViewBinder.setImageView(pic_rel_url, loadingdone_picture, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        // The progress bar shows during the load and is hidden on both success and
                        // failure; a cancelled load leaves it as it is.
                        progress_bar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                        SDToast.showToast("图片加载失败！");
                        progress_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        progress_bar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });
            } else {
                relative_img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 动态设置区域
     *
     * @param clml 地区数据
     * @return 选择区域的视图
     */
    private View createAreaView(final List<CitylistModel> clml) {
        // 定义城市和街道
        View view = LayoutInflater.from(this).inflate(R.layout.wheelcity_cities_layout, null);
        country = (WheelView) view.findViewById(R.id.wheelcity_country);
        city = (WheelView) view.findViewById(R.id.wheelcity_city);
        // 设置可见条目数量
        country.setVisibleItems(3);

        // The caller only opens this view for a non-empty list, so index 0 exists; the street
        // wheel starts with the first area's streets to match the country wheel's first item.
        slml = clml.get(0).getStreet();
        updateCities(city, slml, 0);
        class CountryAdapter extends AbstractWheelTextAdapter {
            protected CountryAdapter(Context context) {
                super(context, R.layout.country_layout, NO_RESOURCE);
                setItemTextResource(R.id.country_name);
            }

            @Override
            protected CharSequence getItemText(int index) {
                // Items map one-to-one onto clml, so the country wheel's current item is also an
                // index into clml.
                return clml.get(index).getName();
            }

            @Override
            public int getItemsCount() {
                return clml.size();
            }
        }
        CountryAdapter adapter = new CountryAdapter(this);
        country.setViewAdapter(adapter);

        country.addChangingListener(new OnWheelChangedListener() {
            // During a drag, each item change swaps in the new area's streets. For example, moving
            // from area 0 to area 2 sets slml to area 2's street list and rebuilds the street
            // wheel.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (scrolling) {
                    slml = clml.get(newValue).getStreet();
                    updateCities(city, slml, newValue);
                }
            }
        });

        country.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {
                scrolling = true;
            }

            // When the scroll settles, the street wheel is rebuilt once more from slml and reset
            // to its first item, so the two wheels agree on the final area.
            public void onScrollingFinished(WheelView wheel) {
                scrolling = false;
                updateCities(city, slml, wheel.getCurrentItem());
            }
        });
        country.setCurrentItem(0);
        city.setCurrentItem(0);
        return view;
    }

    /**
     * 用于显示街道地区名字
     *
     * @param city
     * @param slml 数据
     * @param index
     */
    void updateCities(WheelView city, final List<StreetListModel> slml, int index) {
        // A fresh adapter is built on every call, so each list switch replaces the street wheel's
        // items instead of changing the old adapter.
        class CityAdapter extends AbstractWheelTextAdapter {

            protected CityAdapter(Context context) {
                super(context, R.layout.country_layout, NO_RESOURCE);
                setItemTextResource(R.id.country_name);
            }

            @Override
            protected CharSequence getItemText(int index) {
                // A null street list gives zero items, so the wheel is empty and this "-" text is
                // only a fallback.
                return slml != null ? slml.get(index).getName() : "-";
            }

            @Override
            public int getItemsCount() {
                return slml != null ? slml.size() : 0;
            }
        }
        CityAdapter adapter = new CityAdapter(this);
        city.setViewAdapter(adapter);
        // Each call adds another pair of empty listeners to the same wheel; they have no effect on
        // the selection.
        city.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

            }
        });
        city.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {

            }
        });
        // The wheel is reset to the first street because the old position may be past the end of
        // the new list.
        city.setCurrentItem(0);
    }

    private void clickWeb(String page_title, String pic_url) {
        // An empty URL makes the click do nothing; otherwise the title and URL go to the web page
        // screen as extras.
        if (!TextUtils.isEmpty(pic_url)) {
            Intent intent = new Intent(this, AppWebViewActivity.class);
            intent.putExtra("extra_title", page_title);
            intent.putExtra("extra_url", pic_url);
            startActivity(intent);
        }
    }


    /**
     * 获取屏幕宽度
     * @param context
     * @return
     */
    public static int getScreenWidth(Context context) {
        // Uses the default display's width in pixels through WindowManager.
        WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getWidth();
    }
    /**
     * 注册监听事件
     */
    private void register() {
        // The banner is sized to the full screen width and half that as its height; for example, a
        // 1080-pixel-wide screen gives a 1080 by 540 image.
        ViewGroup.LayoutParams ps = loadingdone_picture.getLayoutParams();
        ps.width = DisplayUtil.getScreenWidth(this);
        ps.height = DisplayUtil.getScreenWidth(this)/2;

        loadingdone_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first successful load are ignored, because the link URL comes
                // from the loaded model.
                if (uc_upgrade_indexactmodel != null){
                    clickWeb("详情介绍", uc_upgrade_indexactmodel.getPic_url());
                }
            }
        });

        tv_usercontext2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uc_upgrade_indexactmodel != null){
                    clickWeb(uc_upgrade_indexactmodel.getAgreement_title(), uc_upgrade_indexactmodel.getAgreement_url());
                }
            }
        });

        //选择套餐
        mTv_taocan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickTaocan();
            }
        });
        // The long-press handlers are attached here along with the click handlers, and each one
        // checks for a current selection when it fires.
        longTaocanClick();

        longClick();
        //选择区域
        mTv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only built when areas have been loaded, which is what lets
                // createAreaView read index 0.
                if (clml != null && !clml.isEmpty()) {
                    View view = createAreaView(clml);
                    MyAlertDialog dialog = new MyAlertDialog(UpgradeJoinUserPayActivity.this).builder().setTitle("选择地区").setView(view).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling the dialog clears any earlier area choice as well, not
                            // just the choice shown in the wheels.
                            mAreaId = 0;
                            mTv_area.setText("请选择区域");
                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An area that has a street list gives the id and name of the street
                            // under the city wheel. Without one (or with an empty one), the area's
                            // own id and name are used.
                            if (clml.get(country.getCurrentItem()).getStreet() != null
                                    && !clml.get(country.getCurrentItem()).getStreet().isEmpty()) {
                                // For example, with the country wheel on item 1 and the street
                                // wheel on item 3, the id and name are taken from
                                // clml.get(1).getStreet().get(3).
                                mAreaId = clml.get(country.getCurrentItem()).getStreet().get(city.getCurrentItem()).getId();
                                mTv_area.setText(clml.get(country.getCurrentItem()).getStreet().get(city.getCurrentItem()).getName());
                            } else {
                                mAreaId = clml.get(country.getCurrentItem()).getId();
                                mTv_area.setText(clml.get(country.getCurrentItem()).getName());
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });

		//下一步提交按钮
        mTv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSubmit();
            }
        });
    }

    /**
     * 选择套餐长按监听事件
     */
    private void longTaocanClick() {
        mTv_taocan.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning false when no package is chosen leaves the long press unconsumed.
            // Returning true below consumes it, so the press is not also handled as a click.
            @Override
            public boolean onLongClick(View v) {
                if (up_g_id == 0){
                    return false;
                }else {
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    // A 100 ms vibration confirms the long press before the reset prompt appears.
                    vibrator.vibrate(100);
                    MyAlertDialog dialog = new MyAlertDialog(UpgradeJoinUserPayActivity.this).builder().setTitle("提示").setMsg("确认取消该套餐?").setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming puts the package back in the same empty state that a
                            // fresh load sets.
                            up_g_id = 0;
                            mTv_taocan.setText("请选择套餐");
                            ll_price.setVisibility(View.GONE);
                            SDToast.showToast("套餐已重置!");
                        }
                    });
                    dialog.show();
                }
                return true;
            }
        });
    }

    /**
     * 选择套餐
     */
    private void clickTaocan() {
        // Before the first successful load there is no package list, so a click does nothing.
        if (uc_upgrade_indexactmodel != null) {
            SDDialogMenu dialog = new SDDialogMenu(UpgradeJoinUserPayActivity.this);
            ChuangketaocanAdapter membershiplistadapter = new ChuangketaocanAdapter(uc_upgrade_indexactmodel.getUp_goods(), UpgradeJoinUserPayActivity.this);
            dialog.setAdapter(membershiplistadapter);
            dialog.setmListener(new SDDialogMenu.SDDialogMenuListener() {
                @Override
                public void onItemClick(View v, int position, SDDialogMenu dialog) {
                    // The menu position indexes the same up_goods list that the adapter was built
                    // from, so the id, name and prices below all belong to the tapped row.
                    up_g_id = uc_upgrade_indexactmodel.getUp_goods().get(position).getId();
                    mTv_taocan.setText(uc_upgrade_indexactmodel.getUp_goods().get(position).getName());
                    ll_price.setVisibility(View.VISIBLE);
                    SDViewBinder.setTextView(tv_origin_price, SDFormatUtil.formatMoneyChina("" + uc_upgrade_indexactmodel.getUp_goods().get(position).getOrigin_price()));
                    // setFlags replaces the paint's flags with strike-through and anti-aliasing,
                    // so the original price is drawn crossed out.
                    tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    SDViewBinder.setTextView(mTv_money, SDFormatUtil.formatMoneyChina("" + uc_upgrade_indexactmodel.getUp_goods().get(position).getCurrent_price()));
                }

                @Override
                public void onDismiss(SDDialogMenu dialog) {

                }

                @Override
                public void onCancelClick(View v, SDDialogMenu dialog) {
                    // Cancelling the menu clears any earlier package choice too, and hides the
                    // price row.
                    up_g_id = 0;
                    mTv_taocan.setText("请选择套餐");
                    ll_price.setVisibility(View.GONE);
                }
            });
            dialog.showBottom();
        }
    }

    /**
     * 区域长按监听事件
     */
    private void longClick() {
        mTv_area.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when there is an area to clear; a null list or
                // an id of 0 lets it pass through.
                if (clml == null || mAreaId == 0){
                    return false;
                }else {
                    Vibrator vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    MyAlertDialog dialog = new MyAlertDialog(UpgradeJoinUserPayActivity.this).builder().setTitle("提示").setMsg("确认取消该区域?").setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    dialog.setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming restores the empty area state, the same one a cancelled
                            // area dialog sets.
                            mAreaId = 0;
                            mTv_area.setText("请选择区域");
                            SDToast.showToast("地区已重置!");
                        }
                    });
                    dialog.show();
                }
                return true;
            }
        });
    }
	/**
     * 保存提交事件,请求接口
     */
    protected void clickSubmit() {
        RequestModel model = new RequestModel();
        // mIsAgency is never assigned in this class, and both branches put the same region_id, so
        // the current mAreaId is always sent.
        if (mIsAgency == 1){
            model.put("region_id", mAreaId);
        }else {
            model.put("region_id", mAreaId);
        }
        model.putCtl("uc_upgrade");
        model.putAct("up_done");
        // The current selection fields are sent as they stand, including any -1 or 0 values left
        // by a load or a reset.
        model.put("payment_id", mPaymentId);
        model.put("up_g_id", up_g_id);
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_doneActModel>() {
            @Override
            public void onStart() {
                // The progress dialog opened here is closed in onFinish, which runs whether the
                // request succeeds or fails.
                SDDialogManager.showProgressDialog("");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (actModel.getStatus() == 1) {// 请求数据状态
                    // On status 1 the returned order id goes to the done screen, and finish()
                    // removes this screen so going back does not return to a submitted form.
                    int orderId = actModel.getOrder_id();
                    Intent intent = new Intent(UpgradeJoinUserPayActivity.this,UpgradeJoinUserPayDoneActivity.class);
                    intent.putExtra("extra_order_id", orderId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFinish() {
                SDDialogManager.dismissProgressDialog();
            }
        });
    }

}
