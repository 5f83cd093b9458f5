/*
 * Presenter for the category screen that posts requests through the inherited setSubscriber and
 * hands each parsed list to the bound IClassify view. loadData fetches the category list, and
 * change fetches products for one banner at a given offset.
 */
package com.peltelor.highup.kotlin.ui.classify.presenter

import com.peltelor.highup.kotlin.base.BasePt
import com.peltelor.highup.kotlin.http.Params
import com.peltelor.highup.kotlin.http.ReqCallBack
import com.peltelor.highup.ui.classify.model.CategoryBean
import com.peltelor.highup.ui.classify.model.ProductBean

class ClassifyPt(interf: IClassify) : BasePt<IClassify>(interf) {

    fun loadData() {
        setSubscriber("api/category/index", Params(), object : ReqCallBack<List<CategoryBean>>() {
            override fun OnSuccess(list: List<CategoryBean>?) {
                // The list is force-unwrapped, so a null body throws here instead of reaching the
                // view; offset takes its default of 0.
                view.getClassifyData(list!!)
            }
        })
    }

    fun change(banner_image_id: String, offset: Int) {
        val params = Params()
        // Both values go in one chained Params, so the request carries the banner id and the
        // paging offset together.
        params.put("banner_image_id", banner_image_id).put("offset", offset)
        setSubscriber("api/category/changePrd", params, object : ReqCallBack<List<ProductBean>>() {
            override fun OnSuccess(list: List<ProductBean>?) {
                view.getClassPrd(list!!)
            }
        })
    }
}
