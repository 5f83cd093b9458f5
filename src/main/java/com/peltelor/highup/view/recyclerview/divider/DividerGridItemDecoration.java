/*
 * Gives every item an offset rect and then paints the divider drawable into those offsets.
 * getItemOffsets shares one divider width across the cells of a row by span index, so that every
 * cell gives up the same total width, and it adds one divider height below each item. onDraw reads
 * the offsets back from the layout manager and fills the bottom, right and left gaps around each
 * child. Rows whose span size covers the whole span count get only the bottom gap, or none at all
 * when isMain is on in a grid with more than one column.
 */
package com.peltelor.highup.view.recyclerview.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltelor.highup.R;

/**
 * Grid divider: a gap of the divider's size between the columns of a row (shared out so every
 * cell keeps the same width) and under every row, painted with the divider drawable
 * (shape_divider_grid unless setDivider names another). With isMain(true), rows that take the
 * whole width (headers, titles, the load-more footer) get no gap.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int mWidth, mHeight;
    private boolean isMain = false;
    private final Context context;

    public DividerGridItemDecoration(Context context) {
        this.context = context;
        setDivider(R.drawable.shape_divider_grid);
    }

    public DividerGridItemDecoration setDivider(int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        // A drawable with no intrinsic size, such as a color (which reports -1), still gives a 1px
        // gap.
        mWidth = Math.max(1, mDivider.getIntrinsicWidth());
        mHeight = Math.max(1, mDivider.getIntrinsicHeight());
        return this;
    }

    public DividerGridItemDecoration isMain(boolean isMain) {
        this.isMain = isMain;
        return this;
    }

    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as rows being removed, get no offset.
        if (pos == RecyclerView.NO_POSITION) return;
        int spanCount = spanCount(parent);
        int spanSize = 1, spanIndex = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
            spanSize = lookup.getSpanSize(pos);
            spanIndex = lookup.getSpanIndex(pos, spanCount);
        }
        // With a single column every row takes this branch, so a plain list gets only the bottom
        // gap.
        if (spanSize >= spanCount) {
            outRect.set(0, 0, 0, isMain && spanCount > 1 ? 0 : mHeight);
            return;
        }
        // Example: with mWidth 12 and 3 columns, spanIndex 0 gives left 0 and right 8, spanIndex 1
        // gives 4 and 4, and spanIndex 2 gives 8 and 0. Every cell gives up 8.
        int left = spanIndex * mWidth / spanCount;
        int right = mWidth - (spanIndex + spanSize) * mWidth / spanCount;
        outRect.set(left, 0, right, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The layout manager returns the offsets that all of the list's decorations add to
            // this child, so every gap around it is filled.
            parent.getLayoutManager().calculateItemDecorationsForChild(child, offsets);
            int l = child.getLeft(), t = child.getTop(), r = child.getRight(), b = child.getBottom();
            if (offsets.bottom > 0) {
                // The bottom strip runs under the side gaps, which fills the corners.
                mDivider.setBounds(l - offsets.left, b, r + offsets.right, b + offsets.bottom);
                mDivider.draw(c);
            }
            if (offsets.right > 0) {
                mDivider.setBounds(r, t, r + offsets.right, b);
                mDivider.draw(c);
            }
            if (offsets.left > 0) {
                mDivider.setBounds(l - offsets.left, t, l, b);
                mDivider.draw(c);
            }
        }
    }
}
