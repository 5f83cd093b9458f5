/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.layout.LinearLayoutHelper: one item a row.
 * Own code (see LayoutHelper).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    public LinearLayoutHelper() {
    }
}
