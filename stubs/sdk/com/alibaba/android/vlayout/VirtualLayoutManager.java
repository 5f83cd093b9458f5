/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.VirtualLayoutManager: the layout manager a
 * DelegateAdapter lays its sub-adapters out with. Own code: a vertical GridLayoutManager whose
 * columns and item widths the DelegateAdapter sets from its sub-adapters' LayoutHelpers.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class VirtualLayoutManager extends GridLayoutManager {
    public VirtualLayoutManager(Context context) {
        super(context, 1);
    }
}
