/*
 * Extension helpers for dp and px conversion using the app's display scale, two-decimal rounding
 * of numbers and strings, price text, null checks, color lookup and visibility; JvmName fixes the
 * class name Java callers use.
 */
@file:JvmName("ExtendsKt")

package com.peltelor.highup.kotlin.utils

import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import com.peltelor.highup.HUApp
import java.text.DecimalFormat

//-------------------MoneyUtils-------------------

fun Int.dip2px(): Int {
    // Adding 0.5 before truncation rounds positive results: 3 dp at scale 1.5 gives 4.5 + 0.5, so
    // 5 px.
    return (this * HUApp.getScale() + 0.5f).toInt()
}

fun Float.dip2px(): Float {
    return this * HUApp.getScale()
}

fun Int.px2dip(): Int {
    return (this / HUApp.getScale() + 0.5f).toInt()
}

fun Double.double2Decimal(): Double {
    return (Math.round(this * 100)).toDouble() / 100
}

fun String.str2Double(): Double {
    val o = this.toDouble() * 100
    return (Math.round(o)).toDouble() / 100
}

fun String.saveto2DecimalStr(): String{
    val o = this.toDouble() * 100
    val value = Math.round(o).toDouble() / 100
    // "0.00" keeps the leading zero: 0.5 formats as "0.50", and -5 as "-5.00".
    return DecimalFormat("0.00").format(value)
}

//-------------------TextView扩展-------------------

fun TextView.setTextPrice(text: String, vararg values: String?){
    var str = ""
    for(i in 0 .. values.size -1){
        if(i == 0){
            // Only the first value is rounded and formatted with two decimals after text and the
            // currency sign, and a null one becomes 0.00; later values are appended raw, and empty
            // values leave the text blank.
            str = text + "\u00A5${(Math.round(values[i]?.toDouble()?.times(100) ?: 0.0) / 100.0).let{ DecimalFormat("0.00").format(it) }}"
        }else str += values[i]
    }
    this.text = str
}

//-------------------不为null覆盖返回-------------------
fun <T1: Any, T2: Any> ifNotNull(t1: T1?, t2: T2?, bothNotNull: (t1: T1, t2:T2) -> Unit): Unit {
    t1?.let { t2?.let {
        bothNotNull(t1, t2)
    } }
}

fun getColor(colorId: Int) = HUApp.getApp().resources.getColor(colorId)

fun Any?.isEmptyOfAny(): Boolean = this == null

fun String?.isEmptyOfStr(): Boolean = this == null || this.isEmpty()

fun View.setVisible(int: Int){
    // 1 shows the view, 0 hides it but keeps its space, and any other value removes it from
    // layout; visibility is only assigned when it changes.
    with(when(int){
        1 -> View.VISIBLE
        0 -> View.INVISIBLE
        else -> View.GONE
    }){
        if (this != this@setVisible.visibility) {
            this@setVisible.visibility = this
        }
    }
}
/**
 * Fragment中便捷获取view中控件
 * @param id Int
 * @return T?
 */
private inline fun <reified T : View> Fragment.find(id: Int): T? {
    return view?.findViewById(id) as T?
}
