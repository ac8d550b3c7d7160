/*
 * Works exactly like the rank list screen but queries the "huatou"/"e_rank" action. It uses the
 * same layout and adapter, and the same base-class paging: pull-down reloads page one and replaces
 * the rows, while pull-up appends the next page or shows "no more data" when increment() refuses.
 * Results are merged only when the status is 1, and onFinish always ends the refresh.
 */
package com.valreria.o2o.fragment;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.HuaxingRankAdapter;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.HuaxingRankListModel;
import com.valreria.o2o.model.HuaxingRankModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class HuaxingRankMoonFragment extends BasePullToRefreshListViewFragment{

    public static final String ARG_TYPE = "arg_type";
    protected int type;
    private PullToRefreshListView mPtrlv_content;
    private HuaxingRankAdapter mAdapter;
    private List<HuaxingRankListModel> mListModel = new ArrayList<>();

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_my_invite_user;
    }

    @Override
    protected void init() {
        mPtrlv_content = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
        // A missing ARG_TYPE reads as 0; type is stored but never sent with the request.
        type = getArguments().getInt(ARG_TYPE);
        initPullToRefreshListView(mPtrlv_content);
        mAdapter = new HuaxingRankAdapter(mListModel,getActivity());
        mPtrlv_content.setAdapter(mAdapter);
        setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshListView refreshView) {
        mPageModel.resetPage();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshListView refreshView) {
        if(mPageModel.increment()){
            requestData(true);
        }else {
            SDToast.showToast("没有更多数据了");
            // Since no request is made here, this call is the only thing that stops the pull-up
            // indicator.
            onRefreshComplete();
        }
    }

    private void requestData(final boolean isLoadMore){
        RequestModel model = new RequestModel();
        model.putCtl("huatou");
        model.putPage(mPageModel.getPage());
        model.putAct("e_rank");
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<HuaxingRankModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(actModel.getStatus() == 1){
                    // Updating the page before merging lets the next pull-up's increment() see
                    // this response's totals.
                    mPageModel.update(actModel.getPage());

                    SDViewUtil.updateAdapterByList(mListModel, actModel.getList(),
                            mAdapter, isLoadMore);
                }
            }

            @Override
            public void onFinish() {
                onRefreshComplete();
            }
        });

    }
}
