/*
 * Application subclass that, on startup, stores static app-wide state and sets up the HTTP layer,
 * the RongIM chat SDK and the push SDK. That state covers the context, screen density, platform
 * tag, the cached login bean and the customer ID. The logged-in user is held in the static field
 * bean, and setBean and both putBean overloads mirror it into Cache under "member", so any code
 * can read it through static getters. connect() needs a non-zero customer ID and a chat token on
 * the bean; on success it stores the current user's profile in the in-memory map that getUser
 * reads. getResources forces the default font scale, so text size does not follow the system
 * setting.
 */
package com.peltelor.highup;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;

import com.igexin.sdk.PushManager;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.ui.chat.rong.SealAppContext;
import com.peltelor.highup.ui.reglogin.model.LoginBean;
import com.peltelor.highup.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * app
 */
public class HUApp extends MultiDexApplication {
    private static String platform;
    private static HUApp app;
    private static Context context;
    /**
     * Current logged-in user: null until restored from cache in onCreate or set through setBean,
     * and reset to null by clear().
     */
    public static LoginBean bean;
    /**
     * Parsed from bean's customer ID string; 0 means no user, and connect() then does nothing.
     */
    public static int Customerid = 0;//当前准备存放客商ID
    public static int screenWidth, screenHeight;
    public static String device;//设备ID
    private static String VERSION;
    /**
     * Lazily created map of member profiles keyed by customer ID; setUserMap is the only writer,
     * and a successful chat connect adds the current user.
     */
    private static Map<String, MemberBean> UserMap;
    /**
     * Display density read in onCreate, e.g. 2.0 on a 320 dpi screen; it stays 0 until onCreate
     * runs.
     */
    private static float scale = 0;//屏幕密度
    public static long curTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        app = this;
        device = "deviceid";
        platform = "android";
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        scale = metrics.density;
        HttpProvider.init();
        // RongIM and SealAppContext are set up only in the main process (whose name equals the
        // package name) or in the "io.rong.push" process; any other process of the app skips them.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext())) ||
                "io.rong.push".equals(getCurProcessName(getApplicationContext()))) {
            RongIM.init(this);
            SealAppContext.init(this);
        }
        // Restores the previous session: a login bean cached under "member" becomes the current
        // user, and its customer ID string is parsed into Customerid, e.g. "1024" gives 1024.
        if (!StringUtil.isEmpty(Cache.create().getBean("member", LoginBean.class))) {
            bean = Cache.create().getBean("member", LoginBean.class);
            Customerid = Integer.parseInt(bean.getCustomerid());//将当前客商ID放到系统
        }
        // Starts the push SDK and routes its messages to PushIntentService, which turns them into
        // popups or notifications.
        PushManager.getInstance().initialize(this.getApplicationContext(), null);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
        //设置严格模式
        if (Build.VERSION.SDK_INT >= 24) {
            // An empty VM policy turns off all StrictMode VM checks on API 24+, including the file
            // URI exposure check.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // Fills the static VERSION, so getVERSION returns the version name from here on; before
        // this call it returns null.
        getVersionName();
    }

    /**
     * 获取系统时间长(ms)
     *
     * @return
     */
    public static long getCurTime() {
        return curTime;
    }

    /**
     * 存储当前用户信息
     *
     * @param b
     */
    public static void setBean(LoginBean b) {
        // Replaces the current user, persists it under "member", copies a non-empty birthday and
        // sex into CaCheHelper, and re-derives Customerid; b must not be null because its getters
        // are called directly.
        HUApp.bean = b;
        Cache.create().putBean("member", b);
        if (!StringUtil.isEmpty(HUApp.bean.getBirthday()))
            CaCheHelper.put("birthday", HUApp.bean.getBirthday());
        if (!StringUtil.isEmpty(HUApp.bean.getSex()))
            CaCheHelper.put("sex", HUApp.bean.getSex());
        Customerid = Integer.parseInt(HUApp.bean.getCustomerid());
    }

    /**
     * Reads the version name from PackageManager once and keeps it in VERSION, so later calls skip
     * the lookup. If the lookup fails, the stack trace is printed and VERSION stays empty, so the
     * next call tries again.
     */
    public String getVersionName() {
        //得到PackageInfo对象
        if (StringUtil.isEmpty(VERSION)) {
            PackageManager packageManager = this.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
                VERSION = packageInfo.versionName;
                return VERSION;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return VERSION;
    }

    public static String getVERSION() {
        return VERSION;
    }

    /**
     * 获取当前用户信息
     *
     * @return
     */
    public static LoginBean getMBean() {
        return bean;
    }

    /**
     * 设置字段
     *
     * @param key
     * @param value
     */
    public static void putBean(String key, String value) {
        // Changes one field on the current user and writes the whole bean back to the cache; bean
        // must already be set.
        bean.put(key, value);
        Cache.create().putBean("member", bean);
    }

    /**
     * 设置字段
     *
     * @param key
     * @param value
     */
    public static void putBean(String[] key, String[] value) {
        // Pairs key[i] with value[i], so value must be at least as long as key; the cache is
        // written once, after every field is set.
        for (int i = 0; i < key.length; i++) {
            bean.put(key[i], value[i]);
        }
        Cache.create().putBean("member", bean);
    }

    /**
     * 获取用户信息
     */
    public static MemberBean getUser(String id) {
        // Returns null both for an unknown ID and for an ID stored with a null profile.
        if (UserMap == null) {
            UserMap = new HashMap<>();
        }
        if (UserMap.containsKey(id)) {
            return UserMap.get(id);
        } else {
            return null;
        }
    }

    /**
     * 设置用户信息
     */
    public static void setUserMap(String id, MemberBean b) {
        if (UserMap == null) {
            UserMap = new HashMap<>();
        }
        UserMap.put(id, b);
    }

    public static float getScale() {
        return scale;
    }

    public static int getCustId() {
        return Customerid;
    }

    /**
     * 清除用户信息以用于重新登录
     */
    public static void clear() {
        // Resets only in-memory state; the bean cached under "member" is left as it is, so a later
        // onCreate would restore that user if the entry remains.
        bean = null;
        Customerid = 0;
    }

    public static int getSWidth() {
        return screenWidth;
    }

    public static int getSHeight() {
        return screenHeight;
    }

    public static String getDevice() {
        return device;
    }

    public static String getPlatform() {
        return platform;
    }

    public static Context getApp() {
        return context;
    }

    public static HUApp getAppl() {
        return app;
    }

    public static String getCurProcessName(Context context) {
        // Finds this process's name by matching its pid in the running-process list; returns null
        // if no entry matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 建立融云服务器的连接
     */
    public void connect() {
        // Proceeds only when a user is logged in and this is the main process; it returns early if
        // already connected or connecting, so a second connect is not started.
        if (getCustId() != 0 && getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            if (RongIM.getInstance() != null) {
                RongIMClient.ConnectionStatusListener.ConnectionStatus oldStatus =
                        RongIM.getInstance().getCurrentConnectionStatus();
                if (oldStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ||
                        oldStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING) {
                    return;
                }
            }
            final String token = bean.getRctoken();
            // Without a chat token no connection is attempted.
            if (!StringUtil.isEmpty(token))
                RongIM.connect(token, new RongIMClient.ConnectCallback() {
                    @Override
                    public void onTokenIncorrect() {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // s is the connected user ID. The callback sets the current UserInfo, with
                        // an avatar URI only when headurl is set, and caches a MemberBean for s so
                        // that getUser(s) returns it.
                        if (bean != null) {
                            MemberBean m = new MemberBean();
                            if (!StringUtil.isEmpty(bean.getHeadurl())) {
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, bean.getNickname(), Uri.parse(bean.getHeadurl())));
                                m.setHeadurl(bean.getHeadurl());
                            } else {
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, bean.getNickname(), null));
                                m.setHeadurl("");
                            }
                            m.setCustomerid(s);
                            m.setNickname(bean.getNickname());
                            setUserMap(s, m);
                            // Makes outgoing chat messages carry the sender's user info.
                            RongIM.getInstance().setMessageAttachedUserInfo(true);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        int value = errorCode.getValue();
                    }
                });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A non-default font scale calls getResources, which resets the configuration to defaults
        // before the superclass handles the change.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any font scale other than 1, e.g. 1.15 from a larger system font, is undone by applying
        // a default Configuration, which brings fontScale back to 1.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
