/*
 * Adds a side gap to items laid out in rows of three, leaving the chosen side at zero on every
 * third item, plus a fixed bottom offset.
 */
package com.peltelor.highup.view.recyclerview.divider;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    /**
     * Stays 0 unless set by the three-argument constructor.
     */
    private int bspace;
    private boolean isleft = true;
    int count = 3;//每行几项

    public HorItemDecoration(int space) {
        this.space = space;
    }

    public HorItemDecoration(int space, int bottomspace, boolean left) {
        this.space = space;
        this.bspace = bottomspace;
        this.isleft = left;
    }

    public HorItemDecoration(int space, boolean left) {
        this.space = space;
        this.isleft = left;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = bspace;
        if (isleft) {
            // Positions 2, 5, 8 and so on give (position + 1) % 3 == 0. For example, position 5
            // gets no left offset, while positions 3 and 4 get space.
            if ((parent.getChildLayoutPosition(view) + 1) % count == 0)
                outRect.left = 0;
            else
                outRect.left = space;
        } else {
            if ((parent.getChildLayoutPosition(view) + 1) % count == 0)
                outRect.right = 0;
            else
                outRect.right = space;
        }
    }
}
