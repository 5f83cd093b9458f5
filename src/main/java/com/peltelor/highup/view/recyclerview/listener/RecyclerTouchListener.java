/*
 * Turns the touch stream of a RecyclerView into row taps, independent-view taps and a horizontal
 * swipe that reveals a row's background. handle serves both interception and touch events.
 * ACTION_DOWN records the row under the finger with its foreground and background views,
 * ACTION_MOVE decides once, past the touch slop, whether the gesture is a swipe, and ACTION_UP
 * either settles the swipe open or closed or dispatches a tap. openFg and openPosition hold the
 * single open row, which closes when the list is dragged, when a down lands on another row, or
 * when getTouchCoordinates sees a down outside the list. Plain row taps return false, so the row's
 * own views still get their clicks.
 */
package com.peltelor.highup.view.recyclerview.listener;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Row touches of a RecyclerView: a tap calls onRowClicked (or onIndependentViewClicked when it
 * lands on one of the independent views, which keep their own clicks); a swipe to the left slides
 * the row's foreground view (fgId) aside and shows its background (bgId) with the option views;
 * a tap on an option calls onSwipeOptionClicked. Only one row is open at a time; a tap elsewhere
 * or closeVisibleBG closes it.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener, OnActivityTouchListener {
    private static final long ANIM = 200;
    private final RecyclerView rv;
    /**
     * The distance in pixels a finger may travel before the gesture counts as a move.
     */
    private final int touchSlop;
    private final List<Integer> independentViews = new ArrayList<>();
    private final List<Integer> fadeViews = new ArrayList<>();
    private final List<Integer> optionViews = new ArrayList<>();
    private OnRowClickListener mRowClickListener;
    private OnSwipeOptionsClickListener mSwipeListener;
    private int fgId, bgId;
    private boolean swipeable;

    /**
     * These fields hold the state of the current gesture and are reset on every ACTION_DOWN.
     */
    private float downX, downY;
    private int touchedPosition = RecyclerView.NO_POSITION;
    private View touchedView, fgView, bgView;
    private boolean swiping, moved, closingTap;
    private float startTranslation;

    /**
     * The one row left open. openPosition is compared with the touched adapter position to tell
     * the open row apart from the others.
     */
    private View openFg;
    private int openPosition = RecyclerView.NO_POSITION;

    public RecyclerTouchListener(Activity a, RecyclerView recyclerView) {
        this.rv = recyclerView;
        touchSlop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Closes the open row as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) closeVisibleBG(null);
            }
        });
    }

    /**
     * Each setter replaces the earlier ids; null leaves the list empty.
     */
    private static List<Integer> toList(List<Integer> into, int... ids) {
        into.clear();
        if (ids != null) for (int id : ids) into.add(id);
        return into;
    }

    public RecyclerTouchListener setIndependentViews(int... viewIds) {
        toList(independentViews, viewIds);
        return this;
    }

    public RecyclerTouchListener setViewsToFade(int... viewIds) {
        toList(fadeViews, viewIds);
        return this;
    }

    public RecyclerTouchListener setClickable(OnRowClickListener listener) {
        this.mRowClickListener = listener;
        return this;
    }

    public RecyclerTouchListener setSwipeOptionViews(int... viewIds) {
        toList(optionViews, viewIds);
        return this;
    }

    public RecyclerTouchListener setSwipeable(int foregroundID, int backgroundID, OnSwipeOptionsClickListener listener) {
        this.fgId = foregroundID;
        this.bgId = backgroundID;
        this.mSwipeListener = listener;
        this.swipeable = true;
        return this;
    }

    /**
     * Slides the open row back; the listener (may be null) hears when it is closed.
     */
    public void closeVisibleBG(final OnSwipeListener listener) {
        // The listener is told of the close even when no row was open.
        if (openFg == null) {
            if (listener != null) listener.onSwipeOptionsClosed();
            return;
        }
        animateTo(openFg, 0);
        openFg = null;
        openPosition = RecyclerView.NO_POSITION;
        if (listener != null) listener.onSwipeOptionsClosed();
    }

    private void animateTo(View fg, float x) {
        // Only the foreground slides. The fade views jump straight to full or zero alpha without
        // animating.
        ObjectAnimator.ofFloat(fg, "translationX", x).setDuration(ANIM).start();
        View row = findRow(fg);
        if (row != null) fade(row, x == 0 ? 1f : 0f);
    }

    private View findRow(View v) {
        // Climbs from the foreground to the row view that is a direct child of the list. It
        // returns null when the view is not inside the list.
        while (v != null && v.getParent() != rv) {
            if (!(v.getParent() instanceof View)) return null;
            v = (View) v.getParent();
        }
        return v;
    }

    private void fade(View row, float alpha) {
        for (int id : fadeViews) {
            View f = row.findViewById(id);
            if (f != null) f.setAlpha(alpha);
        }
    }

    /**
     * Compares screen coordinates, so raw event positions work however deeply the view is nested.
     * Views that are not VISIBLE never count as hit.
     */
    private static boolean hit(View v, float rawX, float rawY) {
        if (v == null || v.getVisibility() != View.VISIBLE) return false;
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        Rect r = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
        return r.contains((int) rawX, (int) rawY);
    }

    private int bgWidth() {
        return bgView == null ? 0 : bgView.getWidth();
    }

    /**
     * Both callbacks share handle. The intercepting flag tells the tap-on-open-row case which
     * result to return.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return handle(e, true);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handle(e, false);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public void getTouchCoordinates(MotionEvent ev) {
        // A touch outside the list closes the open row.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && openFg != null && !hit(rv, ev.getRawX(), ev.getRawY()))
            closeVisibleBG(null);
    }

    private boolean handle(MotionEvent e, boolean intercepting) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getRawX();
                downY = e.getRawY();
                swiping = false;
                moved = false;
                closingTap = false;
                // findChildViewUnder takes coordinates relative to the list, while downX and downY
                // keep screen coordinates for the distance checks.
                touchedView = rv.findChildViewUnder(e.getX(), e.getY());
                touchedPosition = touchedView == null ? RecyclerView.NO_POSITION : rv.getChildAdapterPosition(touchedView);
                // Without setSwipeable, fgView and bgView stay null and no swipe can start.
                fgView = touchedView == null || !swipeable ? null : touchedView.findViewById(fgId);
                bgView = touchedView == null || !swipeable ? null : touchedView.findViewById(bgId);
                // An open row starts from its open offset, so dragging it to the right closes it.
                startTranslation = fgView == null ? 0 : fgView.getTranslationX();
                // A touch on another row while one is open only closes it.
                if (openFg != null && openPosition != touchedPosition) {
                    closeVisibleBG(null);
                    closingTap = true;
                    // Returning true takes the whole gesture, so the list neither scrolls nor
                    // passes the tap on. The rest of the gesture returns early through closingTap.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (closingTap) return true;
                float dx = e.getRawX() - downX;
                float dy = e.getRawY() - downY;
                // The first move past the slop decides the gesture once. A mostly horizontal move
                // on a swipeable row becomes a swipe; anything else is left to the list.
                if (!moved && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    moved = true;
                    if (fgView != null && bgView != null && Math.abs(dx) > Math.abs(dy)) {
                        swiping = true;
                        // Asks the parents not to take the gesture while the row follows the
                        // finger.
                        rv.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (swiping) {
                    // Clamped between fully open (-bgWidth) and closed (0). Example: with bgWidth
                    // 200, a start of 0 and dx of -150, x is -150 and the fade views get alpha 1 -
                    // 0.75 = 0.25.
                    float x = Math.max(-bgWidth(), Math.min(0, startTranslation + dx));
                    fgView.setTranslationX(x);
                    if (bgWidth() > 0) fade(touchedView, 1f + x / bgWidth());
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP: {
                if (closingTap) return true;
                if (swiping) {
                    // Past half the background width the row snaps open; otherwise it closes.
                    // Example: with bgWidth 200, a translation of -120 opens the row and -80
                    // closes it.
                    boolean open = fgView.getTranslationX() < -bgWidth() / 2f;
                    if (open) {
                        animateTo(fgView, -bgWidth());
                        openFg = fgView;
                        openPosition = touchedPosition;
                    } else {
                        animateTo(fgView, 0);
                        // The open row is forgotten only when it is the row being closed.
                        if (openFg == fgView) {
                            openFg = null;
                            openPosition = RecyclerView.NO_POSITION;
                        }
                    }
                    swiping = false;
                    return true;
                }
                // A move that was not a swipe, such as a scroll, and a touch outside any row give
                // no tap.
                if (moved || touchedView == null || touchedPosition == RecyclerView.NO_POSITION) return false;
                float x = e.getRawX(), y = e.getRawY();
                if (openFg != null && openPosition == touchedPosition) {
                    // The row is open: a tap on an option reports it, any other tap closes the row.
                    for (int id : optionViews) {
                        if (hit(touchedView.findViewById(id), x, y)) {
                            if (mSwipeListener != null) mSwipeListener.onSwipeOptionClicked(id, touchedPosition);
                            closeVisibleBG(null);
                            // While intercepting, returning true keeps the tap from reaching the
                            // option view's own click. In onTouchEvent the result is ignored.
                            return intercepting;
                        }
                    }
                    // With no option ids set, a tap on the revealed background outside the slid
                    // foreground reports the background id as the option.
                    if (mSwipeListener != null && optionViews.isEmpty() && hit(bgView, x, y) && !hit(openFg, x, y)) {
                        mSwipeListener.onSwipeOptionClicked(bgId, touchedPosition);
                    }
                    closeVisibleBG(null);
                    return intercepting;
                }
                for (int id : independentViews) {
                    if (hit(touchedView.findViewById(id), x, y)) {
                        // Independent views are checked before the row, so a tap on one of them is
                        // not also reported as a row click.
                        if (mRowClickListener != null) mRowClickListener.onIndependentViewClicked(id, touchedPosition);
                        // The view keeps its own click.
                        return false;
                    }
                }
                if (mRowClickListener != null) mRowClickListener.onRowClicked(touchedPosition);
                return false;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled swipe returns the foreground to where the gesture started and
                // restores the fade.
                if (swiping && fgView != null) animateTo(fgView, startTranslation);
                swiping = false;
                return false;
        }
        return false;
    }

    public interface OnRowClickListener {
        void onRowClicked(int position);

        void onIndependentViewClicked(int independentViewID, int position);
    }

    public interface OnSwipeOptionsClickListener {
        void onSwipeOptionClicked(int viewID, int position);
    }

    public interface OnSwipeListener {
        void onSwipeOptionsClosed();

        void onSwipeOptionsOpened();
    }
}
