/*
 * Attaches to a DelegateAct or DelegateFra, handles resume and detach, and returns a covariant
 * view T.
 */
package com.peltelor.highup.kotlin.base.interf

import com.peltelor.highup.kotlin.base.DelegateAct
import com.peltelor.highup.kotlin.base.DelegateFra

interface IBasePt<out T> {

    fun attachActivity(activity: DelegateAct)
    fun attachFragment(fragment: DelegateFra)
    fun onResume()
    fun detachView()
    fun getView(): T
}
