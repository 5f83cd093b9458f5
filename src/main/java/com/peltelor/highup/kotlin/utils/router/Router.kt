/*
 * Collects extras into one Intent through chained put calls, then starts an activity from the
 * given Activity, and can set the transition animation.
 */
package com.peltelor.highup.kotlin.utils.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

class Router(val ctx: Activity){
    /**
     * Created on first use and then reused, so every put call and go share the same Intent.
     */
    val intent by lazy {
        Intent()
    }

    fun put(key: String, value: Any): Router{
        // Checks run in order, so a String takes the String overload even though it is also
        // Serializable; a value matching none of these types is not added.
        when{
            value is String -> intent.putExtra(key, value)
            value is Int -> intent.putExtra(key, value)
            value is Serializable -> intent.putExtra(key, value)
            value is Parcelable -> intent.putExtra(key, value)
            value is Bundle -> intent.putExtra(key, value)
            value is Double -> intent.putExtra(key, value)
            value is Float -> intent.putExtra(key, value)
        }
        return this
    }

    fun <T> put(key: String, value: ArrayList<T>): Router{
        intent.putExtra(key, value as Serializable)
        return this
    }

    // -11 starts without expecting a result
    private inline fun <reified T> go(i: Int = -11): Router{
        intent.setClass(ctx, T::class.java)
        when(i){
            -11 -> ctx.startActivity(intent)
            else ->ctx.startActivityForResult(intent, i)
        }
        return this
    }

    fun anim(enterAnim: Int, exitAnim :Int){
        ctx.overridePendingTransition(enterAnim, exitAnim)
    }
}
