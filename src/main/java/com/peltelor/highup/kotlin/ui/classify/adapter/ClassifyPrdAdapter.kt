/*
 * Lists products as full-width vertical rows with 12dp side padding. `bindData` fills each row's
 * name, image and buyer count. Only the first row shows the header block, whose "change" button
 * reports to the listener set through `setMyListener`. Tapping a row opens the product detail
 * screen for that product.
 */
package com.peltelor.highup.kotlin.ui.classify.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.adapter.BaseAdapter
import com.peltelor.highup.kotlin.base.adapter.BaseViewHolder
import com.peltelor.highup.ui.classify.model.ProductBean
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct
import com.peltelor.highup.utils.ImgUtil
import com.peltelor.highup.utils.UIUtil

class ClassifyPrdAdapter : BaseAdapter<ProductBean>() {

    override fun inflaterItemLayout(type: Int): Int {
        return R.layout.adapter_class_hot
    }

    override fun bindData(holder: BaseViewHolder, position: Int, item: ProductBean) {
        var imageView = holder.getView(R.id.m_iv_shop_ic) as ImageView
        val m_tv_shop_name = holder.getView(R.id.m_tv_shop_name) as TextView
        val m_tv_number = holder.getView(R.id.m_tv_number) as TextView
        var relativeLayout = holder.getView(R.id.m_rv_hot) as RelativeLayout
        m_tv_shop_name.text = item.product_name
        ImgUtil.instance().load(imageView.context, item.image, imageView, UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height), UIUtil.getDimens(R.dimen.dimen_ib_shop_car_height))
        // The count is hidden only for the exact string "0". Any other value, including an empty
        // one, is shown inside the purchase-count sentence.
        if (item.sales == "0") {
            m_tv_number.visibility = View.GONE
        } else {
            m_tv_number.visibility = View.VISIBLE
            m_tv_number.text = "已有" + item.sales + "人购买"
        }

        // The header block is built into every row's layout but is visible only at position 0, so
        // it appears once at the top of the list.
        if (position == 0) {
            relativeLayout.visibility = View.VISIBLE
        } else {
            relativeLayout.visibility = View.GONE
        }

        var m_tv_change = holder.getView(R.id.m_tv_change) as TextView
        // The click listener is set again on every bind and replaces the recycled view's earlier
        // one. It always passes an empty string, and does nothing if no listener has been
        // registered.
        m_tv_change.setOnClickListener {
            myCallBack?.invoke("")
        }
    }

    /**
     * Stays null until `setMyListener` is called; only the header's change button reads it.
     */
    private var myCallBack : ((String)->Unit)?=null

    fun setMyListener(myCallBack: (String) -> Unit) {
        this.myCallBack = myCallBack
    }

    override fun onItemClickListener(v: View, position: Int, model: ProductBean) {
        // Opens the detail screen using the tapped model's id and name.
        GoodsDetailAct.startAct(v.context, model.product_id, model.product_name)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setPadding((12 * HUApp.getScale() + 0.5f).toInt(), 0, (12 * HUApp.getScale() + 0.5f).toInt(), 0)
        return layoutHelper
    }
}
