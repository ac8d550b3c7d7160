/*
 * Lists rebate rankings from the "uc_top"/"top_list" endpoint, paged through the base fragment's
 * mPageModel. The integer from ARG_TYPE goes out as the type parameter on every request, so the
 * caller's arguments decide which ranking this screen shows. Pull-down resets to the first page
 * and replaces the rows, while pull-up fetches the next page and appends it. onFinish ends the
 * refresh whether or not the status was 1.
 */
package com.valreria.o2o.fragment;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.MyRebateRankAdapter;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RebateRankModel;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.Uc_top_top_listActModel;
import com.lidroid.xutils.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

public class MyRebateRankFragment extends BasePullToRefreshListViewFragment {
    public static final String ARG_TYPE = "arg_type";
    protected int type;
    private PullToRefreshListView mPtrlv_content;
    private MyRebateRankAdapter mAdapter;
    private List<RebateRankModel> mListModel = new ArrayList<>();

    @Override
    protected int onCreateContentView() {
        return R.layout.frag_my_invite_user;
    }

    @Override
    protected void init() {
        mPtrlv_content = (PullToRefreshListView) findViewById(R.id.ptrlv_content);
        // A missing ARG_TYPE reads as 0, which is then sent as type 0.
        type = getArguments().getInt(ARG_TYPE);
        initPullToRefreshListView(mPtrlv_content);
        mAdapter = new MyRebateRankAdapter(mListModel, getActivity());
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
        if (mPageModel.increment()) {
            requestData(true);
        } else {
            SDToast.showToast("没有更多数据了");
            // This path makes no request, so the pull-up indicator has to be stopped here.
            onRefreshComplete();
        }
    }

    private void requestData(final boolean isLoadMore) {
        RequestModel model = new RequestModel();
        model.putCtl("uc_top");
        model.putAct("top_list");
        model.put("type", type);
        model.putPage(mPageModel);
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<Uc_top_top_listActModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (actModel.getStatus() == 1) {
                    // Page state is updated before the items are merged, so the next increment()
                    // sees this response's totals.
                    mPageModel.update(actModel.getPage());

                    SDViewUtil.updateAdapterByList(mListModel, actModel.getListRebateRank(),
                            mAdapter, isLoadMore);
                }
                // The shared callback's own success handling runs after the list update.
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
