/*
 * Binds the delivery address list. Each row shows the consignee name, the mobile number and the
 * full address. It also shows or hides a default marker according to the model's is_default value.
 * A right arrow appears only when the adapter is built for managing addresses.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.ViewHolder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.Consignee_infoModel;

import java.util.List;

/**
 * 收货地址列表
 *
 */
public class DeliveryAddressAdapter extends SDSimpleAdapter<Consignee_infoModel> {

    /**
     * 是否是管理，true时显示右箭头
     */
    private boolean mIsManage;

    /**
     * The argument order is list, flag, activity, which is different from the other adapters'
     * list, activity order.
     */
    public DeliveryAddressAdapter(List<Consignee_infoModel> listModel, boolean isManage, Activity activity) {
        super(listModel, activity);
        mIsManage = isManage;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_lv_delivery_address;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, Consignee_infoModel model) {
        TextView tv_default = ViewHolder.get(R.id.tv_default, convertView);
        TextView tv_name = ViewHolder.get(R.id.tv_name, convertView);
        TextView tv_mobile = ViewHolder.get(R.id.tv_mobile, convertView);
        TextView tv_address = ViewHolder.get(R.id.tv_address, convertView);

        ImageView iv_arrow_right = ViewHolder.get(R.id.iv_arrow_right, convertView);
        // Both branches set the visibility explicitly, so the arrow state never depends on how the
        // row view was left before.
        if (mIsManage) {
            iv_arrow_right.setVisibility(View.VISIBLE);
        } else {
            iv_arrow_right.setVisibility(View.GONE);
        }

        SDViewBinder.setTextView(tv_name, model.getConsignee());
        SDViewBinder.setTextView(tv_mobile, model.getMobile());
        SDViewBinder.setTextView(tv_address, model.getAddressLong());

        // The visibility of the default label is handed to SDViewBinder together with the model's
        // is_default value.
        SDViewBinder.setViewsVisibility(tv_default, model.getIs_default());
    }

}
