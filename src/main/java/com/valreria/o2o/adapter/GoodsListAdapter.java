/*
 * Reuses the TuanListAdapter row binding for goods and then adjusts it. The auto-order and new
 * icons are hidden and the distance text is cleared. The price area switches between a score
 * display and a money price with the original price.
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

public class GoodsListAdapter extends TuanListAdapter {

    public GoodsListAdapter(List<GoodsModel> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, GoodsModel model) {
        // The parent binding runs first, so the changes below override whatever it set on these
        // views.
        super.bindData(position, convertView, parent, model);

        ImageView iv_auto_order = get(R.id.iv_auto_order, convertView);
        ImageView iv_is_new = get(R.id.iv_is_new, convertView);
        TextView tv_distance = get(R.id.tv_distance, convertView);
        TextView tv_original_price = get(R.id.tv_original_price, convertView);
        TextView tv_current_price = get(R.id.tv_current_price, convertView);

        // Both icons are hidden for every goods row, whatever the parent set.
        SDViewUtil.hide(iv_auto_order);
        SDViewUtil.hide(iv_is_new);
        // Passing null clears the distance text, since goods rows show no distance.
        SDViewBinder.setTextView(tv_distance, null);
        // A current price of 0 marks an item priced in score. For example, when the price is 0,
        // the original price is hidden and the deal score text is shown instead. When it is not 0,
        // the original price is shown again, which restores it if the row view had been hidden for
        // an earlier item.
        if (model.getCurrent_price() == 0) {
            SDViewUtil.hide(tv_original_price);
            SDViewBinder.setTextView(tv_current_price, model.getDeal_scoreFormat());
        } else {
            SDViewUtil.show(tv_original_price);
            SDViewBinder.setTextView(tv_current_price, model.getCurrent_price_format());
        }
    }
}
