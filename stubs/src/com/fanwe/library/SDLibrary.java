// Stand-in for com.fanwe.library: keeps the application and the activity in front, which the
// toasts and dialogs of this library use.
package com.fanwe.library;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class SDLibrary {

	private static final SDLibrary INSTANCE = new SDLibrary();

	private Application mApplication;
	private Activity mActivity;

	public static SDLibrary getInstance() {
		return INSTANCE;
	}

	public void init(Application application) {
		mApplication = application;
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
				mActivity = activity;
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				mActivity = activity;
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				if (mActivity == activity) {
					mActivity = null;
				}
			}
		});
	}

	public Application getApplication() {
		return mApplication;
	}

	/** The activity last created or resumed and not yet destroyed. */
	public Activity getActivity() {
		return mActivity;
	}
}
