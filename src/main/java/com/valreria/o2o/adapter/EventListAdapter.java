/*
 * Binds each EventModel into an item_event_list row: its name, its address, and one line that
 * joins the formatted sign-up start and end times.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.EventModel;

import java.util.List;

/**
 * Events of the event list: name, address and the sign-up period.
 */
public class EventListAdapter extends SDSimpleAdapter<EventModel> {

	public EventListAdapter(List<EventModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent) {
		return R.layout.item_event_list;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, EventModel model) {
		TextView tv_name = get(R.id.tv_name, convertView);
		TextView tv_address = get(R.id.tv_address, convertView);
		TextView tv_time = get(R.id.tv_time, convertView);
		SDViewBinder.setTextView(tv_name, model.getName());
		SDViewBinder.setTextView(tv_address, model.getAddress());
		// Plain string concatenation: a begin text A and an end text B show as "A - B", and a null
		// part prints as the word null.
		SDViewBinder.setTextView(tv_time, model.getSubmit_begin_time_format() + " - " + model.getSubmit_end_time_format());
	}
}
