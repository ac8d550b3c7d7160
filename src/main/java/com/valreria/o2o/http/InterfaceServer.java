package com.valreria.o2o.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.fanwe.library.utils.SDToast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.valreria.o2o.app.App;
import com.valreria.o2o.dao.LocalUserModelDao;
import com.valreria.o2o.model.LocalUserModel;
import com.valreria.o2o.model.RequestModel;

import java.util.Map;

/**
 * Sends every request to the server address setting (SharedPreferences "setting", key "server_url")
 * as a form with ctl, act, the stored user's user_id and the screen's parameters.
 */
public class InterfaceServer {

	private static InterfaceServer mInstance;

	private HttpUtils mHttpUtils = new HttpUtils();

	public static synchronized InterfaceServer getInstance() {
		if (mInstance == null) {
			mInstance = new InterfaceServer();
		}
		return mInstance;
	}

	public <T> HttpHandler<String> requestInterface(RequestModel model, SDRequestCallBack<T> callBack) {
		return requestInterface(HttpMethod.POST, model, null, true, callBack);
	}

	/**
	 * @param http the HttpUtils to send with; null uses the shared one
	 * @param isNeedShowErrorTip whether a failed request shows its message as a toast
	 */
	public HttpHandler<String> requestInterface(HttpMethod method, RequestModel model, HttpUtils http,
			final boolean isNeedShowErrorTip, final RequestCallBack<String> callBack) {
		RequestParams params = new RequestParams();
		LocalUserModel user = LocalUserModelDao.queryModel();
		if (user != null) {
			params.addBodyParameter("user_id", String.valueOf(user.getUser_id()));
		}
		for (Map.Entry<String, Object> entry : model.getData().entrySet()) {
			if (entry.getValue() != null) {
				params.addBodyParameter(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}

		RequestCallBack<String> wrapper = new RequestCallBack<String>() {
			@Override
			public void onStart() {
				callBack.onStart();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				if (callBack instanceof SDRequestCallBack) {
					((SDRequestCallBack<?>) callBack).dealSuccess(responseInfo);
				} else {
					callBack.onSuccess(responseInfo);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (isNeedShowErrorTip) {
					SDToast.showToast(msg);
				}
				if (callBack instanceof SDRequestCallBack) {
					((SDRequestCallBack<?>) callBack).dealFailure(error, msg);
				} else {
					callBack.onFailure(error, msg);
				}
			}
		};

		final String url = getServerUrl();
		if (TextUtils.isEmpty(url)) {
			// No server is set: the request fails on the main thread like a failed send.
			wrapper.onStart();
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					wrapper.onFailure(new HttpException("server_url not set", null), "未设置服务器地址");
				}
			});
			return null;
		}
		return (http != null ? http : mHttpUtils).send(method, url, params, wrapper);
	}

	private String getServerUrl() {
		return App.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).getString("server_url", null);
	}
}
