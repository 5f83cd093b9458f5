package com.peltelor.highup.kotlin.thirdsdk.swipbackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-right-to-close for activities: each activity gets a page in onCreate, the page wraps the
 * window content in onPostCreate and is dropped in onDestroy.
 */
public class SwipeBackHelper {
    private static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) pages.add(new SwipeBackPage(activity));
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) page.onPostCreate();
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page != null) {
            pages.remove(page);
            page.activity = null;
        }
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = find(activity);
        if (page == null) throw new IllegalStateException("call SwipeBackHelper.onCreate(activity) first");
        return page;
    }

    /** the page below the given one, moved along while it is dragged */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = pages.indexOf(page);
        return index > 0 ? pages.get(index - 1) : null;
    }

    private static SwipeBackPage find(Activity activity) {
        for (SwipeBackPage p : pages) {
            if (p.activity == activity) return p;
        }
        return null;
    }
}
