/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.layout.GridLayoutHelper: items in a grid of
 * spanCount columns, an item's width set by the SpanSizeLookup (positions are those of the whole
 * DelegateAdapter). Own code, written from the members the project calls (see LayoutHelper).
 * A short last row is never stretched here, whatever setAutoExpand says.
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }

    private final int spanCount;
    private int vGap;
    private int hGap;
    private boolean autoExpand = true;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutHelper(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
    }

    public void setVGap(int vGap) {
        this.vGap = vGap;
    }

    public void setHGap(int hGap) {
        this.hGap = hGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        this.autoExpand = autoExpand;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        this.spanSizeLookup = lookup;
    }

    @Override
    protected int getSpanCount() {
        return spanCount;
    }

    @Override
    protected int getSpanSize(int position) {
        return spanSizeLookup == null ? 1 : Math.min(spanCount, Math.max(1, spanSizeLookup.getSpanSize(position)));
    }

    @Override
    protected int getHGap() {
        return hGap;
    }

    @Override
    protected int getVGap() {
        return vGap;
    }
}
