/*
 * Loads the user's cash figures and order counts through two separate requests sent with empty
 * parameters, passing each parsed bean to the IMy view; only the cash request also reports
 * completion to the view.
 */
package com.peltelor.highup.kotlin.ui.my.presenter

import com.peltelor.highup.kotlin.base.BasePt
import com.peltelor.highup.kotlin.http.Params
import com.peltelor.highup.kotlin.http.ReqCallBack
import com.peltelor.highup.model.CashBean
import com.peltelor.highup.ui.my.model.OrderNumberBean

class MyPt(interf: IMy) : BasePt<IMy>(interf) {
   fun loadData(){
       val params = Params()
       setSubscriber("api/customer/mycash", params, object : ReqCallBack<CashBean>(){
           override fun OnSuccess(bean: CashBean?) {
               this@MyPt.getView().getMyCash(bean!!)
           }

           // The base onCompleted runs first, so any handling in ReqCallBack finishes before the
           // view is told.
           override fun onCompleted() {
               super.onCompleted()
               this@MyPt.getView().onCompleted()
           }
       })
   }

    fun checkOrderNumber(){
        val params = Params()
        setSubscriber("api/order/orderNumber", params, object : ReqCallBack<OrderNumberBean>(){
            override fun OnSuccess(bean: OrderNumberBean?) {
                this@MyPt.getView().getOrderNumber(bean!!)
            }
        })
    }
}
