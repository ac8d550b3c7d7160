/*
 * Extends the GoodsListBaseAdapter row binding for goods. It hides the auto-order and new icons,
 * then chooses the current-price text: the score text when the current price is 0, or the
 * formatted money price otherwise.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.SDViewUtil;
import com.valreria.o2o.R;
import com.valreria.o2o.model.GoodsModel;

import java.util.List;

public class GoodsListAdapterGaiGai extends GoodsListBaseAdapter {

    public GoodsListAdapterGaiGai(List<GoodsModel> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, GoodsModel model) {
        // The parent binding runs first, so the icon and price settings below take precedence over
        // it.
        super.bindData(position, convertView, parent, model);

        ImageView iv_auto_order = get(R.id.iv_auto_order, convertView);
        ImageView iv_is_new = get(R.id.iv_is_new, convertView);
        TextView tv_current_price = get(R.id.tv_current_price, convertView);

        SDViewUtil.hide(iv_auto_order);
        SDViewUtil.hide(iv_is_new);
        // Only the text changes between the two cases. Unlike GoodsListAdapter, this adapter
        // leaves the original price and distance views as the parent set them.
        if (model.getCurrent_price() == 0) {
            SDViewBinder.setTextView(tv_current_price, model.getDeal_scoreFormat());
        } else {
            SDViewBinder.setTextView(tv_current_price, model.getCurrent_price_format());
        }
    }


}
