package com.peltelor.highup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.peltelor.highup.utils.UIUtil;

/**
 * A strip as tall as the status bar, put under a see-through status bar; its colour and alpha
 * are set from code.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                UIUtil.getStatusBarHeight(getContext()));
    }
}
