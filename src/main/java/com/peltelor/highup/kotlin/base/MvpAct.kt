package com.peltelor.highup.kotlin.base

/**
 * DelegateAct with a presenter: getPresenter() builds it (attached to this activity) before
 * initView, and it drops the view when the activity is destroyed.
 */
abstract class MvpAct<P : BasePt<V>, V> : DelegateAct() {

    lateinit var mPrsenter: P

    abstract fun getPresenter(): P?

    override fun setPresenter() {
        mPrsenter = getPresenter()!!
        mPrsenter.attachActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPrsenter.detachView()
    }
}
