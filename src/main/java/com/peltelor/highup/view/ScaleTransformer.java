package com.peltelor.highup.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages beside the current one shrink to 90% height and fade a little; the current page is at
 * full size.
 */
public class ScaleTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;
    private static final float MIN_ALPHA = 0.7f;

    @Override
    public void transformPage(View page, float position) {
        float p = Math.min(1f, Math.abs(position));
        page.setScaleY(1f - (1f - MIN_SCALE) * p);
        page.setAlpha(1f - (1f - MIN_ALPHA) * p);
    }
}
