/*
 * View callback the address presenter calls after a successful save.
 */
package com.peltelor.highup.kotlin.ui.my.address.presenter

import com.peltelor.highup.kotlin.base.interf.IBaseView

interface IAddr: IBaseView{
    fun modifyOk()
}
