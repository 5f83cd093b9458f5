/*
 * SwipeBackPage supplies the settings and listeners, and a ViewDragHelper tracking only the left
 * edge moves the single child. Each position change reports a width fraction to the listeners and,
 * when relating is on, shifts the previous page SwipeBackHelper keeps; reaching full width
 * finishes the activity once.
 */
package com.peltelor.highup.kotlin.thirdsdk.swipbackhelper;

import android.content.Context;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

/**
 * Holds the window content; a drag from the left edge moves it right, and a release past a third
 * of the width (or a fast fling) closes the activity.
 */
class SwipeBackLayout extends FrameLayout {
    private final SwipeBackPage page;
    private final ViewDragHelper dragHelper;
    /**
     * Current x offset of the content in px, 0 at rest.
     */
    private int left;
    /**
     * Set once the content reaches full width; it turns all touch handling off so finish runs only
     * once.
     */
    private boolean closing;

    SwipeBackLayout(Context context, SwipeBackPage page) {
        super(context);
        this.page = page;
        dragHelper = ViewDragHelper.create(this, page.sensitivity, new Callback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    private boolean active() {
        return page.enable && getChildCount() > 0 && !closing;
    }

    /**
     * Writes the helper's private mEdgeSize field by reflection; it is skipped while edge is unset
     * (0 or less) or already equal, and a failure leaves the helper's default size.
     */
    private void applyEdgeSize() {
        if (page.edge <= 0 || dragHelper.getEdgeSize() == page.edge) return;
        try {
            Field field = ViewDragHelper.class.getDeclaredField("mEdgeSize");
            field.setAccessible(true);
            field.setInt(dragHelper, (int) page.edge);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!active()) return super.onInterceptTouchEvent(ev);
        // Applied on every down, so a setSwipeEdge change takes effect with the next gesture.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) applyEdgeSize();
        // A down outside the edge strip while the content rests goes to the children: with edge
        // 40, a touch at x 100 passes through.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && page.edge > 0 && ev.getX() > page.edge
                && left == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        try {
            return dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!active()) return super.onTouchEvent(event);
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps the settle animation after release moving frame by frame.
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation();
    }

    private class Callback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Capture happens only in onEdgeDragStarted, so a drag that begins away from the edge
            // never moves the content.
            return false;
        }

        @Override
        public void onEdgeTouched(int edgeFlags, int pointerId) {
            for (SwipeListener l : page.listeners) l.onEdgeTouch();
            if (page.pageTranslucent && page.activity != null)
                Utils.convertActivityToTranslucent(page.activity);
        }

        @Override
        public void onEdgeDragStarted(int edgeFlags, int pointerId) {
            if (getChildCount() > 0) dragHelper.captureChildView(getChildAt(0), pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int l, int dx) {
            return Math.min(getWidth(), Math.max(0, l));
        }

        @Override
        public void onViewPositionChanged(View changedView, int l, int top, int dx, int dy) {
            left = l;
            // With width 1080, l 270 gives 0.25; a zero width gives 0 instead of dividing by zero.
            float percent = getWidth() == 0 ? 0 : (float) l / getWidth();
            for (SwipeListener listener : page.listeners) listener.onScroll(percent, l);
            if (page.relateEnable) {
                SwipeBackPage pre = SwipeBackHelper.getPrePage(page);
                if (pre != null) pre.relateScroll(percent);
            }
            if (l >= getWidth() && !closing && page.activity != null) {
                closing = true;
                for (SwipeListener listener : page.listeners) listener.onScrollToClose();
                if (page.activity != null && !page.activity.isFinishing()) {
                    page.activity.finish();
                    // No exit animation, since the content has already slid off screen.
                    page.activity.overridePendingTransition(0, 0);
                }
            }
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            // Width divided by 3 in integers: at width 1080 a slow release at left 400 closes, at
            // 300 it slides back to 0; xvel above 1000 px/s closes regardless.
            boolean close = xvel > 1000 || left > getWidth() / 3;
            dragHelper.settleCapturedViewAt(close ? getWidth() : 0, 0);
            invalidate();
        }
    }
}
