/*
 * Activity built on DelegateAct that overrides its layout id, view setup and data loading hooks.
 */
package com.peltelor.highup.kotlin.ui.my.myorder

import com.peltelor.highup.kotlin.base.DelegateAct

class MyOrderAct : DelegateAct() {

    override fun getLayoutId(): Int {
        throw UnsupportedOperationException()
    }

    override fun initView() {
        throw UnsupportedOperationException()
    }

    override fun loadData() {
        throw UnsupportedOperationException()
    }
}
