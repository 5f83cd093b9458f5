/*
 * RelativeLayout with the fixed id R.id.root that can carry a header inflated from
 * R.layout.common_head. The header and its title and icon views are created lazily, so nothing is
 * inflated until addHeader or setTitle first touches them. addHeader fills in the title,
 * optionally wires the left icon, sizes the header and appends it as a child.
 */
package com.peltelor.highup.kotlin.base.load

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.peltelor.highup.HUApp
import com.peltelor.highup.R

class UILayout constructor(
        ctx: Context,
        set: AttributeSet?
) : RelativeLayout(ctx, set) {
    init {
        id = R.id.root
    }
    val mHeaderView by lazy { LayoutInflater.from(context).inflate(R.layout.common_head, null) }
    val mTvTitle by lazy { mHeaderView.findViewById<View>(R.id.tv_title) as TextView }
    val mIvLeft by lazy { mHeaderView.findViewById<View>(R.id.iv_left) as ImageView }
    val mIvRight by lazy { mHeaderView.findViewById<View>(R.id.iv_right) as ImageView }
    fun addHeader(title: String, showleft: Boolean = true, OnClickHeader: (Int) -> Unit) {
        mTvTitle.text = title
        // With showleft false, the left icon keeps its inflated visibility and gets no click
        // listener.
        if (showleft) {
            mIvLeft?.run {
                val visible = if (showleft) View.VISIBLE else View.INVISIBLE
                if (visible != visibility) {
                    visibility = visible
                }
            }
            mIvLeft.setOnClickListener { OnClickHeader(it.id) }
        }
        // The height is 45 scaled and rounded: a scale of 2.0 gives 90.5, which truncates to 90.
        mHeaderView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (HUApp.getScale() * 45 + 0.5f).toInt())
        addView(mHeaderView)
    }

    fun setTitle(title: String) {
        mTvTitle.text = title
    }
}
