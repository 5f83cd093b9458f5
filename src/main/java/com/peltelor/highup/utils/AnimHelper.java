package com.peltelor.highup.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Runs a property animation on a view and reports its end.
 */
public class AnimHelper {
    private onAnimationListener listener;

    public interface onAnimationListener {
        void onAnimationEnd();
    }

    public AnimHelper() {
    }

    public AnimHelper(onAnimationListener listener) {
        this.listener = listener;
    }

    /** animates property (e.g. "alpha", "translationY") through values in duration ms */
    public void anim(View view, String property, long duration, float... values) {
        if (view == null) return;
        if (values == null || values.length == 0) {
            if (listener != null) listener.onAnimationEnd();
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.onAnimationEnd();
            }
        });
        animator.start();
    }

    /** moves the view to the given translationY in 300 ms */
    public static void move(View view, int translationY) {
        if (view == null) return;
        ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), translationY).setDuration(300).start();
    }
}
