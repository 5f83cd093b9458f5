/*
 * Decides on each touch whether the parent may intercept it. Moves stay with this pager only when
 * its adapter has more than one page, while every other action blocks the parent. The event then
 * goes through normal dispatch.
 */
package com.peltelor.highup.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.tmall.ultraviewpager.UltraViewPager

class CanUltraViewPager(ctx: Context, attr: AttributeSet) : UltraViewPager(ctx, attr) {
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event, or a move while no adapter is set, leaves the parent's earlier request
        // unchanged.
        event?.apply {
            when (action) {
                MotionEvent.ACTION_MOVE -> {
                    // With a single page there is nothing to swipe, so the parent may take the move.
                    adapter?.apply {
                        if (count <= 1) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }

                    }
                }

                else -> {
                    // Down, up and cancel all block the parent, so a one-page pager hands moves
                    // over only once the move branch lifts that block.
                    parent.requestDisallowInterceptTouchEvent(true)

                }

            }
        }
        // The pager still dispatches every event itself, whatever the parent was told.
        return super.dispatchTouchEvent(event)
    }
}
