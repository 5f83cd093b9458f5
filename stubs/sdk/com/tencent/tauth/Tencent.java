/*
 * Stand-in for the QQ SDK entry class com.tencent.tauth.Tencent (plain name; the service itself is
 * the obfuscated c_2). Own code, written from the members the project calls. No QQ app and no QQ
 * server are reachable here: sign-in and share report cancel (see c_2), so no QQ result ever comes
 * back through onActivityResult and these result hooks have nothing to hand on.
 */
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {
    /** Passes a QQ activity result to the listener: the stand-in never starts QQ, so none is QQ's. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, b_2 listener) {
        return false;
    }

    /** See onActivityResultData. */
    public static boolean handleResultData(Intent data, b_2 listener) {
        return false;
    }

    /** The 4-argument form ShareAct calls: the same as onActivityResultData. */
    public static boolean handleResultData(int requestCode, int resultCode, Intent data, b_2 listener) {
        return onActivityResultData(requestCode, resultCode, data, listener);
    }
}
