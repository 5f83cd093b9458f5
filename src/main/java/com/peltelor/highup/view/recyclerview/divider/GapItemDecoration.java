/*
 * Gives every item a top gap and a gap on one side, left when isLeft is set and right otherwise,
 * keeping adjacent items apart.
 */
package com.peltelor.highup.view.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GapItemDecoration extends RecyclerView.ItemDecoration {
    private int gap;
    private boolean isLeft = false;

    public GapItemDecoration(int gap) {
        this.gap = gap;
    }

    public GapItemDecoration(int gap, boolean isLeft) {
        this.gap = gap;
        this.isLeft = isLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The opposite side gets no offset.
        if (isLeft)
            outRect.left = gap;
        else
            outRect.right = gap;
        outRect.top = gap;
    }
}
