/*
 * Shows a paged list of nearby events from the "eventlist" controller, with both pull directions
 * enabled. The page state lives in a PageModel of its own, not in a base class. Each request sends
 * the user, city, location, screen location, cate_id and the current page. requestEvents clears
 * the list on a first-page load and appends on load-more, then passes the list to the adapter.
 * onFinish stops the spinner and shows the empty image when the list is empty.
 */
package com.valreria.o2o.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.EventListAdapter;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.EventModel;
import com.valreria.o2o.model.Events_indexActModel;
import com.valreria.o2o.model.PageModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class NearByEventsFragment extends BaseFragment {

    @ViewInject(R.id.frag_nearby_discount_lv)
    private PullToRefreshListView mPtrlvEvents = null;
    @ViewInject(R.id.frag_nearby_discount_iv_empty)
    private ImageView mIvEmpty = null;

    private List<EventModel> mlistModel = new ArrayList<>();
    private EventListAdapter mAdapter = null;

    /**
     * Sent as the cate_id parameter; nothing in this class assigns it, so every request carries 0.
     */
    private int cate_id;

    /**
     * resetPage() and increment() on this model decide which page requestEvents asks for.
     */
    private PageModel mPage = new PageModel();

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        return setContentView(R.layout.frag_nearby_discount);
    }

    @Override
    protected void init() {
        bindDefaultData();
        initPullListView();
    }


    private void bindDefaultData() {
        mAdapter = new EventListAdapter(mlistModel, getActivity());
        mPtrlvEvents.setAdapter(mAdapter);
    }

    //获取本地活动数据
    protected void requestEvents(final boolean isLoadMore) {
        RequestModel model = new RequestModel();
        model.putCtl("eventlist");
        model.putUser();
        model.putCityId();
        model.putLocationScreen();
        model.putLocation();
        model.put("cate_id", cate_id);
        model.putPage(mPage.getPage());
        SDRequestCallBack<Events_indexActModel> handler = new SDRequestCallBack<Events_indexActModel>() {
            // An empty failure handler leaves only onFinish to run, so the rows shown before stay
            // in place.
            @Override
            public void onFailure(HttpException error, String msg) {
            }

            @Override
            public void onFinish() {
                mPtrlvEvents.onRefreshComplete();
                SDViewUtil.toggleEmptyMsgByList(mlistModel, mIvEmpty);
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (actModel.getStatus() == 1) {
                    // Updated before the items are applied, so the next increment() uses this
                    // response's paging.
                    mPage.update(actModel.getPage());
                    // On a first-page load the old rows are dropped even if the item list then
                    // comes back null, which leaves the list empty and shows the empty image.
                    if(!isLoadMore){
                        mlistModel.clear();
                    }
                    if (actModel.getItem() != null) {
                        mlistModel.addAll(actModel.getItem());
                    }else {
                        // A null item list is treated as no more data, and on a load-more the rows
                        // already shown are kept.
                        SDToast.showToast("没有更多数据了");
                    }
                    mAdapter.updateData(mlistModel);
                }
            }
        };
        InterfaceServer.getInstance().requestInterface(model, handler);
    }

    private void initPullListView() {
        mPtrlvEvents.setMode(PullToRefreshBase.Mode.BOTH);
        mPtrlvEvents.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                mPage.resetPage();
                requestEvents(false);
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // When increment() reports no next page, no request is sent, so the spinner is
                // stopped here directly.
                if(!mPage.increment()){
                    SDToast.showToast("没有更多数据了");
                    mPtrlvEvents.onRefreshComplete();
                }else {
                    requestEvents(true);
                }

            }
        });
        // Shows the spinner and starts the first load with the page fresh.
        mPtrlvEvents.setRefreshing();
        requestEvents(false);
    }

}
