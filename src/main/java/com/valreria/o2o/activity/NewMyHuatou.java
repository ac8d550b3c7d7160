/*
 * Shows a pull-to-refresh screen whose titles, entry rows and big total all come from one server
 * request (ctl "huatou", act "huatou_num"). onCreate lays out the page, registers row clicks and
 * requests once, and each pull-down requests again. bindData fills the labels, stores the ranking
 * and hs fields, and hides any row whose title is empty. onClick reads those stored fields: the
 * ranking row forwards them as extras, and the hs row shows a message dialog instead of navigating
 * while hs_status is 0. Until the first response is bound, those fields keep their initial values
 * of -1 and null.
 */
package com.valreria.o2o.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogConfirm;
import com.fanwe.library.dialog.SDDialogCustom;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.BuyHuatouActivity;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.customview.AnimTextView;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_upgrade_noticeActModel;
import com.valreria.radomtextview.RandomTextView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMyHuatou extends BasePullToRefreshScrollViewActivity {
    @ViewInject(R.id.tv_num)
    private RandomTextView tv_num;
    @ViewInject(R.id.tv_paihang)
    private TextView tv_paihang;
    @ViewInject(R.id.tv_myhuaxingtitle)
    private TextView tv_myhuaxingtitle;
    @ViewInject(R.id.tv_huasheng)
    private TextView tv_huasheng;
    @ViewInject(R.id.tv_buyhuaxing)
    private TextView tv_buyhuaxing;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_itemtitle)
    private TextView tv_itemtitle;
    @ViewInject(R.id.tv_huaping)
    private TextView tv_huaping;


    @ViewInject(R.id.ll)
    private LinearLayout ll;
    @ViewInject(R.id.tv_submit)
    private LinearLayout submit;
    @ViewInject(R.id.tv_huaxingrank)
    private LinearLayout huaxingrank;
    @ViewInject(R.id.tv_myhuaxing)
    private LinearLayout myhuaxing;
    @ViewInject(R.id.tv_xiajihuaxing)
    private LinearLayout tv_xiajihuaxing;
    @ViewInject(R.id.huasheng)
    private LinearLayout huasheng;
    @ViewInject(R.id.huaping)
    private LinearLayout ll_huaping;

    @ViewInject(R.id.mTvBig)
    private AnimTextView mTvBig;


    /**
     * Server flag "if_show", which is only passed on to the ranking screen; it stays -1 until a
     * response has been bound.
     */
    private int isShow = -1;
    private String rank_title1;
    private String rank_title2;
    private int is_rank;
    /**
     * Server "hs_status": 0 makes a tap on the hs row show hs_msg in a dialog. Any other value,
     * including the initial -1 before the first response, opens HuaShengActivity.
     */
    private int hs_status = -1;
    private String hs_msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitleType(Constant.TitleType.TITLE);
        setContentView(R.layout.act_huatou);

        // Creates one right title item and blanks its bottom text; bindData later sets the middle
        // title from the response.
        mTitle.initRightItem(1);
        mTitle.getItemRight(0).setTextBot("");

        // All listeners point at this activity, whose onClick dispatches by view id.
        registeClick();
        requestData();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
        super.onPullDownToRefresh(refreshView);
        requestData();
    }

    private void registeClick() {
        submit.setOnClickListener(this);
        myhuaxing.setOnClickListener(this);
        huaxingrank.setOnClickListener(this);
        tv_xiajihuaxing.setOnClickListener(this);
        huasheng.setOnClickListener(this);
        ll_huaping.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the six rows registered in registeClick reach this switch; ll and the text views
        // have no listener.
        switch (v.getId()) {
            case R.id.tv_submit:
                clickBuyHuatouActivity();
                break;
            case  R.id.tv_huaxingrank:
                clickHuaxingrank();
                break;
            case  R.id.tv_myhuaxing:
                clickMyHuaxingActivity();
                break;
            case R.id.tv_xiajihuaxing:
                clickxiajihuaxing();
                break;
            case R.id.huaping:
                clickHuaping();
                break;
            case R.id.huasheng:
                // With hs_status 0 the user only sees hs_msg. The dialog's listener callbacks are
                // empty, so no screen opens whichever button is pressed.
                if (hs_status == 0) {
                    SDDialogConfirm dialog_buy = new SDDialogConfirm();
                    dialog_buy.setTextCancel(null).setCancelable(false);
                    dialog_buy.setTextContent(hs_msg);
                    dialog_buy.setmListener(new SDDialogCustom.SDDialogCustomListener() {
                        @Override
                        public void onDismiss(SDDialogCustom dialog) {

                        }

                        @Override
                        public void onClickConfirm(View v, SDDialogCustom dialog) {

                        }

                        @Override
                        public void onClickCancel(View v, SDDialogCustom dialog) {

                        }
                    }).show();
                } else {
                    clickHuasheng();
                }
                break;
        }
    }

    private void clickHuaping() {
        Intent intent = new Intent(this, HuapingActivity.class);
        startActivity(intent);
    }

    private void clickHuasheng() {
        Intent intent = new Intent(this, HuaShengActivity.class);
        startActivity(intent);
    }

    private void clickxiajihuaxing() {
        Intent intent = new Intent(this, XiajiHuaxingActivity.class);
        startActivity(intent);
    }

    private void clickHuaxingrank() {
        Intent intent = new Intent(this, HuaxingRankpaiHangActivity.class);
        // These are the values stored by bindData. Before the first response they are -1, null and
        // null.
        intent.putExtra("isShow", isShow);
        intent.putExtra("rank_title1", rank_title1);
        intent.putExtra("rank_title2", rank_title2);
        startActivity(intent);
    }

    private void clickMyHuaxingActivity() {
        Intent intent = new Intent(this, MyHuaxingActivity.class);
        startActivity(intent);
    }

    /**
     * 请求服务器数据
     */
    private void requestData() {
        RequestModel params = new RequestModel();
        params.putCtl("huatou");
        params.putAct("huatou_num");
        // The callback's model type parameter goes unused, because onSuccess parses the raw result
        // string itself.
        InterfaceServer.getInstance().requestInterface(params, new SDRequestCallBack<Uc_upgrade_noticeActModel>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A missing key or a malformed body throws partway through bindData. Labels set
                // before the failing key keep their new values and later ones stay unchanged,
                // while the refresh still completes.
                try {
                    JSONObject obj = new JSONObject(responseInfo.result);
                    bindData(obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onRefreshComplete();
            }

            @Override
            public void onFinish() {
                onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Completes the refresh before the base callback handles the failure.
                onRefreshComplete();
                super.onFailure(error, msg);
            }

        });
    }

    /**
     * getString and getInt throw JSONException when a key is absent, so every key read here must
     * be present. Each titleN both sets a label and decides whether its row is shown. For example,
     * title4 "" leaves tv_huasheng empty and hides the huasheng row, while title6 "" hides
     * tv_title itself.
     */
    private void bindData(JSONObject obj) throws JSONException {
        mTitle.setMiddleTextTop(obj.getString("page_title"));
        tv_title.setText(obj.getString("title6"));
        tv_itemtitle.setText(obj.getString("title3"));
        tv_paihang.setText(obj.getString("title1"));
        tv_myhuaxingtitle.setText(obj.getString("title2"));
        tv_huasheng.setText(obj.getString("title4"));
        tv_buyhuaxing.setText(obj.getString("title5"));
        tv_huaping.setText(obj.getString("title7"));

        hs_status = obj.getInt("hs_status");
        hs_msg = obj.getString("hs_msg");

        // getInt also accepts a numeric string such as "1". Any other value throws, which stops
        // binding before the rank titles and the total are set.
        isShow = obj.getInt("if_show");
        rank_title1 = obj.getString("rank_title1");
        rank_title2 = obj.getString("rank_title2");
        mTvBig.setText(obj.getString("ht_total_num"), true);
        // Only an empty string hides a row. A JSON null comes back from getString as the text
        // "null", so it counts as non-empty and its row stays visible.
        if (TextUtils.isEmpty(obj.getString("title6"))) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(obj.getString("title1"))) {
            huaxingrank.setVisibility(View.GONE);
        } else {
            huaxingrank.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(obj.getString("title2"))) {
            myhuaxing.setVisibility(View.GONE);
        } else {
            myhuaxing.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(obj.getString("title3"))) {
            tv_xiajihuaxing.setVisibility(View.GONE);
        } else {
            tv_xiajihuaxing.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(obj.getString("title7"))) {
            ll_huaping.setVisibility(View.GONE);
        } else {
            ll_huaping.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(obj.getString("title4"))) {
            huasheng.setVisibility(View.GONE);
        } else {
            huasheng.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(obj.getString("title5"))) {
            submit.setVisibility(View.GONE);
        } else {
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 花细数量变化分格显示
     */
    private void setCount(String num) {

        // Destroys any current state of tv_num before loading the new number, then sets an offset
        // of 0 and starts it again.
        tv_num.destroy();
        tv_num.setText(num);
        tv_num.setPianyilian(0);
        tv_num.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tv_num.destroy();
    }

    private void clickBuyHuatouActivity() {
        Intent intent = new Intent(this, BuyHuatouActivity.class);
        startActivity(intent);
    }
}
