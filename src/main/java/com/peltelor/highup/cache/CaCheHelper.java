/*
 * Static string helpers over the shared preferences file "common", opened in mode 0 (private) from
 * the application context on each call; every write uses commit, so it is saved before the method
 * returns.
 */
package com.peltelor.highup.cache;

import android.content.SharedPreferences;

import com.peltelor.highup.HUApp;

public class CaCheHelper {

    /**
     * 例   CaCheHelper.put("phone", "123456");存入缓存
     * @param name
     * @param name1
     */
    public static void put(String name, String name1) {
        SharedPreferences.Editor editor = HUApp.getApp().getSharedPreferences("common", 0).edit();
        editor.putString(name, name1);
        editor.commit();
    }

    /**
     * 例   String phone = CaCheHelper.getString("phone");取出手机号码
     * @param name
     * @return
     */
    public static String getString(String name) {
        // Missing keys read as an empty string.
        return HUApp.getApp().getSharedPreferences("common", 0).getString(name, "");
    }

    /**
     * CaCheHelper.clear("phone");清空某个缓存
     * @param name
     */
    public static void clear(String name) {
        SharedPreferences.Editor editor = HUApp.getApp().getSharedPreferences("common", 0).edit();
        // Stores an empty string rather than removing the key, which getString reads the same as a
        // missing key.
        editor.putString(name, "");
        editor.commit();
    }

    /**
     * 清空缓存
     */
    public static void clear() {
        SharedPreferences.Editor editor = HUApp.getApp().getSharedPreferences("common", 0).edit();
        editor.clear();
        editor.commit();
    }

    public static ACache get() {
        return ACache.get(HUApp.getApp());
    }

}
