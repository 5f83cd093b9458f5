package com.peltelor.highup.kotlin.base

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.WindowManager
import com.b.a.c_2
import com.peltelor.highup.R
import com.peltelor.highup.utils.UIUtil

/**
 * Dialog base that uses DialogTheme by default and sets up the status bar as soon as it is built.
 * It picks between two c_2 calls by API level. setAttr dims the content behind the dialog to half
 * strength.
 */
open class BaseDialog : Dialog {

    constructor(ctx: Context) : this(ctx, R.style.DialogTheme)
    constructor(ctx: Context, themeResId: Int) : super(ctx, themeResId) {
        setStatusBar()
    }

    protected fun setStatusBar(colorRes: Int = R.color.transparent) {
        if (Build.VERSION.SDK_INT < 21) {
            c_2.a(window, UIUtil.getColor(colorRes), true)
        } else {
            c_2.b(window, true)
        }
    }

    fun setAttr() {
        // Needs an attached window; the !! throws if there is none.
        val attributes = getWindow()!!.getAttributes()
        attributes.dimAmount = 0.5f
        window!!.setAttributes(attributes)
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
