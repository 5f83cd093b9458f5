/*
 * Shows a full-screen white vertical panel that switches between a loading section and a failed
 * section, both inflated into itself. resetUi shows the panel with loading visible, loadFailed
 * swaps to the failed section, loadk hides the whole panel, and setLoadAgain registers the retry
 * action. Child views are looked up lazily, so they resolve only after the constructor has
 * inflated them.
 */
package com.peltelor.highup.base.load

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelor.highup.HUApp
import com.peltelor.highup.R

class UILoadLayout : LinearLayout {

    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        id = R.id.uilayout
        setBackgroundColor(HUApp.getApp().getResources().getColor(R.color.white))
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        // Being clickable makes the panel take taps, so views underneath get none while it covers
        // them.
        isClickable = true
        LayoutInflater.from(ctx).inflate(R.layout.layout_leading_in, this, true)
    }

    val mllyLoad: LinearLayout by lazy { findViewById<View>(R.id.m_lly_lead) as LinearLayout }
    val mllyFailed: LinearLayout by lazy { findViewById<View>(R.id.m_lly_failed) as LinearLayout }
    val mTvLoadAgain: TextView by lazy { findViewById<View>(R.id.m_tv_load) as TextView }

    fun setLoadAgain(loadData: () -> Unit) {
        // Each call replaces the earlier listener. Loading is shown again before loadData runs, so
        // loadData can call loadFailed if it fails.
        mTvLoadAgain.setOnClickListener {
            mllyFailed?.visibility = View.GONE
            mllyLoad?.visibility = View.VISIBLE
            loadData()
        }
    }

    fun loadFailed() {
        mllyLoad?.visibility = View.GONE
        mllyFailed?.visibility = View.VISIBLE
    }

    fun loadk() {
        visibility = View.GONE
    }

    fun resetUi() {
        visibility = View.VISIBLE
        mllyLoad?.visibility = View.VISIBLE
        mllyFailed?.visibility = View.GONE
    }
}
