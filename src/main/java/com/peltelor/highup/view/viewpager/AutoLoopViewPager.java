/*
 * Turns pages on a main-looper Handler. startAutoScroll sets the flag and posts the next runnable,
 * which advances one page and reposts itself every interval while the flag stays on.
 * stopAutoScroll clears the flag and the pending post. Touch events and attach/detach only remove
 * or repost that same runnable, each time after removeCallbacks, so posts do not stack.
 */
package com.peltelor.highup.view.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that turns to the next page every interval (3 s unless set) once
 * startAutoScroll is called, and from the last page back to the first. A finger on it pauses the
 * turning until it lifts.
 */
public class AutoLoopViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 3000;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // Returning without reposting ends the chain once the flag is cleared or there is no
            // adapter.
            if (!autoScroll || adapter == null) return;
            int count = adapter.getCount();
            if (count > 1) {
                // With count 4 on page 3, item becomes 4, which is not below 4, so the pager jumps
                // to page 0 without animation. Smaller items animate.
                int item = getCurrentItem() + 1;
                setCurrentItem(item >= count ? 0 : item, item < count);
            }
            // The runnable reposts even with one page or none, so pages added later start turning
            // on the next tick.
            handler.postDelayed(this, interval);
        }
    };

    public AutoLoopViewPager(Context context) {
        super(context);
    }

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScroll) {
            int action = ev.getActionMasked();
            // A finger down cancels the pending turn. Up or cancel restarts a full interval, so no
            // page turns under the finger or right after it lifts.
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the pending post but kept the flag, so the turning resumes on
        // reattach.
        if (autoScroll) startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post stops the Handler from running it while the view is off the
        // window.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
