/*
 * Stand-in for the QQ SDK service (com.tencent.tauth.Tencent) under the obfuscated name c_2 and
 * method names the callers use. Own code, written from the members the project calls.
 * QQ sign-in and share are outside services that can't be had here: every request reports
 * cancel to its listener (onCancel), as if the user had backed out; nothing is sent anywhere.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class c_2 extends Tencent {
    private final QQToken token;

    private c_2(String appId) {
        token = new QQToken(appId);
    }

    /** createInstance(appId, context). */
    public static c_2 a(String appId, Context context) {
        return new c_2(appId);
    }

    /** login(activity, scope, listener): reports cancel. */
    public void a(Activity activity, String scope, b_2 listener) {
        listener.onCancel();
    }

    /** setAccessToken(token, expiresIn). */
    public void a(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** setOpenId(openId). */
    public void a(String openId) {
        token.setOpenId(openId);
    }

    /** getQQToken(). */
    public QQToken b() {
        return token;
    }

    /** logout(context): forgets the session. */
    public void a(Context context) {
        token.setAccessToken(null, null);
        token.setOpenId(null);
    }

    /** shareToQQ(activity, params, listener): reports cancel. */
    public void a(Activity activity, Bundle params, b_2 listener) {
        listener.onCancel();
    }

    /** shareToQzone(activity, params, listener): reports cancel. */
    public void b(Activity activity, Bundle params, b_2 listener) {
        listener.onCancel();
    }

    /** onActivityResultData(requestCode, resultCode, data, listener). */
    public static boolean a(int requestCode, int resultCode, Intent data, b_2 listener) {
        return onActivityResultData(requestCode, resultCode, data, listener);
    }

    /** handleResultData(data, listener). */
    public static boolean a(Intent data, b_2 listener) {
        return handleResultData(data, listener);
    }
}
