/*
 * Main activity whose tab strip swaps fragments inside R.id.fly_content. On each tab callback,
 * every fragment created so far is hidden; the chosen one is then added on first use or shown
 * again, and the transaction is committed at once. Only indices 1 and 4 have fragments, so any
 * other index just hides them all.
 */
package com.peltelor.highup.kotlin.entry

import android.support.v4.app.FragmentTransaction
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView

import com.peltelor.highup.R
import com.peltelor.highup.kotlin.base.MvpAct
import com.peltelor.highup.kotlin.entry.adapter.MainTabAdapter
import com.peltelor.highup.kotlin.entry.presenter.IMain
import com.peltelor.highup.kotlin.entry.presenter.MainPt
import com.peltelor.highup.kotlin.ui.classify.ClassifyFra
import com.peltelor.highup.kotlin.ui.my.MyFra
import com.peltelor.highup.utils.UIUtil

class MainAct : MvpAct<MainPt, IMain>(), IMain {


    val mTabAdapter by lazy { MainTabAdapter() }


    /**
     * Null until tab 1 is first chosen, then kept and reused.
     */
    var mFraClassify : ClassifyFra?=null
    var mMyFra : MyFra?=null


    override fun loadData() {

    }


    public override fun getLayoutId():Int = R.layout.act_main

    override fun initView() {
        UIUtil.getScreenWH(this)
        var layoutManager = GridLayoutManager(this,5)
        findViewById<RecyclerView>(R.id.rv_tab).layoutManager= layoutManager
        findViewById<RecyclerView>(R.id.rv_tab).adapter= mTabAdapter
        // The listener is set before setIndex(1), so any callback fired by setIndex already
        // reaches OnTab.
        mTabAdapter.setOnTabListener{OnTab(it)}
        mTabAdapter.setIndex(1)

    }

    private fun OnTab(it : Int) {
        val transaction = supportFragmentManager.beginTransaction()
        hide(transaction)
        when (it) {
            1 -> if (mFraClassify == null) {
                mFraClassify = ClassifyFra()
                transaction.add(R.id.fly_content, mFraClassify!!)
            } else transaction.show(mFraClassify!!)

            4 -> if (mMyFra == null) {
                mMyFra = MyFra()
                transaction.add(R.id.fly_content, mMyFra!!)
            } else  transaction.show(mMyFra!!)
        }
        // Runs synchronously and allows committing after the state is saved, so the switch shows
        // immediately even then.
        transaction.commitNowAllowingStateLoss()

    }

    fun hide(transaction: FragmentTransaction) {
        if (mFraClassify != null) transaction.hide(mFraClassify!!)
        if (mMyFra != null) transaction.hide(mMyFra!!)
    }

    override fun getPresenter(): MainPt =MainPt(this)
}
