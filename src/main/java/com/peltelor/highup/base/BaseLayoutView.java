/*
 * Abstract RelativeLayout whose constructor inflates the subclass layout into itself, binds its
 * views, then calls init with the XML attributes, which are null when built from code. getlayoutId
 * and init run inside the superclass constructor, before subclass field initializers.
 */
package com.peltelor.highup.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseLayoutView extends RelativeLayout {
    public BaseLayoutView(Context context) {
        this(context, null);
    }

    public BaseLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(getlayoutId(), this, true);
        ButterKnife.bind(this, view);
        init(attrs);
    }

    public abstract int getlayoutId();

    public abstract void init(AttributeSet attrs);
}
