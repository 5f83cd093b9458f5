package com.peltelor.highup.kotlin.http

import com.peltelor.highup.view.LeadingInlayout
import com.peltelor.highup.view.dialog.CustomProgressDialog

/**
 * Callback of a Kotlin BaseService request: OnSuccess gets the reply's data parsed as T. It also
 * ends the loading dialog and the loading cover the screen handed over.
 */
abstract class ReqCallBack<T> : IReqCallBack<T> {

    private var mLoading: CustomProgressDialog? = null
    private var mUiLayout: LeadingInlayout? = null

    fun setLoading(dialog: CustomProgressDialog) {
        mLoading = dialog
    }

    fun setUILayout(layout: LeadingInlayout) {
        mUiLayout = layout
    }

    override fun OnSuccess(data: T?) {
    }

    /** retcode was not 0 (the message is already shown): the page stays usable */
    override fun OnFailed(code: Int) {
        mUiLayout?.loadOk()
    }

    /** the request failed on the way: the cover offers to reload */
    override fun onError(e: Throwable?) {
        mUiLayout?.loadFailed()
    }

    override fun onCompleted() {
        if (mLoading?.isShowing == true) mLoading?.dismiss()
    }

    internal fun loadOk() {
        mUiLayout?.loadOk()
    }
}
