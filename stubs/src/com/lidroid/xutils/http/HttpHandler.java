// Stand-in for xUtils 2 (com.lidroid.xutils): a sent request; after cancel() its callback gets nothing more.
package com.lidroid.xutils.http;

public class HttpHandler<T> {

	private volatile boolean mCancelled;

	public void cancel() {
		mCancelled = true;
	}

	public boolean isCancelled() {
		return mCancelled;
	}
}
