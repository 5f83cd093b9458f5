/*
 * Declares a single callback that receives a touch event.
 */
package com.peltelor.highup.view.recyclerview.listener;

import android.view.MotionEvent;

public interface OnActivityTouchListener {
    void getTouchCoordinates(MotionEvent ev);
}
