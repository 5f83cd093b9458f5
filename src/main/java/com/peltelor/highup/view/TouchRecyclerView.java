/*
 * A RecyclerView that tracks whether a finger is down on it. isOnTouch becomes true on ACTION_DOWN
 * and false on ACTION_UP or ACTION_CANCEL, and the event is then dispatched normally.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description :   recycler view
 */
public class TouchRecyclerView extends RecyclerView {
    public TouchRecyclerView(Context context) {
        this(context,null);
    }

    public TouchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    boolean isOnTouch= false;
    public boolean isOnTouch(){
        return isOnTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
         // getAction() is not masked, so secondary-pointer down/up events carry index bits and
         // match no case; the flag follows only the first and last pointer.
         switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                isOnTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                isOnTouch = false;
                break;
             case MotionEvent.ACTION_CANCEL:
                 isOnTouch = false;
                 break;
        }
        // The flag does not change dispatch; the superclass result is returned as is.
        return super.dispatchTouchEvent(e);
    }
}
