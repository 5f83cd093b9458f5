/*
 * View contract that ClassifyPt fills: one callback receives categories and the other receives
 * products.
 */
package com.peltelor.highup.kotlin.ui.classify.presenter

import com.peltelor.highup.kotlin.base.interf.IBaseView
import com.peltelor.highup.ui.classify.model.CategoryBean
import com.peltelor.highup.ui.classify.model.ProductBean

interface IClassify : IBaseView {
    fun getClassPrd(list: List<ProductBean>)
    /**
     * The default lets callers pass only the list, as ClassifyPt.loadData does, which yields
     * offset 0.
     */
    fun getClassifyData(list: List<CategoryBean>, offset:Int = 0)
}
