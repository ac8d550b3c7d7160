/*
 * Binds balance-log rows. Each row shows a date and a time, both derived from the log's
 * second-based timestamp, an amount and the log text. A flag passed to the constructor decides
 * whether the amount column shows the score or the money value.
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
import com.valreria.o2o.model.Banlance;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 余额adapter
 */
public class BanlanceAdapter extends SDSimpleAdapter<Banlance> {
    /**
     * Fixed for the adapter's lifetime, so one adapter shows either score rows or money rows,
     * never a mix.
     */
    private boolean isScore;

    public BanlanceAdapter(List<Banlance> listModel, Activity activity, boolean isScore) {
        super(listModel, activity);
        this.isScore = isScore;
    }

    @Override
    public int getLayoutId(int position, View convertView, ViewGroup parent) {
        return R.layout.new_item_balance;
    }

    @Override
    public void bindData(int position, View convertView, ViewGroup parent, Banlance model) {

        TextView date_tv = ViewHolder.get(R.id.date_tv, convertView);
        TextView money_tv = ViewHolder.get(R.id.money_tv, convertView);
        TextView time_tv = ViewHolder.get(R.id.time_tv, convertView);
        TextView order_detail_tv = ViewHolder.get(R.id.order_detail_tv, convertView);

        // The timestamp is turned into a string and parsed again. A value that is not an int,
        // including the text "null", makes parseInt throw while the row is bound.
        String date = strToDate("" + model.getLog_time());
        String time = strToTime("" + model.getLog_time());

        SDViewBinder.setTextView(date_tv, date);
        if (isScore) {
            SDViewBinder.setTextView(money_tv, model.getScore() + "");
        } else {
            SDViewBinder.setTextView(money_tv, model.getMoney() + "");
        }
        SDViewBinder.setTextView(time_tv, time);
        SDViewBinder.setTextView(order_detail_tv, model.getLog_info() + "");
    }

    /**
     * The input is seconds since the epoch, formatted as month-day in the device's default time
     * zone.
     */
    public String strToDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        int i = Integer.parseInt(strDate);
        // The cast to long comes before multiplying by 1000. Without it, a value like
        // 1,700,000,000 seconds would overflow int when turned into milliseconds.
        return sdf.format(new Date((long) i * 1000));
    }

    /**
     * Same parsing as strToDate, but the output is formatted as 24-hour hours:minutes.
     */
    public String strToTime(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        int i = Integer.parseInt(strDate);
        return sdf.format(new Date((long) i * 1000));
    }
}
