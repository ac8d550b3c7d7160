/*
 * Binds ValreriaLianDataModel entries to rows, finding both views through ViewHolder.get and
 * setting their text directly rather than through SDViewBinder.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.ViewHolder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.ValreriaLianDataModel;

import java.util.List;

/**
 * Adapter for item_valreria_data rows showing add time and amount.
 */
public class ValreriaLianAdapter extends SDSimpleAdapter<ValreriaLianDataModel> {

    public ValreriaLianAdapter(List<ValreriaLianDataModel> listModel, Activity activity) {
        super(listModel, activity);
    }
    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.item_valreria_data;
    }
    @Override
    public void bindData(int position, View convertView, ViewGroup parent, final ValreriaLianDataModel model) {
        TextView add_time = ViewHolder.get(R.id.add_time, convertView);
        TextView amount = ViewHolder.get(R.id.amount, convertView);
        // The add time is shown exactly as the model returns it.
        add_time.setText(model.getAdd_time());
        // The amount becomes text by concatenating an empty string, so it appears as the getter
        // returns it, with no currency sign or rounding.
        amount.setText(model.getAmount() + "");
    }
}
