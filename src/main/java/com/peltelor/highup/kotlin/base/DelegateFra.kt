/*
 * The loading dialog from show and the cover from setUiLoadLayout are handed to each request's
 * ReqCallBack, which closes them when the reply arrives. onDestroyView unsubscribes pending
 * requests so no reply reaches a destroyed view, then dismisses the dialog and forgets the cover.
 */
package com.peltelor.highup.kotlin.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.peltelor.highup.HUApp
import com.peltelor.highup.kotlin.base.interf.IDelegate
import com.peltelor.highup.kotlin.base.interf.IObservable
import com.peltelor.highup.kotlin.http.Params
import com.peltelor.highup.kotlin.http.ReqCallBack
import com.peltelor.highup.kotlin.http.ReqSubscriber
import com.peltelor.highup.net.http.HttpProvider
import com.peltelor.highup.view.LeadingInlayout
import com.peltelor.highup.view.dialog.CustomProgressDialog
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.SubscriptionList
import rx.schedulers.Schedulers

/**
 * Fragment counterpart of DelegateAct: inflates getLayoutId(), then setPresenter and initView;
 * requests go through setSubscriber and are cancelled with the view.
 */
abstract class DelegateFra : Fragment(), IDelegate, IObservable {

    /**
     * Set only in onAttach when the context is an Activity; show and setUiLoadLayout read it, so
     * calling them before attach throws.
     */
    lateinit var mActivity: Activity
    /**
     * Created on the first request and nulled in onDestroyView, so requests after the view is
     * rebuilt start a fresh list.
     */
    private var sublist: SubscriptionList? = null
    private var mLoadingDialog: CustomProgressDialog? = null
    private var mUILoadLayout: LeadingInlayout? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        if (context is Activity) mActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is built first so initView can already use it.
        setPresenter()
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sublist?.unsubscribe()
        sublist = null
        dismissDialog()
        mUILoadLayout = null
    }

    override fun <T : Any> sendMessage(code: Int, data: T?) {
    }

    override fun show(msg: String) {
        if (null == mLoadingDialog) mLoadingDialog = CustomProgressDialog(mActivity)
        mLoadingDialog?.setMessage(msg)
        mLoadingDialog?.show()
    }

    override fun dismissDialog() {
        if (mLoadingDialog?.isShowing == true) mLoadingDialog?.dismiss()
    }

    fun <T> setSubscriber(url: String, mParams: Params, req: ReqCallBack<T>) {
        // The dialog and cover are passed on only if they exist at this moment, so call show or
        // setUiLoadLayout before setSubscriber for the reply to close them.
        mLoadingDialog?.let { req.setLoading(it) }
        mUILoadLayout?.let { req.setUILayout(it) }
        if (sublist == null) sublist = SubscriptionList()
        val subscription = HttpProvider.instance().createBaseService()
                .post(url, mParams.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ReqSubscriber(req))
        sublist?.add(subscription)
    }

    /**
     * Covers the fragment's page with a loading layout (marginTop in dp) until the first reply.
     */
    fun setUiLoadLayout(marginTop: Int = 0) {
        // Returns without a cover when the fragment has no view yet or its root is not a
        // ViewGroup.
        val root = view as? ViewGroup ?: return
        val layout = LeadingInlayout(mActivity)
        // Converts dp with HUApp.getScale and rounds to nearest: marginTop 48 at scale 2.0 gives
        // 96.5, truncated to 96 px.
        val top = (marginTop * HUApp.getScale() + 0.5f).toInt()
        val w = ViewGroup.LayoutParams.MATCH_PARENT
        // The params type matches the root so the top margin is honoured; in a LinearLayout the
        // cover goes in at index 0, elsewhere it is added last and drawn above the page.
        when (root) {
            is RelativeLayout -> root.addView(layout, RelativeLayout.LayoutParams(w, w).apply { topMargin = top })
            is FrameLayout -> root.addView(layout, FrameLayout.LayoutParams(w, w).apply { topMargin = top })
            is LinearLayout -> root.addView(layout, 0, LinearLayout.LayoutParams(w, w).apply { topMargin = top })
            else -> root.addView(layout, ViewGroup.MarginLayoutParams(w, w).apply { topMargin = top })
        }
        mUILoadLayout = layout
    }
}
