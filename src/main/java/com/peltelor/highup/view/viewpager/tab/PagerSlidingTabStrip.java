package com.peltelor.highup.view.viewpager.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.peltelor.highup.view.smarttab.SmartTabLayout;

/**
 * Page tabs with a sliding line (the same tab row as SmartTabLayout).
 */
public class PagerSlidingTabStrip extends SmartTabLayout {

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
