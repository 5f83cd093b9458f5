/*
 * Holds a shared result code and relative endpoint paths, kept as compile-time string constants.
 */
package com.peltelor.highup.kotlin

object Consts {
    const val RESULT_CODE = 111

    const val URL_HOME = "api/category/index"
    const val URL_CHANGE_PRD = "api/category/changePrd"
    const val URL_EDIT_ADDR = "api/customer/updateaddress"
    const val URL_ADD_ADDR = "api/customer/addmyaddr"
    const val URL_MY_CASH = "api/customer/mycash"
    const val URL_MY_ORDER_NUMBER = "api/order/orderNumber"
}
