package com.valreria.o2o.i;

import android.support.v4.app.Fragment;

/**
 * Contract for activities that host support-library fragments; it covers the setup hook and
 * fragment visibility.
 */
public interface IBaseActivity {

        /**
         * Setup hook that each implementing activity provides.
         */
        public void baseInit();
	
	/**
	 * 隐藏fragment
	 * @param fragment
	 */
	void hideFragment(Fragment fragment);
	/**
	 * 显示fragment
	 * @param fragment
	 */
	void showFragment(Fragment fragment);
	/**
	 * 替换framgent
	 * @param fragment
	 */
	void replaceFragment(Fragment fragment,int id);


}
