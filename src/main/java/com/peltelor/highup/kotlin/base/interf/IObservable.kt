/*
 * Coded messaging (code defaults to 0, data to null) plus dialog show and dismiss.
 */
package com.peltelor.highup.kotlin.base.interf

interface IObservable {

    fun <T : Any> sendMessage(code: Int = 0, data: T? = null)
    fun show(msg:String="加载中")
    fun dismissDialog()
}
