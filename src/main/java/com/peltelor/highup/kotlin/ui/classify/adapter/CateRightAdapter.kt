/*
 * Shows the subcategories of one category in a three-column vlayout grid, with rows whose
 * `isParent` is set acting as section headers. `getItemViewType` sorts each item into header type
 * 12 or child type 11. The same type picks the inflated layout in `inflaterItemLayout`, the
 * widgets filled in `bindData`, and the span returned by the grid's span lookup. Headers fill all
 * three columns, and each child takes one column with an image sized to a third of the usable
 * width.
 */
package com.peltelor.highup.kotlin.ui.classify.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.adapter.BaseAdapter
import com.peltelor.highup.kotlin.base.adapter.BaseViewHolder
import com.peltelor.highup.ui.classify.model.CategoryBean
import com.peltelor.highup.utils.ImgUtil
import com.peltelor.highup.utils.UIUtil

class CateRightAdapter : BaseAdapter<CategoryBean>() {
    /**
     * Usable grid width in pixels: screen width minus 96dp and minus the 24dp of horizontal
     * padding from `onCreateLayoutHelper`. For example, a 1080px screen at scale 3 gives 1080 -
     * 288 - 72 = 720, so each icon is requested at 240 by 240.
     */
    var width = HUApp.getSWidth() - UIUtil.dip2px(96) - UIUtil.dip2px(24)

    override fun inflaterItemLayout(type: Int): Int {
        return if (type == 12) {
            R.layout.adapter_cate_parent
        } else {
            R.layout.adapter_cate_right
        }
    }

    override fun bindData(holder: BaseViewHolder, position: Int, item: CategoryBean) {
        var v: View?
        if (getItemViewType(position) == 12) {
            val tv = holder.getView(R.id.tv_name) as TextView
            v = holder.getView(R.id.vlew_line)
            tv.text = item.name
            // The divider above a header is hidden only when that header is the adapter's first
            // item, so the grid never opens with a line.
            if (position == 0) {
                v?.visibility = View.GONE
            } else {
                v?.visibility = View.VISIBLE
            }
        } else {
            val imageView = holder.getView(R.id.iv_icon) as ImageView
            val tv = holder.getView(R.id.tv_name) as TextView
            // Image is requested at a third of `width` in both directions, matching the three
            // equal columns.
            ImgUtil.instance().loaddp(imageView.context, item.image,imageView,width / 3, width / 3)
            tv.text = item.name
        }
    }

    override fun onItemClickListener(v: View, position: Int, model: CategoryBean) {
    }

    /**
     * `isParent` alone decides the row type; 12 and 11 must stay in step with `inflaterItemLayout`
     * and the span lookup.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isParent) {
            12
        } else {
            11
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val gridLayoutHelper = GridLayoutHelper(3)
        // dp-style values are turned into pixels with round-to-nearest, e.g. 20 at scale 2.75
        // gives (55 + 0.5) truncated to 55.
        gridLayoutHelper.setVGap((20 * HUApp.getScale() + 0.5f).toInt())
        gridLayoutHelper.setHGap((1 * HUApp.getScale() + 0.5f).toInt())
        gridLayoutHelper.setAutoExpand(false)
        gridLayoutHelper.setPadding((12 * HUApp.getScale() + 0.5f).toInt(), 0, (12 * HUApp.getScale() + 0.5f).toInt(), 0)
        // Parent rows span the whole grid, children take one column each
        gridLayoutHelper.setSpanSizeLookup(object : GridLayoutHelper.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The lookup receives positions across the whole vlayout adapter, so
                // `startPosition` is subtracted to get this adapter's own index before the item is
                // read.
                return if (getItemViewType(position - startPosition) == 12) {
                    3
                } else {
                    1
                }
            }
        })
        return gridLayoutHelper
    }


}
