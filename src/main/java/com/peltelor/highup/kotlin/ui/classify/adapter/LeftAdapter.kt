/*
 * Draws the left-hand category menu as a single-column list in which one row, at `index`, is
 * marked as selected. The selected row shows its tag view and a white background. Other rows hide
 * the tag and have a transparent background.
 */
package com.peltelor.highup.kotlin.ui.classify.adapter

import android.view.View
import android.widget.TextView
import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.adapter.BaseAdapter
import com.peltelor.highup.kotlin.base.adapter.BaseViewHolder
import com.peltelor.highup.ui.classify.model.CategoryBean
import kotlin.properties.Delegates

class LeftAdapter : BaseAdapter<CategoryBean>() {
    /**
     * Any assignment to `index`, even of the same value, rebinds the whole list so the old and new
     * selected rows are redrawn; it starts at 0.
     */
    var index by Delegates.observable(0) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun inflaterItemLayout(type: Int): Int {
        return R.layout.adapter_left
    }

    override fun bindData(holder: BaseViewHolder, position: Int, item: CategoryBean) {
        val tv = holder.getView(R.id.tv_title) as TextView
        var v: View? = holder.getView(R.id.view_tag)
        tv.text = item.name
        // Both branches set the tag and background, so recycled rows never keep a stale selected
        // look.
        if (index == position) {
            v?.visibility = View.VISIBLE
            tv.setBackgroundColor(HUApp.getApp().resources.getColor(R.color.white))
        } else {
            v?.visibility = View.GONE
            tv.setBackgroundColor(HUApp.getApp().resources.getColor(R.color.transparent))
        }
    }

    override fun onItemClickListener(v: View, position: Int, model: CategoryBean) {

    }
}
