package com.peltelor.highup.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.peltelor.highup.view.CustomViewPager;

/**
 * A ViewPager whose swiping can be switched off (setSwipeEnabled(false)); swiping is on unless
 * switched off.
 */
public class SwipeControlViewPager extends CustomViewPager {

    public SwipeControlViewPager(Context context) {
        super(context);
    }

    public SwipeControlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        setScanScroll(swipeEnabled);
    }
}
