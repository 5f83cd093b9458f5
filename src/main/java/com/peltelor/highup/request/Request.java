/*
 * Generic counterpart of ComSub that subscribes on its own. execute runs the observable on the io
 * scheduler, delivers results on the Android main thread and passes each response to getValue;
 * getValue also handles cached responses. A retcode of 0 may cache the response under the tag,
 * then hands the raw JSON, one Gson object or a list to OnBean or OnList. Any other code reports
 * failure through ICallBack and shows the server message. The builder setters must be called
 * before execute.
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Request<T> {
	private String key;
	private int tag = -122;
	private boolean isArrayPojo = false;
	private boolean isCache = false;
	private Class<T> clazz;
	MapPrams params;
	String url;
	OnList<T> onList;
	OnBean<T> onBean;
	ComSub.ICallBack call;
	Subscription mSubscription;
	/**
	 * When true, execute first looks for a response cached under the tag and skips the network
	 * call if it finds one.
	 */
	private boolean isGetCache = false;

	public Request(ComSub.ICallBack call) {
		this.call = call;
	}

	public Request(ComSub.ICallBack call , boolean isGetCache) {
		this.call = call;
		this.isGetCache = isGetCache;
	}


	public Request setKey(String key) {
		this.key = key;
		return this;
	}

	public Request setTag(int tag) {
		this.tag = tag;
		return this;
	}

	public Request isCache() {
		isCache = true;
		return this;
	}

	// Raw parameter types: callers chain on "new Request<>(back)", which infers Request<Object>.
	public Request setOnList(OnList onList) {
		this.onList = onList;
		return this;
	}

	public Request setOnBean(OnBean onBean) {
		this.onBean = onBean;
		return this;
	}

	public Request setClazz(Class<T> clazz) {
		this.clazz = clazz;
		return this;
	}

	public Request setArrayClass() {
		isArrayPojo = true;
		return this;
	}

	public void execute(Observable<JSONObject> observable) {
		// The cache is read by tag, the same key getValue writes with isCache, so both requests
		// must use the same tag.
		if(isGetCache){
			JSONObject jsonObject = CaCheHelper.get().getAsJSONObject(tag);
			// A cached hit goes through getValue on the caller's thread, so callbacks, including
			// complete, fire before execute returns.
			if(!StringUtil.isEmpty(jsonObject)){
				getValue(jsonObject);
				return;
			}
		}
		mSubscription = observable.subscribeOn(Schedulers.io()).
				observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<JSONObject>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				UIUtil.showText(ExceptionHandle.handleException(e).message);
				// On a stream error, complete comes before OnFailed, which is the reverse of the
				// order getValue uses for a bad retcode.
				if (call != null) {
					call.complete(tag, -1);
					call.OnFailed(tag, -1);
				}
			}

			@Override
			public void onNext(JSONObject jsonObject) {
				getValue(jsonObject);
			}
		});
	}

	private void getValue(JSONObject jsonObject){
		if (jsonObject != null) {
			int retcode = jsonObject.optInt("retcode");
			if (retcode == 0) {
				if (isCache) {
					CaCheHelper.get().put(tag, jsonObject);
				}
				// Without a class, the JSONObject itself is passed through an unchecked cast, so
				// the OnBean receives a JSONObject whatever T is.
				if (clazz == null) {
					if (onBean != null) {
						onBean.OnSuccess((T) jsonObject);
					}
				} else {
					// List results go only to onList and single results only to onBean; if the
					// listener for the chosen mode is unset, nothing is delivered, but complete
					// still runs.
					if (isArrayPojo) {
						List<T> list = getInfoForList(jsonObject, clazz, key);
						if (onList != null) {
							onList.OnSuccess(list);
						}
					} else {
						T object = getInfo(jsonObject, clazz, key);
						if (onBean != null) {
							onBean.OnSuccess(object);
						}
					}
				}
			} else {
				// OnFailed runs before the error message is shown, the reverse of ComSub's order.
				if (call != null) {
					call.OnFailed(tag, retcode);
				}
				UIUtil.showErrorCode(retcode, jsonObject.has("msg") ? jsonObject.optString("msg") : "");
			}
			if (call != null) {
				call.complete(tag, retcode);
			}
		}
	}

	public T getInfo(JSONObject jsonObject, Class<T> clazz, String key) {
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
	 * Same conversion as ComSub's list helper but typed to T; a missing key or a non-array value
	 * gives an empty list.
	 */
	public List<T> getInfoForList(JSONObject jsonObject, Class<T> clazz, String key) {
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
}
