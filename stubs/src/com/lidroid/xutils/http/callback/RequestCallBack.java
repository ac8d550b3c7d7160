// Stand-in for xUtils 2 (com.lidroid.xutils): the callback HttpUtils.send calls on the main thread.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

public abstract class RequestCallBack<T> {

	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public void onFailure(HttpException error, String msg) {
	}
}
