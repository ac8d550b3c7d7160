/*
 * Shows the signed-in user's account page: a profile header, balance and score tiles, three
 * server-configured shortcut grids and a fourth grid of server links. Each resume or un-hide calls
 * refreshMyAccountFragment, which starts four independent requests for account data, the
 * online-support switch, the link list and the grid layout. Their callbacks fill fields and
 * adapters in whatever order the replies arrive. The grid layout is drawn first from a copy cached
 * in shared preferences, then replaced and re-cached when a valid reply comes. Grid taps run, by
 * reflection, the no-argument click methods named by each item's key, while the link grid and
 * header views use fixed handlers.
 */
package com.valreria.o2o.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fanwe.library.adapter.SDSimpleTextAdapter;
import com.fanwe.library.dialog.SDDialogManager;
import com.fanwe.library.dialog.SDDialogMenu;
import com.fanwe.library.handler.PhotoHandler;
import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDActivityUtil;
import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewBinder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.activity.AppWebViewActivity;
import com.valreria.o2o.activity.BalanceDetailsActivity;
import com.valreria.o2o.activity.ChargePayActivity;
import com.valreria.o2o.activity.FriendCircleActivity;
import com.valreria.o2o.activity.MainActivity;
import com.valreria.o2o.activity.MyAccountActivity;
import com.valreria.o2o.activity.MyCaptureActivity;
import com.valreria.o2o.activity.MyCollectionActivity;
import com.valreria.o2o.activity.MyCommentActivity;
import com.valreria.o2o.activity.MyCouponListActivity;
import com.valreria.o2o.activity.MyEventListActivity;
import com.valreria.o2o.activity.MyOrderActivity;
import com.valreria.o2o.activity.MyRebateActivity;
import com.valreria.o2o.activity.MyRedEnvelopeActivity;
import com.valreria.o2o.activity.MyYouhuiListActivity;
import com.valreria.o2o.activity.NewMyHuatou;
import com.valreria.o2o.activity.NewMyInviteUserActivity;
import com.valreria.o2o.activity.NewMyInviteUserJoinActivity;
import com.valreria.o2o.activity.NewMyRebateInfoActivity;
import com.valreria.o2o.activity.SetActivity;
import com.valreria.o2o.activity.ShopCartActivity;
import com.valreria.o2o.activity.ShoperRuzhuActivity;
import com.valreria.o2o.activity.ShouyiActivity;
import com.valreria.o2o.activity.UpgradeJoinUserPayActivity;
import com.valreria.o2o.activity.UploadUserHeadActivity;
import com.valreria.o2o.adapter.Grid1Adapter;
import com.valreria.o2o.adapter.Grid2Adapter;
import com.valreria.o2o.adapter.Grid3Adapter;
import com.valreria.o2o.adapter.GridAdapter;
import com.valreria.o2o.app.App;
import com.valreria.o2o.common.ImageLoaderManager;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.customview.MyGridView;
import com.valreria.o2o.dao.LocalUserModelDao;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.Friend_linksModel;
import com.valreria.o2o.model.GridviewModel;
import com.valreria.o2o.model.GridviewitemModel;
import com.valreria.o2o.model.OnlineKfModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.ShowYazhouModel;
import com.valreria.o2o.model.User_center_indexActModel;
import com.valreria.o2o.utils.DisplayUtil;
import com.valreria.o2o.work.AppRuntimeWorker;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.zf.iosdialog.widget.MyAlertDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class NewMyFragment extends BaseFragment
{
    /**
     * Last parsed grid layout, from the cache or the network.
     */
    public GridviewModel actModel;
    /**
     * Editor for the "grid_data" preferences. spGridview creates it before calling
     * requestGridview, whose success callback writes the raw reply through it.
     */
    SharedPreferences.Editor edt;
    @ViewInject(R.id.ll_user_info)
    private LinearLayout mLl_user_info = null;
    /**
     * Handle of the in-flight account request, kept so a newer requestMyAccount can cancel it
     * before starting another.
     */
    private HttpHandler<String> mHttpHandler;
    @ViewInject(R.id.iv_user_avatar)
    private ImageView mIv_user_avatar = null;
    /**
     * Set only after a successful account reply; clickScore and clickBalance do nothing while it
     * is null.
     */
    private User_center_indexActModel user_center_indexActModel;
    @ViewInject(R.id.ratingbar)
    private RatingBar ratingBar;
    @ViewInject(R.id.ratingbar_name)
    private TextView ratingbar_name;
    @ViewInject(R.id.level_name)
    private TextView level_name;
    @ViewInject(R.id.frag_home_new_ptrsv_all)
    private PullToRefreshScrollView mPtrsvAll;
    @ViewInject(R.id.frag_my_account_tv_username)
    private TextView mTvUsername = null;
    @ViewInject(R.id.frag_my_account_tv_balance)
    private TextView mTvBalance = null;
    @ViewInject(R.id.frag_my_account_tv_user_score)
    private TextView mTv_user_score = null;
    @ViewInject(R.id.register_time)
    private TextView register_time;
    @ViewInject(R.id.gridView)
    private MyGridView gridView = null;
    private GridAdapter gridAdapter;
    @ViewInject(R.id.gridView1)
    private MyGridView gridView1 = null;
    private Grid1Adapter grid1Adapter;
    @ViewInject(R.id.gridView2)
    private MyGridView gridView2 = null;
    private Grid2Adapter grid2Adapter;
    @ViewInject(R.id.gridView3)
    private MyGridView gridView3 = null;
    private Grid3Adapter grid3Adapter;
    /**
     * Backing list for grid3Adapter. It holds a copy of showModelList's elements, so click positions
     * match showModelList indexes.
     */
    private List<Friend_linksModel> grid3list = new ArrayList<Friend_linksModel>();
    /**
     * The link list from the latest friend_links reply, read by position in clickHuifu,
     * clickHuiyan, clickHuiC, clickMinS and clickYaZ. It is null until the first such reply.
     */
    private List<Friend_linksModel> showModelList;
    @ViewInject(R.id.left_rl)
    private RelativeLayout leftRl;
    @ViewInject(R.id.right_rl)
    private RelativeLayout rightRl;
    /**
     * Holds is_uc_top from the last successful account reply.
     */
    private int isShow = 1;
    private PhotoHandler mPhotoHandler;
    //获取后台最新在线客服
    private String url;
    /**
     * Online-support switch from the last uc_talk reply. It starts at -1, so only a reply carrying
     * 0 stops the title's right item from opening the support page.
     */
    private int kfShow = -1;
    /**
     * Backing lists for grid2Adapter, gridAdapter and grid1Adapter. setGridData clears and refills
     * them in place, so the adapters keep the same list objects.
     */
    private List<GridviewitemModel> gridmodel2 = new ArrayList<GridviewitemModel>();
    private List<GridviewitemModel> gridmodel = new ArrayList<GridviewitemModel>();
    private List<GridviewitemModel> gridmodel1 = new ArrayList<GridviewitemModel>();
    private SharedPreferences sp;
    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        setmTitleType(Constant.TitleType.TITLE);
        return setContentView(R.layout.new_frag_my);
    }
    @Override
    protected void init() {
        // The balance and score tiles each take half the screen width at 50 dp tall. On a 1080 px
        // wide screen that is 540 px each, and every grid column below is 1080 / 3 = 360 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                DisplayUtil.getScreenMetrics(getActivity()).x / 2,
                DisplayUtil.dip2px(getActivity(), 50));
        leftRl.setLayoutParams(params);
        rightRl.setLayoutParams(params);
        gridView.setColumnWidth(DisplayUtil.getScreenMetrics(getActivity()).x / 3);
        // Each adapter is bound to a list field that is later refilled in place, so
        // notifyDataSetChanged is enough to redraw it.
        gridAdapter = new GridAdapter(getActivity(), gridmodel);
        gridView.setAdapter(gridAdapter);
        gridView1
                .setColumnWidth(DisplayUtil.getScreenMetrics(getActivity()).x / 3);
        grid1Adapter = new Grid1Adapter(getActivity(), gridmodel1);
        gridView1.setAdapter(grid1Adapter);
        gridView2.setColumnWidth(DisplayUtil.getScreenMetrics(getActivity()).x / 3);
        grid2Adapter = new Grid2Adapter(getActivity(), gridmodel2);
        gridView2.setAdapter(grid2Adapter);
        gridView3 .setColumnWidth((DisplayUtil.getScreenMetrics(getActivity()).x) / 3);
        grid3Adapter = new Grid3Adapter(getActivity(), grid3list);
        gridView3.setAdapter(grid3Adapter);
        // Views and adapters must exist before the click and pull-to-refresh listeners are
        // attached, so these calls come last.
        initTitle();
        registeClick();
        initPhotoHandler();
        initPullToRefreshScrollView();
    }
    private void registeClick() {
        mIv_user_avatar.setOnClickListener(this);
        mLl_user_info.setOnClickListener(this);
        leftRl.setOnClickListener(this);
        rightRl.setOnClickListener(this);
        // Shared by the three layout grids, whose items come from the cached or fetched grid
        // reply, so the method to run arrives as data.
        AdapterView.OnItemClickListener gridClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The item's key names the click handler it calls; an unknown key does nothing.
                String key = ((GridviewitemModel) parent.getItemAtPosition(position)).getKey();
                try {
                    // Only keys starting with "click" are looked up. getDeclaredMethod with no
                    // parameter types matches only no-argument methods of this class, including
                    // private ones once setAccessible is called. For example, key "clickMyOrder"
                    // runs clickMyOrder and opens the order list, while "clickHuifu" finds no
                    // match because that method takes a position. Renaming a click method
                    // therefore breaks the grid item whose key names it.
                    if (key != null && key.startsWith("click")) {
                        Method handler = NewMyFragment.class.getDeclaredMethod(key);
                        handler.setAccessible(true);
                        handler.invoke(NewMyFragment.this);
                    }
                } catch (NoSuchMethodException e) {
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
        gridView.setOnItemClickListener(gridClick);
        gridView1.setOnItemClickListener(gridClick);
        gridView2.setOnItemClickListener(gridClick);
        gridView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position,
                                    long id) {
                // Positions are fixed. Link 0 opens in ShoperRuzhuActivity, links 1 and 4 in the
                // web view, link 2 in ShoperRuzhuActivity with the huichuan flag, and link 3 in
                // the web view with isScreen set. A sixth or later link does nothing when tapped.
                switch (position) {
                    case 0:
                        clickHuifu(position);
                        break;
                    case 1:
                        clickHuiyan(position);
                        break;
                    case 2:
                        clickHuiC(position);
                        break;
                    case 3:
                        clickMinS(position);
                        break;
                    case 4:
                        clickYaZ(position);
                        break;

                }
            }
        });
    }
    /**
     * Takes no parameters, so a grid item keyed clickHuatou can reach it through the reflective
     * dispatcher.
     */
    protected void clickHuatou() {
        Intent intent =new Intent(getActivity(), NewMyHuatou.class);

        startActivity(intent);
    }
    protected void clickHuiyan(int position) {
        // Title and link both come from the link list at the tapped position.
        Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
        intent.putExtra("extra_title", showModelList.get(position).getTitle());
        intent.putExtra("extra_url", showModelList.get(position).getLink());
        startActivity(intent);
    }
    protected void clickHuifu(int position) {
        Intent intent =new Intent(getActivity(), ShoperRuzhuActivity.class);
        intent.putExtra("extra_title", showModelList.get(position).getTitle());
        intent.putExtra("extra_url", showModelList.get(position).getLink());
        startActivity(intent);
    }
    /**
     * 根据包名跳转到相应的应用程序
     *
     * @param packagename
     */
    @SuppressWarnings("unused")
    private void doStartApplicationWithPackageName(String packagename) {
        // 通过包名获取此APP详细信息，包括Activities、services、versioncode、name等等
        PackageInfo packageinfo = null;
        try {
            // Flags 0 requests only basic package info. A package that is not installed lands in
            // the catch and leaves packageinfo null, which ends the method below.
            packageinfo = App.getApplication().getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageinfo == null) {
            return;
        }
        // 创建一个类别为CATEGORY_LAUNCHER的该包名的Intent
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(packageinfo.packageName);
        // 通过getPackageManager()的queryIntentActivities方法遍历
        List<ResolveInfo> resolveinfoList = App.getApplication().getPackageManager().queryIntentActivities(resolveIntent, 0);
        // Takes the first launcher activity the package manager reports for that package. Its
        // package and class name then form an explicit component for the launch intent.
        ResolveInfo resolveinfo = resolveinfoList.iterator().next();
        if (resolveinfo != null) {
            // packagename = 参数packname
            String packageName = resolveinfo.activityInfo.packageName;
            // 这个就是我们要找的该APP的LAUNCHER的Activity[组织形式：packagename.mainActivityname]
            String className = resolveinfo.activityInfo.name;
            // LAUNCHER Intent
            Intent intent2 = new Intent(Intent.ACTION_MAIN);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            // 设置ComponentName参数1:packagename参数2:MainActivity路径
            ComponentName cn = new ComponentName(packageName, className);
            intent2.setComponent(cn);
            getActivity().startActivity(intent2);
        }
    }
    /**
     * 下载提示框
     *
     */
    private void showDownloadDialog(String title, String msg, final String url) {
        // Cancel has an empty listener, so it only closes the dialog. Confirm hands url to
        // whatever app handles ACTION_VIEW for it.
        MyAlertDialog dialog = new MyAlertDialog(getActivity()).builder()
                .setTitle(title).setMsg(msg).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                    }
                });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });
        dialog.show();
    }
    /**
     * Uses a fixed title and registration page instead of values from the link list. Having no
     * parameters, it can be reached by a grid key.
     */
    protected void clickRuzhu() {
        Intent intent =new Intent(getActivity(), ShoperRuzhuActivity.class);
        intent.putExtra("extra_title", "商家入驻");
        intent.putExtra("extra_url", "http://shop.example/biz.php?ctl=user&act=wap_register");
        startActivity(intent);
    }
    public void requestMyAccount() {
        // Skipped entirely when no local user is stored, so the header keeps its last content.
        if (LocalUserModelDao.queryModel() != null) {
            // Cancelling the previous request keeps a slower, older reply from overwriting a newer
            // one.
            if (mHttpHandler != null) {
                mHttpHandler.cancel();
            }
            RequestModel model = new RequestModel();
            model.putCtl("user_center");
            model.putUser();
            SDRequestCallBack<User_center_indexActModel> handler = new SDRequestCallBack<User_center_indexActModel>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // Inside this callback, actModel is the reply parsed as
                    // User_center_indexActModel, as the bindData call requires. Only status 1
                    // updates the header; any other status leaves it untouched.
                    if (actModel.getStatus() == 1) {
                        bindData(actModel);
                        isShow = actModel.getIs_uc_top();
                        // Assigned after binding, which makes the balance and score taps active.
                        user_center_indexActModel = actModel;
                    }
                }
                @Override
                public void onFinish() {
                }
            };
            mHttpHandler = InterfaceServer.getInstance().requestInterface(model, handler);
        }
    }
    /**
     * 绑定用户中心数据
     */
    protected void bindData(User_center_indexActModel actModel) {
        SDViewBinder.setImageView(actModel.getUser_avatar(), mIv_user_avatar, ImageLoaderManager.getOptionsNoCacheNoResetViewBeforeLoading());
        // Each text binder falls back to the given placeholder when the value is missing.
        SDViewBinder.setTextView(mTvUsername, actModel.getUser_name(), "未找到");
        SDViewBinder.setTextView(mTvBalance, actModel.getUser_money_format(), "未找到");
        SDViewBinder.setTextView(mTv_user_score, actModel.getUser_score(), "未找到");
        SDViewBinder.setTextView(level_name, actModel.getLevel_name(), "未找到");
        // create_time is a numeric string of epoch seconds; a non-numeric value, or one beyond int
        // range, throws NumberFormatException. The value is widened to long before multiplying by
        // 1000, because 1,500,000,000 × 1000 would overflow int. As a long it gives
        // 1,500,000,000,000 ms, formatted as yyyy-MM-dd in the device's default time zone.
        int createTime=Integer.parseInt(actModel.getCreate_time());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date((long)createTime*1000);
        SDViewBinder.setTextView(register_time, "注册时间:"+sdf.format(date), "未找到");
        // Level 0 hides the bar. Any other level sets both the star count and the rating to that
        // level with whole-star steps, so level 3 shows three full stars.
        if (actModel.getHm_level() == 0) {
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setNumStars(actModel.getHm_level());
            ratingBar.setRating(actModel.getHm_level());
            ratingBar.setStepSize(1);
        }

    }

    private void initTitle() {
        mTitle.setMiddleTextTop("我的");
        // Inside MainActivity the title shows no back arrow (resource 0); elsewhere it shows one.
        if (getActivity() instanceof MainActivity) {
            mTitle.setLeftImageLeft(0);

        } else {
            mTitle.setLeftImageLeft(R.drawable.ic_arrow_left_white);
        }
        mTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Two consecutive title taps form a pair: the first stores startTime, and the
                // second stores endTime and resets the flag. Taps at 1000 and 1200 ms differ by
                // 200 < 350, so the page scrolls to the top and refreshes. Taps 500 ms apart do
                // nothing, and the next tap starts a new pair.
                if (doubleFlag) {
                    startTime = System.currentTimeMillis();
                    doubleFlag = false;
                } else {
                    endTime = System.currentTimeMillis();
                    doubleFlag =true;
                    // 双击标题栏：滚动到顶部并刷新
                    if (endTime-startTime<350) {
                        // Posting to the scroll view runs the scroll and refresh after pending
                        // work already queued on the UI thread.
                        mPtrsvAll.getRefreshableView().post(new Runnable() {
                            @Override
                            public void run() {
                                mPtrsvAll.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
                                refreshMyAccountFragment();
                            }
                        });
                    }
                }

            }
        });
    }
    @Override
    public void onCLickRight_SDTitleSimple(SDTitleItem v, int index)
    {
        // Opens the support page in ShoperRuzhuActivity with the url from the last uc_talk reply.
        if(kfShow != 0){
            Intent intent =new Intent(getActivity(), ShoperRuzhuActivity.class);
            intent.putExtra("extra_title", "在线客服");
            intent.putExtra("extra_url", url);
            startActivity(intent);
        }

    }

    private void onLineKf() {
        RequestModel model = new RequestModel();
        // Asks the uc_talk address action whether online support is shown and which url it uses.
        model.putAct("address");
        model.putCtl("uc_talk");
        SDRequestCallBack<OnlineKfModel> handler = new SDRequestCallBack<OnlineKfModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // kfShow is stored first, so onCLickRight_SDTitleSimple reads this reply's switch.
                // Both branches create exactly one right title item: is_show 1 labels it and
                // stores the url, and any other value leaves it with a blank label.
                kfShow = actModel.getIs_show();
                if (actModel.getIs_show() == 1) {
                    mTitle.initRightItem(1);
                    mTitle.getItemRight(0).setTextBot("在线客服");
                    url = actModel.getUrl();
                } else {
                    mTitle.initRightItem(1);
                    mTitle.getItemRight(0).setTextBot("");
                }

            }
            @Override
            public void onFinish() {
                SDDialogManager.dismissProgressDialog();
            }
        };
        InterfaceServer.getInstance().requestInterface(model, handler);
    }

    /**
     * 初始化拍照获取类
     */
    private void initPhotoHandler() {
        // PhotoHandler is given this fragment, and onActivityResult below forwards results to it,
        // which lets its listener fire.
        mPhotoHandler = new PhotoHandler(this);
        mPhotoHandler.setmListener(new PhotoHandler.PhotoHandlerListener() {
            @Override
            public void onResultFromCamera(File file) {
                // Camera and album results take the same path: an existing file's absolute path
                // goes to UploadUserHeadActivity. A null or missing file is ignored without a
                // message.
                if (file != null && file.exists()) {
                    Intent intent = new Intent(getActivity(), UploadUserHeadActivity.class);
                    intent.putExtra("EXTRA_IMAGE_URL", file.getAbsolutePath());
                    startActivity(intent);
                }
            }

            @Override
            public void onResultFromAlbum(File file) {
                if (file != null && file.exists()) {
                    Intent intent = new Intent(getActivity(), UploadUserHeadActivity.class);
                    intent.putExtra("EXTRA_IMAGE_URL", file.getAbsolutePath());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Failure messages from PhotoHandler are shown as a toast exactly as given.
                SDToast.showToast(msg);
            }
        });
    }
    @Override
    public void onClick(View v) {
        // Dispatches by view identity among the four views registered in registeClick; any other
        // view is ignored.
        if (v == mIv_user_avatar) {
            clickUserAvatar();
        } else if (v == mLl_user_info) {
            clickUserInfo();
        } else if (v == leftRl) {
            clickBalance();
        } else if (v == rightRl) {
            clickScore();
        }
    }

    protected void clickMinS(int position) {
        Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
        intent.putExtra("extra_title", showModelList.get(position).getTitle());
        intent.putExtra("extra_url", showModelList.get(position).getLink());
        // Same extras as clickYaZ, plus isScreen set to true.
        intent.putExtra("isScreen", true);
        startActivity(intent);
    }
    protected void clickYaZ(int position) {
        Intent intent = new Intent(getActivity(), AppWebViewActivity.class);
        intent.putExtra("extra_title", showModelList.get(position).getTitle());
        intent.putExtra("extra_url", showModelList.get(position).getLink());
        startActivity(intent);
    }
    protected void clickHuiC(int position) {
        Intent intent =new Intent(getActivity(), ShoperRuzhuActivity.class);
        intent.putExtra("extra_title", showModelList.get(position).getTitle());
        // The huichuan flag is the only difference from clickHuifu's extras.
        intent.putExtra("flag", "huichuan");
        intent.putExtra("extra_url", showModelList.get(position).getLink());
        startActivity(intent);
    }
    /**
     * Double-tap state for the title bar; true means the next tap is the first of a pair.
     */
    public boolean doubleFlag = true;
    public long startTime = 0;
    public long endTime = 0;
    private void initPullToRefreshScrollView() {
        // Only pulling down from the top refreshes; the pull-up callback is empty.
        mPtrsvAll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPtrsvAll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The spinner stops in requestGridview's onFinish, so a pull completes when the
                // grid request ends, whatever the other three requests do.
                refreshMyAccountFragment();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
        // PullToRefreshScrollView滚动到顶部
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mPtrsvAll.getRefreshableView().fullScroll(ScrollView.FOCUS_UP);
            }
        }, 500);
    }
    private void clickScore() {
        if (user_center_indexActModel != null) {
            Intent intent = new Intent(getActivity(), ShouyiActivity.class);
            startActivity(intent);

        }
    }
    private void clickBalance() {
        if (user_center_indexActModel != null) {
            Intent intent = new Intent(getActivity(), BalanceDetailsActivity.class);
            // Passes the balance as currently displayed: the formatted text or the placeholder,
            // not a number.
            intent.putExtra("money", mTvBalance.getText().toString());
            intent.putExtra("user_avatar", user_center_indexActModel.getUser_avatar());
            startActivity(intent);

        }
    }
    /**
     * A grid target. Like the other no-argument click methods below, it runs when an item's key
     * equals its name.
     */
    private void clickGroupVoucher() {
        startActivity(new Intent(getActivity(), MyCouponListActivity.class));
    }
    private void clickGoupCoupons() {
        startActivity(new Intent(getActivity(), MyYouhuiListActivity.class));
    }
    private void clickUpdateGrade() {
        Intent intent = new Intent(getActivity(), UpgradeJoinUserPayActivity.class);
        startActivity(intent);
    }
    private void clickUserInfo() {
        Intent intent = new Intent(getActivity(), MyAccountActivity.class);
        startActivity(intent);
    }
    private void clickMyOrder() {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        startActivity(intent);
    }
    private void clickMyFriendCircle() {
        // Does nothing when signed out; otherwise passes the stored user's id.
        if(AppRuntimeWorker.isLogin()) {
            Intent intent = new Intent(getActivity(), FriendCircleActivity.class);
            intent.putExtra("extra_id",
                    LocalUserModelDao.queryModel().getUser_id());
            startActivity(intent);
        }
    }
    private void clickMyComment() {
        startActivity(new Intent(getActivity(), MyCommentActivity.class));
    }
    private void clickMyEvent() {
        Intent intent = new Intent(getActivity(), MyEventListActivity.class);
        startActivity(intent);
    }
    private void clickCollect() {
        startActivity(new Intent(getActivity(), MyCollectionActivity.class));
    }
    private void clickShopping_cart() {
        startActivity(new Intent(getActivity(), ShopCartActivity.class));
    }
    private void clickMyRedEnvelope() {
        Intent intent = new Intent(getActivity(), MyRedEnvelopeActivity.class);
        startActivity(intent);
    }
    private void clickMyInviteUser() {
        SDActivityUtil.startActivity(getActivity(), NewMyInviteUserActivity.class);
    }

    private void clickMyInviteUserJoin() {
        SDActivityUtil.startActivity(getActivity(), NewMyInviteUserJoinActivity.class);
    }
    private void clickMyRebate() {
        SDActivityUtil.startActivity(getActivity(), MyRebateActivity.class);
    }
    private void clickMyRebateInfo() {
        SDActivityUtil.startActivity(getActivity(), NewMyRebateInfoActivity.class);
    }
    protected void clickMyCapture() {
        SDActivityUtil.startActivity(getActivity(), MyCaptureActivity.class);
    }
    private void clickCharge() {
        Intent intent = new Intent(getActivity(), ChargePayActivity.class);
        startActivity(intent);
    }
    protected void clickSet() {
        Intent intent = new Intent(getActivity(), SetActivity.class);
        startActivity(intent);
    }
    private void clickUserAvatar() {
        SDDialogMenu dialog = new SDDialogMenu(getActivity());
        // Menu index 0 takes a photo with the camera and index 1 picks one from the album. Both
        // results arrive in the PhotoHandler listener.
        String[] arrItem = { "拍照", "从手机相册选择" };
        SDSimpleTextAdapter<String> adapter = new SDSimpleTextAdapter<String>(
                Arrays.asList(arrItem), getActivity());
        dialog.setAdapter(adapter);
        dialog.setmListener(new SDDialogMenu.SDDialogMenuListener() {

            @Override
            public void onItemClick(View v, int index, SDDialogMenu dialog) {
                switch (index) {
                    case 0:
                        // 拍照
                        mPhotoHandler.getPhotoFromCamera();
                        break;
                    case 1:
                        // 从手机相册选择
                        mPhotoHandler.getPhotoFromAlbum();
                        break;

                }
            }

            @Override
            public void onDismiss(SDDialogMenu dialog) {
            }

            @Override
            public void onCancelClick(View v, SDDialogMenu dialog) {
            }
        });
        dialog.showBottom();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show, but refreshMyAccountFragment checks isHidden, so only
        // becoming visible starts requests.
        refreshMyAccountFragment();
    }
    @Override
    public void onResume() {
        // Refreshes before super.onResume. The same isHidden check applies, so a fragment resumed
        // while hidden loads nothing.
        refreshMyAccountFragment();
        super.onResume();
    }
    private void refreshMyAccountFragment() {
        if (!isHidden()) {

            // These four requests run in parallel, with no ordering between their replies.
            requestMyAccount();
            onLineKf();//在线客服
            requestShowYazhou();
            spGridview();
        }
    }
    private void spGridview() {
        // The "data" key holds the raw JSON body of the last grid reply accepted by
        // requestGridview.
        sp = App.getApplication().getSharedPreferences("grid_data", Context.MODE_PRIVATE);
        edt = sp.edit();
        // A cached copy draws the grids at once, before the network reply arrives. With no cache,
        // the grids stay as they were until requestGridview succeeds.
        if (!TextUtils.isEmpty(sp.getString("data",null))) {
            actModel =parseResponseInfo(sp.getString("data",null));
            setGridData(actModel);
        }
        // Runs even after a cache hit, so a newer server layout replaces the cached one.
        requestGridview();
    }
    /**
     * center_info must hold at least three groups. Group 0 fills gridmodel2 (grid2Adapter), group 1
     * fills gridmodel (gridAdapter), and group 2 fills gridmodel1 (grid1Adapter). Fewer groups throw
     * IndexOutOfBoundsException.
     */
    private void setGridData(GridviewModel actModel) {
        // Clearing first means repeated refreshes replace items instead of appending them. The
        // link grid is not touched here.
        gridmodel2.clear();
        gridmodel.clear();
        gridmodel1.clear();
        gridmodel2
                .addAll(actModel.getCenter_info().get(0));
        gridmodel.addAll(actModel.getCenter_info().get(1));
        gridmodel1
                .addAll(actModel.getCenter_info().get(2));
        gridAdapter.notifyDataSetChanged();
        grid2Adapter.notifyDataSetChanged();
        grid1Adapter.notifyDataSetChanged();
    }
    private GridviewModel parseResponseInfo(String data) {
        // fastjson maps the JSON body onto GridviewModel by property names.
        return JSON.parseObject(data,GridviewModel.class);
    }
    private void requestGridview() {
        RequestModel model = new RequestModel();
        model.putCtl("user_center");
        model.putAct("index");
        SDRequestCallBack<GridviewModel> handler = new SDRequestCallBack<GridviewModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An empty body, or one without the three grid groups, leaves the grids and the
                // cache unchanged.
                if (!TextUtils.isEmpty(responseInfo.result) && actModel.getCenter_info() != null
                        && actModel.getCenter_info().size() >= 3) {

                    setGridData(actModel);
                    // Only a reply that passed the check above is cached. commit writes
                    // synchronously before returning.
                    edt.putString("data",responseInfo.result);
                    edt.commit();
                }
            }
            @Override
            public void onFinish() {
                // Ends the pull-to-refresh spinner however the request ends, including after a
                // reply that failed the check.
                mPtrsvAll.onRefreshComplete();
            }
        };
        InterfaceServer.getInstance().requestInterface(model, handler);

    }
    private void requestShowYazhou() {
        RequestModel model = new RequestModel();
        model.putCtl("user_center");
        // friend_links feeds the fourth grid and the position-based click handlers.
        model.putAct("friend_links");
        SDRequestCallBack<ShowYazhouModel> handler = new SDRequestCallBack<ShowYazhouModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // showModelList keeps the server's list for the click handlers. grid3list gets its
                // elements for the adapter. A reply without a list leaves both as they were.
                if (actModel.getFriend_links() != null) {
                    showModelList = actModel.getFriend_links();
                    grid3list.clear();
                    grid3list.addAll(showModelList);
                    grid3Adapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onFinish() {
            }
        };
        InterfaceServer.getInstance().requestInterface(model, handler);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets PhotoHandler turn camera or album results into its listener calls before the base
        // class handles the result.
        mPhotoHandler.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDestroy() {
        // Removes the photo files PhotoHandler kept from camera captures once the fragment is
        // destroyed.
        mPhotoHandler.deleteTakePhotoFiles();
        super.onDestroy();
    }
}
