/*
 * Gives goods lists the TuanListAdapterGai binding, with no changes of its own.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;

import com.valreria.o2o.model.GoodsModel;

import java.util.List;

public class GoodsListAdapterGai extends TuanListAdapterGai {

    public GoodsListAdapterGai(List<GoodsModel> listModel, Activity activity) {
        super(listModel, activity);
    }

}
