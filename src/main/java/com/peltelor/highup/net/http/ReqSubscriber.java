/*
 * Subscribes to parsed JSONObject responses and routes them to a ReqDataCallBack, decoding the
 * payload with Gson as the callback's settings direct. A retcode of 0 yields the raw object, one
 * decoded object, or a decoded list; other codes report OnFailed and show the error. Stream errors
 * are shown via ExceptionHandle.
 */
package com.peltelor.highup.net.http;

import com.google.gson.Gson;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;

public class ReqSubscriber<T> extends Subscriber<JSONObject> {
    private ReqDataCallBack<T> mCallBack;
    Class clazz;
    Gson gson;
    String key;
    private boolean isArrayPojo=false;
    public ReqSubscriber(ReqDataCallBack<T> callBack) {
        this.mCallBack = callBack;
        // Settings are copied here once, so changing the callback afterwards does not affect this
        // subscriber.
        clazz = callBack.getClazz();
        key = callBack.getKey();
        gson = new Gson();
        isArrayPojo =callBack.isArrayPojo();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        final ExceptionHandle.ResponeThrowable handle = ExceptionHandle.handleException(e);
        UIUtil.showText(handle.message);

        mCallBack.onError(e);
        mCallBack.onCompleted();


    }

    @Override
    public void onNext(JSONObject t) {
        // A null object, which the converter returns for non-JSON bodies, produces no callback at
        // all, not even onCompleted. An object without retcode only gets onCompleted.
        if (t != null) {
            if(t.has("retcode")) {
                int retCode = t.optInt("retcode");
                if (retCode==0) {
                    // With no class set, the whole JSONObject is passed on, so T is expected to be
                    // JSONObject.
                    if (clazz==null) {
                        mCallBack.onNext((T) t);
                    }else{
                        if (isArrayPojo) {
                            // The array form uses key directly; a missing or non-array field
                            // yields an empty list, not null.
                            List<T> list = getInfoForList(t, clazz, key);
                            mCallBack.onNextList(list);
                        }else{
                            mCallBack.onNext((T) getInfo(t,clazz,key));
                        }
                    }
                }else{
                    mCallBack.OnFailed(retCode);
                    UIUtil.showErrorCode(retCode,t.has("msg")?t.optString("msg"):"");
                }
            }

            mCallBack.onCompleted();

        }
    }
    public T getInfo(JSONObject t, Class<T> clazz, String key) {
        T result = null;
        if (t != null) {
            // An empty key decodes the whole object. Otherwise key must name an object field, or
            // the result is null.
            if (StringUtil.isEmpty(key)) {
                result = gson.fromJson(t.toString(), clazz);
            } else {
                JSONObject json = t.optJSONObject(key);
                if (json != null) {
                    result = gson.fromJson(json.toString(), clazz);
                }
            }
        }
        return result;
    }

    /**
     * Overload that uses the subscriber's clazz field. Unlike the three-argument form, it returns
     * null rather than an empty list when the field is missing or not an array.
     */
    public List<T> getInfoForList(JSONObject t, String key) {
        List<T> result = null;
        if (t != null) {
            Object jsonArrayObject = t.opt(key);
            if(jsonArrayObject instanceof JSONArray){
                JSONArray jsonArray = t.optJSONArray(key);
                result = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    result.add((T) gson.fromJson(jsonArray.opt(i).toString(), clazz));
                }

            }
        }
        return result;
    }
    public List<T> getInfoForList(JSONObject t, Class<T> clazz, String key) {
        List<T> result = new ArrayList<>();
        if (t != null) {
           Object jsonArrayObject = t.opt(key);
           if(jsonArrayObject instanceof JSONArray){
               JSONArray jsonArray = t.optJSONArray(key);
               for (int i = 0; i < jsonArray.length(); i++) {
                   Object obj = jsonArray.opt(i);
                   // Each element is turned back into text with toString and then decoded, so both
                   // object and plain-value arrays go through Gson.
                   result.add(gson.fromJson(obj.toString(), clazz));
               }
           }
        }
        return result;
    }

}
