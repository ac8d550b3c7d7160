/*
 * Shows one unpaged list of goods from the "huatou"/"hs_index" endpoint, with pull-down refresh
 * and a right title button that opens a web page described by the last response. init attaches the
 * adapter to mListModel before it starts the first request, so a response always lands in a list
 * that is already bound. A response with status 1 stores the whole model in mActmodel, sets the
 * page title and refills the list. The end of every request, whatever its status, stops the
 * spinner and toggles the empty layout.
 */
package com.valreria.o2o.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.activity.AppWebViewActivity;
import com.valreria.o2o.adapter.GoodsListAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.GoodsModel;
import com.valreria.o2o.model.HuashengModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class HuashengFragment extends BaseFragment {

    // view
    @ViewInject(R.id.frag_ecshop_list_ll_empty)
    private LinearLayout mLlEmpty = null;
    @ViewInject(R.id.frag_ecshop_list_ptrlv_content)
    private PullToRefreshListView mPtrlvContent = null;

    /**
     * Stays null until the first response with status 1; the right title button reads the
     * agreement title and URL from it.
     */
    private HuashengModel mActmodel;

    private GoodsListAdapter mAdapter = null;
    /**
     * This same list instance is handed to the adapter, so later updates change this list in place
     * through SDViewUtil.
     */
    private List<GoodsModel> mListModel = new ArrayList<>();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before setContentView so this screen gets a title bar; initTitle and every
        // successful response write to mTitle.
        setmTitleType(Constant.TitleType.TITLE);
        return setContentView(R.layout.huasheng_goods_list);
    }

    @Override
    protected void init() {
        initTitle();
        bindDefaultLvData();
        initPullRefreshLv();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Creates one right item, labelled "详情介绍" ("details"), whose clicks reach
        // onCLickRight_SDTitleSimple with index 0.
        mTitle.initRightItem(1);
        mTitle.getItemRight(0).setTextBot("详情介绍");
    }

    @Override
    public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
        // data not loaded yet
        if (mActmodel == null) {
            return;
        }
        Intent intent = new Intent(getActivity(),AppWebViewActivity.class);
        // AppWebViewActivity receives the title and URL under the keys extra_title and extra_url.
        intent.putExtra("extra_title",mActmodel.getAgreement_title());
        intent.putExtra("extra_url",mActmodel.getAgreement_url());
        startActivity(intent);
    }

    /**
     * 设置listview的adapter
     */
    private void bindDefaultLvData() {
        mAdapter = new GoodsListAdapter(mListModel, getActivity());
        mPtrlvContent.setAdapter(mAdapter);
    }

    /**
     * 初始化下拉刷新ListView
     */
    private void initPullRefreshLv() {
        // Pull-up is never enabled, so the empty onPullUpToRefresh is unreachable and the list has
        // no paging.
        mPtrlvContent.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPtrlvContent.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mPtrlvContent.setRefreshing();
        requestData();
    }

    protected void requestData() {
        RequestModel model = new RequestModel();
        model.putCtl("huatou");
        model.putAct("hs_index");

        SDRequestCallBack<HuashengModel> handler = new SDRequestCallBack<HuashengModel>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (actModel.getStatus() == 1) {
                    mActmodel = actModel;
                    mTitle.setMiddleTextTop(actModel.getPage_title());
                    // The last argument is false, the value the ranking fragments pass for a
                    // first-page load, so each response's items take the place of what the list
                    // held.
                    SDViewUtil.updateAdapterByList(mListModel, actModel.getItem(), mAdapter, false);
                }
            }

            @Override
            public void onFinish() {
                dealFinishRequest();
            }
        };

        InterfaceServer.getInstance().requestInterface(model, handler);
    }

    /**
     * 请求结束执行
     */
    protected void dealFinishRequest() {
        // Called from onFinish, so it also runs when the status is not 1; the empty layout then
        // reflects whatever the list still holds.
        mPtrlvContent.onRefreshComplete();
        SDViewUtil.toggleEmptyMsgByList(mListModel, mLlEmpty);
    }
}
