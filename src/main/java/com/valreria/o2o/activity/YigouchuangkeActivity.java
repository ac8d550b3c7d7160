/*
 * Shows a paged list of upgrade records under a header of summary texts. A pull-down resets the
 * page and asks for the first page. A pull-up moves to the next page, or stops with a toast when
 * there is none. Both paths go through requestData, which sends the page number from mPageModel.
 * When the status is 1, a successful response fills the header, updates the page state and merges
 * its list into mListModel through the adapter. A header pair, up_t4 and up_t5, is copied into
 * every list item so each row can show it.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.fanwe.library.utils.SDToast;
import com.fanwe.library.utils.SDViewUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valreria.o2o.R;
import com.valreria.o2o.adapter.YigouchuangkeAdapter;
import com.valreria.o2o.constant.Constant;
import com.valreria.o2o.http.InterfaceServer;
import com.valreria.o2o.http.SDRequestCallBack;
import com.valreria.o2o.model.RequestModel;
import com.valreria.o2o.model.YigouchuangkeModel;
import com.valreria.o2o.model.YigouchuangkelistModel;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购创客
 *
 */
public class YigouchuangkeActivity extends BasePullToRefreshListViewActivity {
    @ViewInject(R.id.ptrlv_content)
    private PullToRefreshListView mPtrlv_content;

    @ViewInject(R.id.tv_up_t1)
    private TextView tv_up_t1;
    @ViewInject(R.id.tv_up_t2)
    private TextView tv_up_t2;
    @ViewInject(R.id.tv_up_t3)
    private TextView tv_up_t3;
    @ViewInject(R.id.tv_up_total_num)
    private TextView tv_up_total_num;
    @ViewInject(R.id.tv_up_num)
    private TextView tv_up_num;
    @ViewInject(R.id.tv_luck_num)
    private TextView tv_luck_num;
    private YigouchuangkeAdapter mAdapter;
    /**
     * The same list instance is passed to the adapter in init and to updateAdapterByList, so the
     * field should not be reassigned.
     */
    private List<YigouchuangkelistModel> mListModel = new ArrayList<YigouchuangkelistModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setmTitleType(Constant.TitleType.TITLE);
        setContentView(R.layout.act_yigouchuangke);
        init();
    }

    private void init() {
        // The pull-to-refresh list is set up before the adapter is attached and the first refresh
        // is started.
        initPullToRefreshListView(mPtrlv_content);
        mAdapter = new YigouchuangkeAdapter(mListModel, this);
        mPtrlv_content.setAdapter(mAdapter);
        setRefreshing();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshListView refreshView) {
        // The page goes back to the first one, and false is passed so the response replaces the
        // rows instead of appending to them.
        mPageModel.resetPage();
        requestData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshListView refreshView) {
        // increment returns false when there is no further page. In that case the spinner is
        // stopped here, because no request will reach onFinish.
        if (mPageModel.increment()) {
            requestData(true);
        } else {
            onRefreshComplete();
            SDToast.showToast("没有更多数据了");
        }
    }

    private void requestData(final boolean isLoadMore) {
        RequestModel model = new RequestModel();
        model.putCtl("uc_customer");
        // The page number is read when the request is built, so the reset or increment must happen
        // before this call.
        model.putPage(mPageModel.getPage());
        model.putAct("upgrade_list");
        InterfaceServer.getInstance().requestInterface(model, new SDRequestCallBack<YigouchuangkeModel>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // When the status is not 1, the header, the page state and the rows are all left
                // as they were.
                if (actModel.getStatus() == 1) {
                    // bindData runs before the list is merged, so the copied up_t4 and up_t5
                    // values are already on the items when the rows are drawn.
                    bindData(actModel);
                    // The server's page info is stored here, and the next increment call checks
                    // against it.
                    mPageModel.update(actModel.getPage());
                    SDViewUtil.updateAdapterByList(mListModel, actModel.getList(), mAdapter, isLoadMore);
                }
            }

            @Override
            public void onFinish() {
                // The refresh is ended in onFinish rather than in onSuccess, so it also stops when
                // the status is not 1.
                onRefreshComplete();
            }
        });
    }

    /**
     * Fills the header views and then adds the header values to each list item in place.
     */
    private void bindData(YigouchuangkeModel actmodel) {
        mTitle.setMiddleTextTop(actmodel.getPage_title());
        tv_up_t1.setText(actmodel.getUp_t1());
        tv_up_t2.setText(actmodel.getUp_t2());
        tv_up_t3.setText(actmodel.getUp_t3());
        tv_up_total_num.setText(actmodel.getUp_total_num());
        tv_up_num.setText(actmodel.getUp_num());
        tv_luck_num.setText(actmodel.getLuck_num());
        // 外层的 up_t4、up_t5 复制到每个列表项
        if (actmodel.getList() != null) {
            for (YigouchuangkelistModel listmodel : actmodel.getList()) {
                listmodel.setUp_t4(actmodel.getUp_t4());
                listmodel.setUp_t5(actmodel.getUp_t5());
            }
        }
    }

}
