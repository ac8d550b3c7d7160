/*
 * Loads and shows a four-number summary: a total plus three counts labelled one, two and three.
 * Creating the screen sets the title bar and layout and starts a refresh. Each pull-down sends a
 * single request with no paging. The success callback parses the raw JSON response by hand, puts
 * page_title in the title bar and writes the nested list values into the injected text views. A
 * progress dialog is shown for the length of the request.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.dialog.SDDialogManager;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valreria.o2o.R;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_upgrade_noticeActModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下级花型界面
 */
public class XiajiHuaxingActivity extends BasePullToRefreshScrollViewActivity {

    @ViewInject(R.id.total_tv)
    private TextView total;
    @ViewInject(R.id.one_total_tv)
    private TextView oneTotal;
    @ViewInject(R.id.two_total_tv)
    private TextView twoTotal;
    @ViewInject(R.id.three_total_tv)
    private TextView threeTotal;
    @ViewInject(R.id.total_ly)
    private LinearLayout total_ly;
    @ViewInject(R.id.one_total_ly)
    private LinearLayout one_total_ly;
    @ViewInject(R.id.two_total_ly)
    private LinearLayout two_total_ly;
    @ViewInject(R.id.three_total_ly)
    private LinearLayout three_total_ly;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitleType(Constant.TitleType.TITLE);
        setContentView(R.layout.act_xiajihuaxing);
        setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshScrollView refreshView) {
        super.onPullDownToRefresh(refreshView);
        // Every pull-down reloads the whole summary, because there is no page state to reset or
        // advance.
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        RequestModel model = new RequestModel();
        // The ctl and act values together select which server interface answers the request.
        model.putCtl("huatou");
        model.putAct("fan_num");
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_upgrade_noticeActModel>() {
            @Override
            public void onStart() {
                // The dialog opened here is closed in onFinish.
                SDDialogManager.showProgressDialog("");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                try {
                    // The raw result string is parsed directly, so the typed model named in the
                    // callback is not read in this method.
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String list = jsonObject.getString("list");
                    String title = jsonObject.getString("page_title");
                    // The title is set before the list is parsed, so it stays shown even if the
                    // list part turns out to be malformed.
                    mTitle.setMiddleTextTop(title);

                    // getString on a nested object returns its JSON text, which is parsed again
                    // here. For example, {"list":{"total":"12","one":"5","two":"4","three":"3"}}
                    // puts 12 in total_tv and 5 in one_total_tv.
                    JSONObject listData = new JSONObject(list);

                    // A missing key throws at that point, so views later in this sequence keep the
                    // text they already had.
                    total.setText(listData.getString("total"));
                    oneTotal.setText(listData.getString("one"));
                    twoTotal.setText(listData.getString("two"));
                    threeTotal.setText(listData.getString("three"));

                    onRefreshComplete();


                } catch (JSONException e) {
                    // A parse error is only printed, and the user gets no message.
                    e.printStackTrace();
                }
                onRefreshComplete();
            }

            @Override
            public void onFinish() {
                onRefreshComplete();
                SDDialogManager.dismissProgressDialog();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                onRefreshComplete();
                super.onFailure(error, msg);
            }
        });

    }


}
