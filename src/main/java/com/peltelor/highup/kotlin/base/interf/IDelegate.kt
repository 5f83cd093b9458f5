/*
 * Screen setup hooks; setPresenter defaults to a no-op and both swipe flags to true.
 */
package com.peltelor.highup.kotlin.base.interf

interface IDelegate {

    fun getLayoutId(): Int
    fun initView()
    fun setPresenter(){}
    fun loadData()
    fun isSwipeBackEnable():Boolean=true
    fun isUseisSwipeBackEnable():Boolean=true
}
