/*
 * onCreateView takes its view from the subclass hook onCreateContentView and keeps it as
 * mContentView, the tree that findViewById searches. Subclasses usually return setContentView,
 * which puts the layout under the title bar only when setmTitleType(TITLE) was called earlier.
 * init runs from onActivityCreated, after injection, so it can use injected fields and mTitle.
 */
package com.valreria.o2o.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fanwe.library.title.SDTitleItem;
import com.fanwe.library.title.SDTitleSimple;
import com.fanwe.library.title.SDTitleSimple.SDTitleSimpleListener;
import com.lidroid.xutils.ViewUtils;
import com.valreria.o2o.constant.Constant.TitleType;

/**
 * Base of the fragments: onCreateContentView gives the view (usually through setContentView, which
 * puts the title bar mTitle above the layout when TitleType.TITLE is set, and injects the
 * @ViewInject fields); init runs once the view and the activity are there.
 */
public class BaseFragment extends Fragment implements OnClickListener, SDTitleSimpleListener {

	/**
	 * Stays null unless setContentView ran with the TITLE type, so init code that touches it needs
	 * that order.
	 */
	protected SDTitleSimple mTitle;
	private TitleType mTitleType = TitleType.NONE;
	private View mContentView;

	public void setmTitleType(TitleType titleType) {
		mTitleType = titleType;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = onCreateContentView(inflater, container, savedInstanceState);
		return mContentView;
	}

	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	protected View setContentView(int layoutResID) {
		// Inflated without a parent, so the layout's own root layout_ attributes are dropped; when
		// wrapped, the params below set its size instead.
		View content = LayoutInflater.from(getActivity()).inflate(layoutResID, null);
		View root = content;
		if (mTitleType == TitleType.TITLE) {
			LinearLayout ll = new LinearLayout(getActivity());
			ll.setOrientation(LinearLayout.VERTICAL);
			mTitle = new SDTitleSimple(getActivity());
			mTitle.setmListener(this);
			ll.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Zero height with weight 1 lets the content take all the height the title leaves.
			ll.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			root = ll;
		}
		ViewUtils.inject(this, root);
		// Stored here too, so findViewById already works inside the hook right after this call.
		mContentView = root;
		return root;
	}

	public View findViewById(int id) {
		return mContentView.findViewById(id);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		init();
	}

	protected void init() {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCLickLeft_SDTitleSimple(SDTitleItem v) {
		// The back item closes the whole host activity, not only this fragment.
		getActivity().finish();
	}

	@Override
	public void onCLickMiddle_SDTitleSimple(SDTitleItem v) {
	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
	}
}
