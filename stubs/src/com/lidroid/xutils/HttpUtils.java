// Stand-in for xUtils 2 (com.lidroid.xutils): sends a form request over HTTP on a background thread
// and answers on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "HttpUtils");
			t.setDaemon(true);
			return t;
		}
	});

	/**
	 * onStart runs on the calling thread; onSuccess (result = the body as a String) or onFailure
	 * runs later on the main looper, unless the returned handler was cancelled first.
	 */
	@SuppressWarnings("unchecked")
	public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		final HttpHandler<T> handler = new HttpHandler<T>();
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		callBack.onStart();
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				String body = null;
				HttpException error = null;
				try {
					body = request(method, url, params == null ? "" : params.toFormString());
				} catch (Exception e) {
					error = new HttpException(e.getMessage(), e);
				}
				final String result = body;
				final HttpException failure = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Cancelling here only drops the callback, so the request still goes out
						// and is read to the end, whereas the xUtils HttpHandler.cancel also
						// aborts the running request.
						if (handler.isCancelled()) {
							return;
						}
						if (failure == null) {
							callBack.onSuccess(new ResponseInfo<T>((T) result));
						} else {
							callBack.onFailure(failure, failure.getMessage());
						}
					}
				});
			}
		});
		return handler;
	}

	private static String request(HttpRequest.HttpMethod method, String url, String form) throws IOException {
		boolean post = method == HttpRequest.HttpMethod.POST;
		if (!post && form.length() > 0) {
			url = url + (url.contains("?") ? "&" : "?") + form;
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod(method.name());
			if (post) {
				byte[] data = form.getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(data.length);
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			int code = conn.getResponseCode();
			// Only status 400 and above fails here, so a 3xx that HttpURLConnection does not
			// follow reaches onSuccess, while xUtils fails every status from 300 except the
			// redirects it follows.
			if (code >= 400) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) != -1;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
