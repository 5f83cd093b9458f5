package com.peltelor.highup.view.viewpager;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Tells whether the current scrollable view (given by a ScrollableContainer) is at its start
 * (isTop) or its end (isBottom). A horizontal RecyclerView is read along its own axis.
 */
public class HeaderScrollHelper {
    private ScrollableContainer mCurrentScrollableContainer;

    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    public View getScrollableView() {
        return mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
    }

    private static boolean horizontal(View v) {
        if (v instanceof RecyclerView) {
            RecyclerView.LayoutManager lm = ((RecyclerView) v).getLayoutManager();
            return lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }
        return false;
    }

    /**
     * True when the view cannot scroll back any more (or there is no view).
     */
    public boolean isTop() {
        View v = getScrollableView();
        if (v == null) return true;
        return horizontal(v) ? !v.canScrollHorizontally(-1) : !v.canScrollVertically(-1);
    }

    /**
     * True when the view cannot scroll on any more (or there is no view).
     */
    public boolean isBottom() {
        View v = getScrollableView();
        if (v == null) return true;
        return horizontal(v) ? !v.canScrollHorizontally(1) : !v.canScrollVertically(1);
    }

    /**
     * Hands a fling that the header could not use on to the scrollable view.
     */
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        View v = getScrollableView();
        if (v instanceof RecyclerView) {
            ((RecyclerView) v).fling(0, velocityY);
        } else if (v instanceof android.widget.ScrollView) {
            ((android.widget.ScrollView) v).fling(velocityY);
        } else if (v instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) v).fling(velocityY);
        } else if (v instanceof android.webkit.WebView) {
            ((android.webkit.WebView) v).flingScroll(0, velocityY);
        }
    }
}
