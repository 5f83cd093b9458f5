package com.peltelor.highup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The GIF library decodes in native code, which has no build for the JVM that hosts Robolectric:
 * here a GifImageView shows its picture as a plain drawable.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private GifImageView real;

    @Implementation
    public void setImageResource(int resId) {
        real.setImageDrawable(resId == 0 ? null : real.getResources().getDrawable(resId));
    }

    @Implementation
    public void setBackgroundResource(int resId) {
        real.setBackground(resId == 0 ? null : real.getResources().getDrawable(resId));
    }
}
