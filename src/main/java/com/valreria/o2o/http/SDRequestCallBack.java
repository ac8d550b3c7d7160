package com.valreria.o2o.http;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A request callback whose answer is parsed into actModel (T, or the raw text when T is String)
 * before onSuccess runs; onFinish runs after success and after failure.
 */
public abstract class SDRequestCallBack<T> extends RequestCallBack<String> {

	protected T actModel;

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}

	public void onFinish() {
	}

	/**
	 * Called by InterfaceServer with the answer: an answer that does not parse into T counts as a failure.
	 */
	@SuppressWarnings("unchecked")
	void dealSuccess(ResponseInfo<String> responseInfo) {
		String result = responseInfo.result;
		try {
			Type type = getModelType();
			if (type == String.class) {
				actModel = (T) result;
			} else {
				actModel = JSON.parseObject(result, type);
			}
		} catch (Exception e) {
			actModel = null;
		}
		if (actModel == null) {
			dealFailure(new HttpException("bad answer: " + result, null), "数据解析失败");
			return;
		}
		onSuccess(responseInfo);
		onFinish();
	}

	void dealFailure(HttpException error, String msg) {
		onFailure(error, msg);
		onFinish();
	}

	private Type getModelType() {
		Class<?> clazz = getClass();
		while (clazz.getSuperclass() != SDRequestCallBack.class) {
			clazz = clazz.getSuperclass();
		}
		Type superType = clazz.getGenericSuperclass();
		if (superType instanceof ParameterizedType) {
			Type type = ((ParameterizedType) superType).getActualTypeArguments()[0];
			if (type instanceof Class || type instanceof ParameterizedType) {
				return type;
			}
		}
		return Object.class;
	}
}
