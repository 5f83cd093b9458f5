/*
 * A horizontal RecyclerView that decides when its parent may intercept a swipe. ACTION_DOWN blocks
 * parent interception. On a mostly horizontal move, the parent may intercept only when
 * HeaderScrollHelper.isTop() holds and the finger moves right, or isBottom() holds and it moves
 * left; otherwise blocking continues. The raw touch position is stored after every event, so each
 * move is compared with the previous event, not with the down point.
 */
package com.peltelor.highup.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

/**
 * Description :   横向的中rv
 */
public class VerSlideRecyclerView extends RecyclerView {
    LinearLayoutManager manager;
    float curX = 0;
    float curY = 0;
    HeaderScrollHelper helper;

    public VerSlideRecyclerView(Context context) {
        this(context,null);
    }

    public VerSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Horizontal, not reversed, layout.
        manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        setLayoutManager(manager);

        // The helper's scrollable container is this list, so isTop and isBottom are evaluated on
        // it.
        helper = new HeaderScrollHelper();
        helper.setCurrentScrollableContainer(new HeaderScrollHelper.ScrollableContainer() {
            @Override
            public View getScrollableView() {
                return VerSlideRecyclerView.this;
            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {

        switch (e.getAction()){
            case MotionEvent.ACTION_DOWN:
                curX = e.getRawX();
                curY = e.getRawY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves that are mostly vertical leave the previous interception request in place.
                if(Math.abs(e.getRawX()-curX)>Math.abs(e.getRawY()-curY)){
                    if (helper.isTop() && e.getRawX()>curX){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else if (helper.isBottom() && e.getRawX()<curX){
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }else{
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // Example: down at x = 100 and a move to 130 gives dx = 30; the next move is then measured
        // from 130.
        curX = e.getRawX();
        curY = e.getRawY();



        return super.dispatchTouchEvent(e);
    }
}
