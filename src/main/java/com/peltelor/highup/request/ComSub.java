/*
 * Turns each JSON response from an RxJava stream into ICallBack calls. A retcode of 0 may cache
 * the payload, may convert it with Gson into one object or a list, and then reports success. Any
 * other retcode shows the server message and reports failure. The setters must be called before
 * subscribing, because onNext reads the fields as each response arrives. Every handled response
 * ends with complete, while a stream error calls complete and then OnFailed, both with code -1.
 */
package com.peltelor.highup.request;

import com.google.gson.Gson;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.net.http.ExceptionHandle;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

public class ComSub extends Subscriber<JSONObject>{
	private String key;
	private int tag = -122;
	private boolean isArrayPojo = false;
	private Class<?> clazz;
	private boolean isCache = false;
	private String cacheKey = "";

	private ICallBack callBack;

	public ComSub(ICallBack callBack) {
		super();
		this.callBack = callBack;
	}

	public ComSub setKey(String key) {
		this.key = key;
		return this;
	}

	public ComSub setTag(int tag) {
		this.tag = tag;
		return this;
	}

	/**
	 * Turns on caching of successful responses under cacheKey in onNext.
	 */
	public ComSub isCache() {
		isCache = true;
		return this;
	}

	public ComSub setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
		return this;
	}

	public ComSub setClazz(Class<?> clazz) {
		this.clazz = clazz;
		return this;
	}

	public ComSub setArrayClass() {
		isArrayPojo = true;
		return this;
	}

	@Override
	public void onCompleted() {

	}

	@Override
	public void onError(Throwable e) {
		UIUtil.showText(ExceptionHandle.handleException(e).message);
		if (callBack != null) {
			callBack.complete(tag, -1);
			callBack.OnFailed(tag, -1);
		}
	}

	@Override
	public void onNext(JSONObject jsonObject) {
		if (jsonObject != null) {
			// optInt yields 0 when retcode is absent or not numeric, so such a response takes the
			// success branch.
			int retcode = jsonObject.optInt("retcode");
			if (retcode == 0) {
				if (isCache) {
					if (StringUtil.isEmpty(key)) {
						CaCheHelper.get().put(cacheKey, jsonObject);
					} else {
						// With a key, only the nested object under that key is cached;
						// optJSONObject gives null if the key is missing or does not hold an
						// object.
						CaCheHelper.get().put(cacheKey, jsonObject.optJSONObject(key));
					}
				}
				// Without a class the raw response is handed on
				Object object = jsonObject;
				// List mode takes precedence over single-object mode; with isArrayPojo set but no
				// clazz, the raw JSONObject still goes to OnSuccess.
				if (isArrayPojo) {
					if (clazz != null) {
						object = getInfoForList(jsonObject, clazz, key);
					}
				} else if (clazz != null) {
					object = getInfo(jsonObject, clazz, key);
				}

				if (callBack != null) {
					callBack.OnSuccess(tag, object);
				}
			} else {
				// If the response has no msg field, an empty message is shown with the code.
				UIUtil.showErrorCode(retcode, jsonObject.has("msg") ? jsonObject.optString("msg") : "");
				if (callBack != null) {
					callBack.OnFailed(tag, retcode);
				}
			}
			if (callBack != null) {
				callBack.complete(tag, retcode);
			}
		}
	}

	/**
	 * Deserialises the whole response when key is empty, otherwise only the object under key;
	 * returns null for a null input or when key does not hold an object.
	 */
	public static <T> T getInfo(JSONObject jsonObject, Class<T> clazz, String key) {
		Gson gson = new Gson();
		JSONObject jsonObj = null;
		Object object = null;
		if (jsonObject != null) {
			if (StringUtil.isEmpty(key)) {
				object = gson.fromJson(jsonObject.toString(), clazz);
			} else {
				jsonObj = jsonObject.optJSONObject(key);
				if (jsonObj != null) {
					object = gson.fromJson(jsonObj.toString(), clazz);
				}
			}
		}
		return (T) object;
	}

	/**
	 * Returns an empty list unless key holds a JSONArray; each element is converted through its
	 * toString, so key "data" on {"data":[{...},{...}]} yields two items.
	 */
	public static <T> List<T> getInfoForList(JSONObject jsonObject, Class<T> clazz, String key) {
		Gson gson = new Gson();
		List<T> resultList = new ArrayList<>();
		if (jsonObject != null) {
			Object obj = jsonObject.opt(key);
			if (obj instanceof JSONArray) {
				JSONArray array = jsonObject.optJSONArray(key);
				for (int i = 0; i < array.length(); i++) {
					resultList.add(gson.fromJson(array.opt(i).toString(), clazz));
				}
			}
		}
		return resultList;
	}

	/**
	 * Results are reported with the tag set on the subscriber; complete follows every response
	 * that onNext handles.
	 */
	public interface ICallBack {
		public void OnSuccess(int tag, Object object);

		public void OnFailed(int tag, int retcode);

		public void complete(int tag, int code);
	}
}
