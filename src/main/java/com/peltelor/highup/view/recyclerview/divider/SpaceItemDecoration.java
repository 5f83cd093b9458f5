/*
 * Spaces grid items. Each item gets a bottom gap, except the last adapter item unless setlastSpace
 * was called. Each also gets half the horizontal gap on one side, chosen by its column.
 */
package com.peltelor.highup.view.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int vspace, hspace, count;

    public SpaceItemDecoration(int vspace, int hspace, int maxCount) {
        this.vspace = vspace;
        this.hspace = hspace;
        count = maxCount;
    }

    boolean haslastSpace = false;

    /**
     * Returns this so it can be chained after the constructor.
     */
    public SpaceItemDecoration setlastSpace() {
        haslastSpace = true;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentPos = parent.getChildLayoutPosition(view);
        int lastIndex = parent.getAdapter().getItemCount() - 1;
        if (haslastSpace) {
            outRect.bottom = vspace;
        } else {
            if (currentPos < lastIndex) {
                outRect.bottom = vspace;//bottom
            } else {
                outRect.bottom = 0;
            }
        }

        // count must not be 0, or the modulo throws. With count 2 and hspace 10, position 0 gets
        // right 5 and position 1 gets left 5, giving 10 between them. An odd hspace loses a pixel
        // to integer division.
        if (parent.getChildLayoutPosition(view) % count == 0)
            outRect.right = hspace / 2;
        else
            outRect.left = hspace / 2;


    }
}
