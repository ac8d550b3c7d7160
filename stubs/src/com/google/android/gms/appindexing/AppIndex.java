// Stand-in for Google app indexing (com.google.android.gms.appindexing): the entry points.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public final class AppIndex {

	public static final Api API = new Api();

	public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
