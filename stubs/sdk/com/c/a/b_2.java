/*
 * Stand-in for the page-statistics SDK (an analytics agent: page start/end, resume/pause, share
 * event) under the obfuscated name b_2 and method names the callers use. Own code, written from
 * the members the project calls. No statistics service can be had here: the reports go nowhere.
 */
package com.c.a;

import android.content.Context;

import com.c.a.b.a_2;

public class b_2 {
    /** Page start. */
    public static void a(String pageName) {
    }

    /** Page end. */
    public static void b(String pageName) {
    }

    /** Screen resumed. */
    public static void b(Context context) {
    }

    /** Screen paused. */
    public static void a(Context context) {
    }

    /** A share event (ShareSdk.share). */
    public static void a(Context context, a_2 media) {
        ShareSdk.share(context, media);
    }
}
