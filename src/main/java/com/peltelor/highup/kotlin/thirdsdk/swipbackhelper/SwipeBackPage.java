/*
 * SwipeBackHelper makes one per activity, and SwipeBackLayout reads its package-private fields on
 * each gesture. onPostCreate moves the decor view's first child into a new SwipeBackLayout, which
 * then fills the decor view.
 */
package com.peltelor.highup.kotlin.thirdsdk.swipbackhelper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe-back settings of one activity, set with chained calls.
 */
public class SwipeBackPage {
    /**
     * Nulled by SwipeBackHelper.onDestroy; the layout checks it before finishing.
     */
    Activity activity;
    SwipeBackLayout layout;
    boolean enable = true;
    boolean relateEnable = false;
    /**
     * Read only when the layout is built in onPostCreate, so set it before then.
     */
    float sensitivity = 0.5f;
    /**
     * Pixels the page below is shifted left when a drag starts.
     */
    int relateOffset = 500;
    /**
     * Unset; the drag helper keeps its default edge strip.
     */
    int edge = -1;
    boolean pageTranslucent = true;
    final List<SwipeListener> listeners = new ArrayList<>();

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    void onPostCreate() {
        // A second call does nothing, so content is never wrapped twice.
        if (layout != null || activity == null) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0) return;
        View content = decor.getChildAt(0);
        // The content must leave the decor before the layout can take it, as a view has only one
        // parent.
        decor.removeView(content);
        layout = new SwipeBackLayout(activity, this);
        layout.addView(content);
        decor.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        this.relateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        this.relateOffset = offset;
        return this;
    }

    /** width in px of the left strip where a drag may start */
    public SwipeBackPage setSwipeEdge(int edge) {
        this.edge = edge;
        return this;
    }

    /** let the page below show through while dragging */
    public SwipeBackPage setPageTranslucent(boolean translucent) {
        this.pageTranslucent = translucent;
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        listeners.add(listener);
        return this;
    }

    public SwipeBackPage removeListener(SwipeListener listener) {
        listeners.remove(listener);
        return this;
    }

    /** moves the content of this (lower) page along with the page above */
    void relateScroll(float percent) {
        if (layout == null || layout.getChildCount() == 0) return;
        // Offset 500 at percent 0.25 gives -375 px; at 0 or at full width the page is put back at
        // 0.
        layout.getChildAt(0).setTranslationX(percent <= 0f || percent >= 1f ? 0 : -relateOffset * (1f - percent));
    }
}
