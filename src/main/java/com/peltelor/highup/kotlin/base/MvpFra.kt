package com.peltelor.highup.kotlin.base

/**
 * DelegateFra with a presenter: getPresenter() builds it (attached to this fragment) before
 * initView, and it drops the view when the fragment is destroyed.
 */
abstract class MvpFra<P : BasePt<V>, V> : DelegateFra() {

    lateinit var mPrsenter: P

    abstract fun getPresenter(): P?

    override fun setPresenter() {
        mPrsenter = getPresenter()!!
        mPrsenter.attachFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPrsenter.detachView()
    }
}
