// Stand-in for Google app indexing (com.google.android.gms.appindexing): records nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApi {

	public void start(GoogleApiClient client, Action action) {
	}

	public void end(GoogleApiClient client, Action action) {
	}
}
