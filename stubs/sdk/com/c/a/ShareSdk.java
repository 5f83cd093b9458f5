/*
 * Stand-in for the page-statistics SDK's share report (com.c.a.ShareSdk; the obfuscated callers
 * use b_2). Own code, written from the members the project calls. No statistics service can be had
 * here: a reported share goes nowhere.
 */
package com.c.a;

import android.content.Context;

import com.c.a.b.ShareMedia;

public class ShareSdk {
    public static void share(Context context, ShareMedia media) {
    }
}
