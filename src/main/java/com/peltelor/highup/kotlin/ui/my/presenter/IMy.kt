/*
 * Callbacks through which MyPt hands cash and order count results to the view and signals
 * completion.
 */
package com.peltelor.highup.kotlin.ui.my.presenter

import com.peltelor.highup.kotlin.base.interf.IBaseView
import com.peltelor.highup.model.CashBean
import com.peltelor.highup.ui.my.model.OrderNumberBean

interface IMy : IBaseView {
    fun onCompleted()
    fun getOrderNumber(orderNumberBean: OrderNumberBean)
    fun getMyCash(cashBean: CashBean)
}
