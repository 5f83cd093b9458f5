/*
 * Base activity. onCreate may attach a swipe-back LifeCycle, then sets the subclass layout, then
 * runs the status bar, presenter and view hooks in that order. setSubscriber posts requests on the
 * IO scheduler and delivers results on the main thread to a ReqSubscriber. Each subscription is
 * kept in sublist, and onDestroy cancels them all. Any progress dialog or loading layout that
 * already exists is handed to each request callback. Header helpers forward to the UILayout at
 * R.id.root.
 */
package com.peltelor.highup.kotlin.base

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.b.a.c_2
import com.c.a.b_2
import com.peltelor.highup.HUApp
import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.interf.IDelegate
import com.peltelor.highup.kotlin.base.interf.IObservable
import com.peltelor.highup.kotlin.base.load.UILayout
import com.peltelor.highup.kotlin.http.Params
import com.peltelor.highup.kotlin.http.ReqCallBack
import com.peltelor.highup.kotlin.http.ReqSubscriber
import com.peltelor.highup.net.http.HttpProvider
import com.peltelor.highup.utils.UIUtil
import com.peltelor.highup.view.LeadingInlayout
import com.peltelor.highup.view.dialog.CustomProgressDialog
import rx.android.schedulers.AndroidSchedulers
import rx.internal.util.SubscriptionList
import rx.schedulers.Schedulers

abstract class DelegateAct : AppCompatActivity(), IDelegate, IObservable {

    /**
     * Collects every request subscription so one unsubscribe in onDestroy stops them all.
     */
    val sublist: SubscriptionList by lazy { SubscriptionList() }

    private var mLoadingDialog: CustomProgressDialog? = null
    /**
     * The layout's root view must be a UILayout with id root, or the cast throws. It resolves on
     * first use, after setContentView.
     */
    val mHeaderlayout: UILayout by lazy { findViewById<View>(R.id.root) as UILayout }

    private var mLifeCycle: LifeCycle? = null
    private var mUILoadLayout: LeadingInlayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isUseisSwipeBackEnable()) {
            mLifeCycle = LifeCycle()
            mLifeCycle?.OnAttach(this, isSwipeBackEnable())
        }
        // The content view is set before initView, so subclass lookups and the lazy header find
        // their views.
        setContentView(getLayoutId())
        setStatusBar()
        setPresenter()
        initView()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mLifeCycle?.onPostCreate()
    }

    protected fun setStatusBar() {
        c_2.a(this, UIUtil.getColor(R.color.colorPrimaryDark), true)
    }

    open override fun <T : Any> sendMessage(code: Int, data: T?) {
    }

    override fun onResume() {
        super.onResume()
        mLifeCycle?.onResume()
        b_2.a(javaClass.name)
        b_2.b(this)
    }

    override fun onPause() {
        super.onPause()
        b_2.b(javaClass.name)
        b_2.a(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending requests from delivering callbacks to this destroyed activity.
        sublist.unsubscribe()
        mLifeCycle?.OnDestroy()
    }

    open override fun show(text: String) {
        // Builds one dialog on first use and reuses it. Each show only replaces the message.
        if (null == mLoadingDialog) {
            mLoadingDialog = CustomProgressDialog(this)
        }

        mLoadingDialog?.setMessage(text)
        mLoadingDialog?.show()
    }

    open override fun dismissDialog() {
        if (null != mLoadingDialog && mLoadingDialog!!.isShowing) {
            mLoadingDialog?.dismiss()
        }
    }

    fun <T> setSubscriber(url: String, mParams: Params, req: ReqCallBack<T>) {
        // Only a dialog already built by show is passed. A request sent before any show gets no
        // loading dialog, and the same holds for the layout before setUiLoadLayout.
        if (null != mLoadingDialog) {
            req.setLoading(mLoadingDialog!!)
        }
        if (null != mUILoadLayout) {
            req.setUILayout(mUILoadLayout!!)
        }
        val subscription = HttpProvider.instance().createBaseService()
                .post(url, mParams.params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ReqSubscriber(req))
        sublist.add(subscription)
    }


    /**
     * 头部布局添加
     */
    fun setCommonHeader(title: String, isLeft: Boolean = true, OnClickHeader: (id: Int) -> Unit) {
        mHeaderlayout?.addHeader(title, isLeft, OnClickHeader)
    }

    fun setCommonHeader(title: String, isLeft: Boolean = true) {
        mHeaderlayout?.addHeader(title, isLeft, { OnCommonHeaderClick(it) })
    }

    /**
     * 加载布局
     */
    fun setUiLoadLayout(marginTop: Int = 45) {
        val mParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT)
        // Converts dp to pixels and rounds. For example, 45 at scale 2.0 gives 45*2+0.5 = 90.5,
        // which becomes 90.
        mParams.topMargin = (marginTop * HUApp.getScale() + 0.5f).toInt()
        // Each call adds a new layout. Earlier ones stay in the header layout, while the field
        // keeps only the newest.
        mUILoadLayout = LeadingInlayout(this)

        mUILoadLayout?.layoutParams = mParams
        mHeaderlayout?.addView(mUILoadLayout)
    }

    /**
     * The default header click closes the activity, whatever id was clicked.
     */
    fun OnCommonHeaderClick(id: Int) = finish()
}
