/*
 * String keys for flags kept through CaCheHelper, plus helpers that treat a key as set when it
 * holds a non-empty string.
 */
package com.peltelor.highup.cache;

import com.peltelor.highup.utils.StringUtil;

public class Config {
    /**
     * 登录成功
     */
    public final static String LOGIN_SUC = "is_login_success";
    public final static String IS_COUPON = "is_coupon";
    public final static String IS_ADD_SHOPCAR = "is_add_shopcar";
    public final static String IS_AGENT = "is_agent";

    public final static String GROUP_BUY = "group_bug";

    public static void change(String key) {
        // Marks the flag by storing "1"; any non-empty value would count as set.
        CaCheHelper.put(key, "1");
    }

    /**
     * One-shot check: a set flag is cleared and reported true, so a second call returns false
     * until change is called again.
     */
    public static boolean ischange(String key) {
        boolean flag = false;
        if (StringUtil.isEmpty(CaCheHelper.getString(key))) {
            flag = false;
        } else {
            CaCheHelper.clear(key);
            flag = true;
        }
        return flag;
    }

    /**
     * Checks the flag without clearing it.
     */
    public static boolean isEmpty(String key) {
        return StringUtil.isEmpty(CaCheHelper.getString(key));
    }

    public final static String IS_FIRST_LOGIN = "is_first_login";//是否第一次登录
    public final static String IS_OPEN_APP = "is_open_app";//是否第一次打开app
    public final static String IS_SHOW_LOADING = "is_show_loading_2";
    public final static String REFRSH_MAIN = "refresh_main";

    public final static String DEVICEID = "deviceid";
    public static int SHOW_WINDOW_ACT = 0;

    public final static String COLLECTIDS = "collectids";

    public final static String DB_VERSION = "db_version";

    public final static String SEARCH = "search";


}
