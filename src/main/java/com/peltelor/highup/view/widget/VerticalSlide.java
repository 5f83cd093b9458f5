/*
 * Lays the children at full height one under another, and moves between the first two by scrolling
 * this view's content: page 0 at scrollY 0, page 1 at scrollY equal to the height.
 * onInterceptTouchEvent takes a vertical drag only at the edge of the current page's scrollable
 * view, found through the listeners or else the child itself. onTouchEvent then follows the
 * finger, and on release it either calls showPage or springs back. Every animated move goes
 * through smoothTo, whose Scroller is stepped in computeScroll on each redraw.
 */
package com.peltelor.highup.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.peltelor.highup.utils.UIUtil;

/**
 * Two pages one above the other, each as big as this view (first child above, second below).
 * Pulling up on the upper page once its scrollable view is at the end (and isUp(true)) slides to
 * the lower page (onShowNextPage); pulling down on the lower page once its view is at the top
 * slides back (goTop). A short pull springs back.
 */
public class VerticalSlide extends ViewGroup {
    private final Scroller scroller;
    private final int touchSlop;
    /**
     * A release must pass this distance (60 dp) beyond the page's rest position to change page.
     */
    private final int threshold;
    private boolean canUp = true;
    /**
     * The current page, 0 or 1, which is also the multiple of the height that the scroll rests at.
     */
    private int page;
    /**
     * downX and downY are where the gesture started. lastY is the y that the next move's delta is
     * measured from.
     */
    private float downX, downY, lastY;
    private boolean dragging;
    private OnShowNextPageListener nextPageListener;
    private OnGoTopListener goTopListener;
    private VerticalSlideHelper.OnTopViewListener topViewListener;
    private VerticalSlideHelper.OnBottomViewListener bottomViewListener;

    public VerticalSlide(Context context) {
        this(context, null);
    }

    public VerticalSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = UIUtil.dip2px(60);
    }

    public interface OnShowNextPageListener {
        void onShowNextPage();
    }

    public interface OnGoTopListener {
        void goTop();
    }

    public void setOnShowNextPageListener(OnShowNextPageListener listener) {
        this.nextPageListener = listener;
    }

    /**
     * Sets who hears the return to the upper page, and goes back there now if the lower page shows.
     */
    public void goTop(OnGoTopListener listener) {
        this.goTopListener = listener;
        // showPage(0) animates back and also calls the listener just set.
        if (page == 1) showPage(0);
    }

    public void setOnTopViewListener(VerticalSlideHelper.OnTopViewListener listener) {
        this.topViewListener = listener;
    }

    public void setOnBottomViewListener(VerticalSlideHelper.OnBottomViewListener listener) {
        this.bottomViewListener = listener;
    }

    /**
     * Whether the upper page may slide on to the lower one.
     */
    public void isUp(boolean canUp) {
        this.canUp = canUp;
    }

    public int getPage() {
        return page;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as given, and each child is measured at exactly that size.
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        // Child i spans i*h to (i+1)*h. For example, with h = 1000, child 0 spans 0 to 1000 and
        // child 1 spans 1000 to 2000.
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, i * h, r - l, (i + 1) * h);
        // After a size change the scroll is realigned to the current page's new offset.
        if (changed) scrollTo(0, page * h);
    }

    private View topView() {
        View v = topViewListener == null ? null : topViewListener.getTopView();
        // Without a listener, or when it returns null, the first child is the view checked for the
        // edge.
        return v != null ? v : getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View bottomView() {
        View v = bottomViewListener == null ? null : bottomViewListener.getBottomView();
        return v != null ? v : getChildCount() > 1 ? getChildAt(1) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // The drag must pass the touch slop and be more vertical than horizontal, so
                // horizontal swipes stay with the children.
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    View top = topView(), bottom = bottomView();
                    // An upward drag (dy < 0) on page 0 needs canUp, a second child and a top view
                    // that cannot scroll further down. A downward drag on page 1 needs the bottom
                    // view at its top. A missing view counts as being at its edge.
                    if (page == 0 && dy < 0 && canUp && getChildCount() > 1 && (top == null || !top.canScrollVertically(1))
                            || page == 1 && dy > 0 && (bottom == null || !bottom.canScrollVertically(-1))) {
                        dragging = true;
                        lastY = ev.getY();
                        // Returning true takes the gesture from the children, and later moves go
                        // to onTouchEvent. lastY is reset so that the slop distance is not added
                        // to the scroll.
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int h = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming the down keeps later events coming here when no child takes the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Without a drag in progress, events are consumed without moving anything.
                if (!dragging) return true;
                // Half the finger's way: the pull feels heavy.
                int y = getScrollY() + (int) ((lastY - ev.getY()) / 2);
                lastY = ev.getY();
                // The scroll is kept between 0 and one page height.
                y = page == 0 ? Math.max(0, Math.min(y, h)) : Math.max(0, Math.min(y, h));
                scrollTo(0, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // moved is the distance from the page's rest position. For example, with h =
                    // 1000 and threshold 150, page 0 at scrollY 200 goes to page 1, while scrollY
                    // 100 springs back.
                    int moved = getScrollY() - page * h;
                    if (page == 0 && moved > threshold) showPage(1);
                    else if (page == 1 && -moved > threshold) showPage(0);
                    else smoothTo(page * h);
                }
                // Reset for both up and cancel, so the next gesture starts undecided.
                dragging = false;
                return true;
        }
        return true;
    }

    private void showPage(int p) {
        // The page is set before animating, so a touch during the slide already uses the new page.
        page = p;
        smoothTo(p * getHeight());
        if (p == 1) {
            if (nextPageListener != null) nextPageListener.onShowNextPage();
        } else if (goTopListener != null) {
            goTopListener.goTop();
        }
    }

    private void smoothTo(int y) {
        // Animates over 300 ms from wherever the scroll is now, which may be mid-drag.
        scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 300);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Called while drawing. While the Scroller runs, each frame applies its position and asks
        // for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }
}
