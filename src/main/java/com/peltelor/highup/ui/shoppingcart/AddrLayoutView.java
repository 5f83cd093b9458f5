/*
 * Custom layout view that supplies view_commit_order as its layout through getlayoutId and does no
 * attribute handling, since init is empty.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.content.Context;
import android.util.AttributeSet;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseLayoutView;

public class AddrLayoutView extends BaseLayoutView {
    /**
     * Passing null attrs lets code-created and XML-inflated instances share one constructor.
     */
    public AddrLayoutView(Context context) {
        this(context, null);
    }

    public AddrLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(AttributeSet attrs) {
    }

    @Override
    public int getlayoutId() {
        return R.layout.view_commit_order;
    }

}
