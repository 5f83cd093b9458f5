/*
 * Shows each category's banner as a full-width 92dp image inside a `RelativeLayout`. The view is
 * built in code in `onCreateViewHolder`, with no layout inflated. The image gets id `m_iv_icon` so
 * that `bindData` can find it through the holder and load `banner_image` into it.
 */
package com.peltelor.highup.kotlin.ui.classify.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.adapter.BaseAdapter
import com.peltelor.highup.kotlin.base.adapter.BaseViewHolder
import com.peltelor.highup.ui.classify.model.CategoryBean
import com.peltelor.highup.utils.ImgUtil
import com.peltelor.highup.utils.UIUtil

class ImageRightAdapter : BaseAdapter<CategoryBean>() {
    /**
     * The `RelativeLayout` wraps the image so that its margins take effect; the holder is built on
     * that wrapper.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BaseViewHolder {
        val relativeLayout = RelativeLayout(parent?.context)
        val imageView = ImageView(parent?.context)
        // `bindData` finds the image through this id, so the two must match.
        imageView.id = R.id.m_iv_icon
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        // Width -1 is `MATCH_PARENT`; height is a fixed 92dp. The side margins are 12dp and the
        // top margin is 20dp, each rounded to the nearest pixel.
        val layoutParams = RelativeLayout.LayoutParams(-1, UIUtil.dip2px(92))
        layoutParams.leftMargin = (12 * HUApp.getScale() + 0.5f).toInt()
        layoutParams.rightMargin = (12 * HUApp.getScale() + 0.5f).toInt()
        layoutParams.topMargin = (20 * HUApp.getScale() + 0.5f).toInt()
        imageView.layoutParams = layoutParams
        relativeLayout.addView(imageView)
        return BaseViewHolder(relativeLayout)
    }

    override fun inflaterItemLayout(type: Int): Int {
        // Returns 0 because `onCreateViewHolder` is overridden here and builds the view itself.
        return 0
    }

    override fun onItemClickListener(v: View, position: Int, model: CategoryBean) {
    }

    override fun bindData(holder: BaseViewHolder, position: Int, model: CategoryBean) {
        val imageView = holder.getView(R.id.m_iv_icon) as ImageView
        // Loads the banner at the 252 by 92 size, so its aspect roughly fits the 92dp-high,
        // full-width image view.
        ImgUtil.instance().loaddp(imageView.context, model.banner_image, imageView,252,92)
    }


}
