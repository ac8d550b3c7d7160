/*
 * Lists invited users from the "uc_customer" controller, paged through the base fragment's
 * mPageModel. Each request carries the integer tag from the arguments and the string type, which
 * defaults to "pid". A subclass can assign another type before init to query a different relation.
 * Pull-down reloads page one and replaces the list, and pull-up appends the next page or shows "no
 * more data" when increment() refuses.
 */
package com.valreria.o2o.fragment;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyInviteUserAdapter;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.InviteUserModel;
import com.valreria.o2o.model.RequestModel;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class MyInviteUserFragment extends BasePullToRefreshListViewFragment {

    public static final String ARG_TAG = "arg_tag";
    public static final String ARG_TYPE = "arg_type";
    protected int tag;
    /**
     * Read only when requestData builds a request, so a subclass must set it before calling
     * super.init().
     */
    protected String type = "pid";
    private PullToRefreshListView mPtrlv_content;
    private MyInviteUserAdapter mAdapter;
    private List<InviteUserModel> mListModel = new ArrayList<>();

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_my_invite_user;
    }

    @Override
    protected void init() {
        mPtrlv_content = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
        // Read with Bundle.getInt, so a missing ARG_TAG sends tag 0.
        tag = getArguments().getInt(ARG_TAG);
        initPullToRefreshListView(mPtrlv_content);
        mAdapter = new MyInviteUserAdapter(mListModel, getActivity());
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
            onRefreshComplete();
        }
    }

    private void requestData(final boolean isLoadMore){
        RequestModel model = new RequestModel();
        model.putCtl("uc_customer");
        model.put("tag",tag);
        model.put("type",type);
        // Passes the whole page model here, where the rank screens pass getPage().
        model.putPage(mPageModel);
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_customer_indexActModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if(actModel.getStatus() == 1){
                    mPageModel.update(actModel.getPage());

                    SDViewUtil.updateAdapterByList(mListModel, actModel.getList(),
                            mAdapter, isLoadMore);
                }
                // The base callback's own onSuccess still runs after the list update, and its
                // onFinish still runs after the refresh ends.
                super.onSuccess(responseInfo);
            }

            @Override
            public void onFinish() {
                onRefreshComplete();
                super.onFinish();
            }
        });

    }

}
