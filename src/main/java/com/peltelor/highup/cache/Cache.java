/*
 * Process-wide key/value store that keeps a HashMap of strings in front of the private preferences
 * file "CACHE". String reads check the map first and fall back to the preferences, caching what
 * they find; string writes update both. Objects are stored as Gson JSON and read back by parsing
 * that JSON and passing it to ComSub.getInfo. Int and boolean values bypass the map and go
 * straight to the preferences.
 */
package com.peltelor.highup.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.utils.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Cache {

    public static Cache instance;
    HashMap<String, String> cache = new HashMap();
    SharedPreferences sp;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls build only one.
     */
    public static synchronized Cache create() {
        if (instance == null) {
            instance = new Cache("CACHE");
        }
        return instance;
    }

    private Cache(String cache_name) {
        sp = HUApp.getApp().getSharedPreferences(cache_name, Context.MODE_PRIVATE);
    }

    public <T> Cache putBean(String tag, T bean) {
        return put(tag, new Gson().toJson(bean));
    }

    public <T> T getBean(String tag, Class<T> t) {
        T item = null;
        if (!StringUtil.isEmpty(get(tag))) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(get(tag));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If parsing failed, jsonObject is still null when it is passed on here.
            item = ComSub.getInfo(jsonObject, t, "");
        }
        return item;
    }

    /**
     * tag
     *
     * @param key
     * @param value
     * @return
     */
    public synchronized Cache put(String key, String value) {
        // A null value deletes the key from both layers; an unchanged value skips the disk write,
        // e.g. putting "a" twice under one key commits only once.
        if (value != null) {
            String cache_val = cache.get(key);
            if (!value.equals(cache_val)) {
                cache.put(key, value);
                sp.edit().putString(key, value).commit();
            }
        } else {
            cache.remove(key);
            sp.edit().remove(key).commit();
        }
        return this;
    }

    /**
     * tag
     *
     * @param key
     * @return
     */
    public synchronized String get(String key) {
        String v = cache.get(key);
        if (v == null) {
            // Only a hit is copied into the map, so a missing key is looked up in the preferences
            // again on every call.
            v = sp.getString(key, null);
            if (v != null)
                cache.put(key, v);
        }
        return v;
    }

    /**
     * Not synchronized and not mirrored in the map, unlike the string methods.
     */
    public void putInt(String tag, int val) {
        sp.edit().putInt(tag, val).commit();
    }

    public int getInt(String tag, int defVal) {
        return sp.getInt(tag, defVal);
    }

    public void putBool(String tag, boolean val) {
        sp.edit().putBoolean(tag, val).commit();
    }

    public boolean getBool(String tag, boolean defVal) {
        return sp.getBoolean(tag, defVal);
    }

    public synchronized void remove(String key) {
        cache.remove(key);
        sp.edit().remove(key).commit();
    }

    public synchronized void clear() {
        cache.clear();
        sp.edit().clear().commit();
    }
}
