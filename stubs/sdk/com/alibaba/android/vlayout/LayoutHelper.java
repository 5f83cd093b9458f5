/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.LayoutHelper: how one sub-adapter of a
 * DelegateAdapter lays out its items. Own code, written from the members the project calls.
 * The stand-in lays everything out on a GridLayoutManager (VirtualLayoutManager): a helper says
 * how many columns its items share and how wide each item is; padding and gaps go in as item
 * offsets.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {
    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    /** Columns the items of this helper share (1: one item a row). */
    protected int getSpanCount() {
        return 1;
    }

    /** Columns the item at this position (of the whole DelegateAdapter) takes. */
    protected int getSpanSize(int position) {
        return 1;
    }

    /** Space between two columns. */
    protected int getHGap() {
        return 0;
    }

    /** Space between two rows. */
    protected int getVGap() {
        return 0;
    }
}
