/*
 * Binds InviteUserModel entries to item_my_invite_user rows, one TextView each for user name,
 * mobile and create time.
 */
package com.valreria.o2o.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fanwe.library.adapter.SDSimpleAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.valreria.o2o.R;
import com.valreria.o2o.model.InviteUserModel;

import java.util.List;

/**
 * 用户邀请列表适配器（我的邀请人）
 * 
 *
 */
public class MyInviteUserAdapter extends SDSimpleAdapter<InviteUserModel>
{

	public MyInviteUserAdapter(List<InviteUserModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public int getLayoutId(int position, View convertView, ViewGroup parent)
	{
		return R.layout.item_my_invite_user;
	}

	@Override
	public void bindData(int position, View convertView, ViewGroup parent, InviteUserModel model)
	{
		TextView tv_username = get(R.id.tv_username, convertView);
		TextView tv_mobile = get(R.id.tv_mobile, convertView);
		TextView tv_create_time = get(R.id.tv_create_time, convertView);

		// All three values pass through unchanged; the time shown is getFormat_create_time, so the
		// adapter parses no dates.
		SDViewBinder.setTextView(tv_username, model.getUser_name());
		SDViewBinder.setTextView(tv_mobile, model.getMobile());
		SDViewBinder.setTextView(tv_create_time, model.getFormat_create_time());
	}

}
