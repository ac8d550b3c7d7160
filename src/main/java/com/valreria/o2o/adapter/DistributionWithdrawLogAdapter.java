/*
 * Binds withdrawal log rows: the amount, the withdrawal type, the paid status and the creation
 * time, each put into its own text view. The type and the paid status use the model's formatted
 * getters, so the text mapping for those codes lives in the model, not here.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.ViewHolder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.DistributionWithdrawLogModel;

import java.util.List;

public class DistributionWithdrawLogAdapter extends SDSimpleAdapter<DistributionWithdrawLogModel> {
    public DistributionWithdrawLogAdapter(List<DistributionWithdrawLogModel> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_distribution_withdraw_log;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, DistributionWithdrawLogModel model) {
        TextView tv_money = ViewHolder.get(R.id.tv_money, convertView);
        TextView tv_withdraw_type = ViewHolder.get(R.id.tv_withdraw_type, convertView);
        TextView tv_status = ViewHolder.get(R.id.tv_status, convertView);
        TextView tv_time = ViewHolder.get(R.id.tv_time, convertView);

        // The amount and the time are shown exactly as the model returns them, with no formatting
        // in this adapter.
        SDViewBinder.setTextView(tv_money, model.getMoney());
        SDViewBinder.setTextView(tv_withdraw_type, model.getTypeFormat());
        SDViewBinder.setTextView(tv_status, model.getIs_paidFormat());
        SDViewBinder.setTextView(tv_time, model.getCreate_time());
    }
}
