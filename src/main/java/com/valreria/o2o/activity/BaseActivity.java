/*
 * Lays out the screens: setContentView can stack a title bar above the given content, installs the
 * result and then runs xUtils view injection, so a subclass picks the title type before setting
 * content and uses injected fields only after it. The title bar reports its clicks back to this
 * activity. A lazily created SDFragmentManager wraps the support fragment manager and remembers,
 * per container id, which fragment is showing so that toggle can hide it later.
 */
package com.valreria.o2o.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens: with TitleType.TITLE set before setContentView, the title bar (mTitle) sits
 * above the content; setContentView injects the @ViewInject fields. The title's left item closes the
 * screen.
 */
public class BaseActivity extends FragmentActivity implements OnClickListener, SDTitleSimpleListener {

	protected SDTitleSimple mTitle;
	/**
	 * Defaults to NONE, so content shows without a title and mTitle stays null unless a subclass
	 * sets TITLE first.
	 */
	private TitleType mTitleType = TitleType.NONE;
	private SDFragmentManager mFragmentManager;

	public void setmTitleType(TitleType titleType) {
		mTitleType = titleType;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflated with no parent so the view can go into the title wrapper below; the layout
		// root's own layout params are therefore dropped.
		setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
	}

	@Override
	public void setContentView(View view) {
		View root = view;
		if (mTitleType == TitleType.TITLE) {
			LinearLayout ll = new LinearLayout(this);
			ll.setOrientation(LinearLayout.VERTICAL);
			mTitle = new SDTitleSimple(this);
			mTitle.setmListener(this);
			ll.addView(mTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			// Height 0 with weight 1 gives the content all the height left under the wrap-content
			// title.
			ll.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
			root = ll;
		}
		super.setContentView(root);
		// Runs after the view is installed so the @ViewInject lookups find their views; the fields
		// are unset before this.
		ViewUtils.inject(this);
	}

	public SDFragmentManager getSDFragmentManager() {
		// Created on first use and then reused, so the record of shown fragments lasts across
		// calls.
		if (mFragmentManager == null) {
			mFragmentManager = new SDFragmentManager(getSupportFragmentManager());
		}
		return mFragmentManager;
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCLickLeft_SDTitleSimple(SDTitleItem v) {
		finish();
	}

	@Override
	public void onCLickMiddle_SDTitleSimple(SDTitleItem v) {
	}

	@Override
	public void onCLickRight_SDTitleSimple(SDTitleItem v, int index) {
	}

	/**
	 * Puts fragments into a container of the screen.
	 */
	public static class SDFragmentManager {

		private FragmentManager mManager;
		/** The fragment each container shows now. */
		private SparseArray<Fragment> mShown = new SparseArray<Fragment>();
		/**
		 * Only toggle records here; a fragment already in the list is shown instead of being added
		 * again, while replace never adds to it.
		 */
		private List<Fragment> mAdded = new ArrayList<Fragment>();

		public SDFragmentManager(FragmentManager manager) {
			mManager = manager;
		}

		/**
		 * Shows showFragment in the container (adding it the first time) and hides hideFragment,
		 * or, when that is null, the fragment the container showed before.
		 */
		public void toggle(int containerId, Fragment hideFragment, Fragment showFragment) {
			// Example: after toggle(c, null, A) and then toggle(c, null, B), the second call reads
			// A from mShown and hides it.
			Fragment hide = hideFragment != null ? hideFragment : mShown.get(containerId);
			FragmentTransaction transaction = mManager.beginTransaction();
			if (hide != null && hide != showFragment) {
				transaction.hide(hide);
			}
			if (mAdded.contains(showFragment)) {
				transaction.show(showFragment);
			} else {
				transaction.add(containerId, showFragment);
				mAdded.add(showFragment);
			}
			transaction.commitAllowingStateLoss();
			mShown.put(containerId, showFragment);
		}

		public void replace(int containerId, Fragment fragment) {
			mManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
			mShown.put(containerId, fragment);
		}

		public void replace(int containerId, Class<? extends Fragment> clazz) {
			try {
				replace(containerId, clazz.newInstance());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
