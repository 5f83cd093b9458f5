package com.peltelor.highup.view.widget;

import android.view.View;

/**
 * The views a VerticalSlide asks about: the scrollable view of its upper page and of its lower
 * page (to tell when each is at its end).
 */
public class VerticalSlideHelper {

    public interface OnTopViewListener {
        View getTopView();
    }

    public interface OnBottomViewListener {
        View getBottomView();
    }
}
