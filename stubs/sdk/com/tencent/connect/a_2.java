/*
 * Stand-in for the QQ SDK's profile reader (com.tencent.connect.UserInfo) under the obfuscated
 * name a_2 the callers use. Own code, written from the members the project calls.
 * No QQ server is reachable here and the stand-in never signs anyone in: reading the profile
 * reports cancel to the listener.
 */
package com.tencent.connect;

import android.app.Activity;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.b_2;

public class a_2 {
    private final QQToken token;

    public a_2(Activity activity, QQToken token) {
        this.token = token;
    }

    /** getUserInfo(listener): reports cancel. */
    public void a(b_2 listener) {
        listener.onCancel();
    }
}
