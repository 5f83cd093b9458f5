/*
 * Stacks a header (first child) above a content child and shares one vertical drag between them.
 * The layout measures itself as tall as the given height plus the header, so scrolling by up to
 * the header height hides the header while the content fills the screen. onInterceptTouchEvent
 * decides when a drag belongs to this layout, onTouchEvent turns it into scrollBy calls and a
 * Scroller fling, and computeScroll runs the fling. When an upward fling runs past the header, the
 * rest goes to the content. Every scroll passes through scrollTo, which clamps to 0..maxY, keeps
 * mCurY and reports to the listener.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

/**
 * A vertical layout of a header (first child) and a content (second child, given the full height).
 * Dragging up first scrolls the header away until the content sticks to the top; dragging down
 * brings the header back once the scrollable view of the current container is at its top.
 * onScroll reports the header scroll (0 .. maxY = header height).
 */
public class HeaderViewPager extends LinearLayout {
    /**
     * Runs flings only; drags move the layout directly through scrollBy.
     */
    private final Scroller mScroller;
    /**
     * Tells whether the current container's scrollable view is at its top, and takes the remaining
     * speed of an upward fling.
     */
    private final HeaderScrollHelper mScrollable = new HeaderScrollHelper();
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Obtained on the first touch event and released by recycle on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private View mHeadView;
    /**
     * Current header scroll, always kept in 0..maxY by scrollTo.
     */
    private int mCurY;
    /**
     * Header height from the last measure, and the largest allowed scroll.
     */
    private int maxY;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging;
    /**
     * Direction of the running fling, which computeScroll needs in order to know which edge ends
     * it.
     */
    private boolean mFlingUp;
    private OnScrollListener onScrollListener;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mTouchSlop = vc.getScaledTouchSlop();
        mMinimumVelocity = vc.getScaledMinimumFlingVelocity();
        mMaximumVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        mScrollable.setCurrentScrollableContainer(container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) mHeadView = getChildAt(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeadView == null && getChildCount() > 0) mHeadView = getChildAt(0);
        if (mHeadView != null && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The header is measured with an unspecified height so it gets its full natural
            // height.
            measureChildWithMargins(mHeadView, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = mHeadView.getMeasuredHeight();
            // The content gets the whole height: the layout is as tall as the screen plus the header.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        // If the header got shorter, the scroll is clamped again. For example, with mCurY 300 and
        // a new header height of 200, the scroll moves to 200.
        if (mCurY > maxY) scrollTo(0, maxY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                mScroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = ev.getY() - mDownY;
                // Only a move past the touch slop that is more vertical than horizontal counts, so
                // sideways swipes still reach a ViewPager inside the content.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > dx) {
                    boolean up = dy < 0;
                    // An upward drag is taken while any header still shows. A downward drag is
                    // taken only when part of the header is hidden and the content cannot scroll
                    // further up; any other drag is left to the children.
                    if ((up && !isStickied()) || (!up && mCurY > 0 && mScrollable.isTop())) {
                        mDragging = true;
                        // Restarting from this point keeps the first scrollBy in onTouchEvent from
                        // jumping by the slop distance.
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mScroller.abortAnimation();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) mDragging = true;
                // The finger delta is turned around. Moving from y 500 to 480 calls scrollBy(0,
                // 20), which scrolls the header up by 20.
                if (mDragging) scrollBy(0, (int) (mLastY - y));
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int vy = (int) mVelocityTracker.getYVelocity();
                if (mDragging && Math.abs(vy) > mMinimumVelocity) {
                    mFlingUp = vy < 0;
                    // An upward finger fling gives a negative velocity, so -vy moves the scroll
                    // toward maxY. The wide bounds let computeScroll stop the fling at 0 or maxY
                    // instead of the Scroller.
                    mScroller.fling(0, mCurY, 0, -vy, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                }
                recycle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycle();
                return true;
        }
        return true;
    }

    private void recycle() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            if (mFlingUp && y >= maxY) {
                // The header is gone: the rest of the fling goes to the content.
                scrollTo(0, maxY);
                // Passes the Scroller's current speed to the scrollable so the content keeps
                // moving where the header stopped.
                mScrollable.smoothScrollBy((int) mScroller.getCurrVelocity(), 0, 0);
                mScroller.abortAnimation();
                return;
            }
            if (!mFlingUp && y <= 0) {
                scrollTo(0, 0);
                mScroller.abortAnimation();
                return;
            }
            // A downward fling stops while the content is not at its top, so the header does not
            // come back over content that is still scrolled.
            if (!mFlingUp && !mScrollable.isTop()) {
                mScroller.abortAnimation();
                return;
            }
            scrollTo(0, y);
            // Asks for another frame so computeScroll keeps running until the fling ends.
            postInvalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Horizontal scrolling is dropped; the vertical delta is applied on top of mCurY.
        scrollTo(0, mCurY + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (y > maxY) y = maxY;
        if (y < 0) y = 0;
        mCurY = y;
        super.scrollTo(0, y);
        // The listener is called on every call, even when the clamped value has not changed.
        if (onScrollListener != null) onScrollListener.onScroll(y, maxY);
    }

    public int getMaxY() {
        return maxY;
    }

    /**
     * True when the header is scrolled away completely.
     */
    public boolean isStickied() {
        // The check on maxY keeps a header with no height, or one not yet measured, from counting
        // as stuck.
        return maxY > 0 && mCurY >= maxY;
    }

    public boolean isHeadTop() {
        return mCurY == 0;
    }

    /**
     * Pull-to-refresh may start: the header shows in full and the content is at its top.
     */
    public boolean canPtr() {
        return mCurY == 0 && mScrollable.isTop();
    }
}
