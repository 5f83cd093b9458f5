/*
 * Contract for supplying the array of Animators to run on a given view.
 */
package com.peltelor.highup.view.recyclerview.anim;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
