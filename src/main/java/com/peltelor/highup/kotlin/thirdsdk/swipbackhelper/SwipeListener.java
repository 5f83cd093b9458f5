package com.peltelor.highup.kotlin.thirdsdk.swipbackhelper;

/**
 * Events of a swipe-back page.
 */
public interface SwipeListener {
    /** the page is dragged: percent of its width (0 = at rest) and pixels */
    void onScroll(float percent, int px);

    /** a drag started at the left edge */
    void onEdgeTouch();

    /** the page was swiped far enough and is closing */
    void onScrollToClose();
}
