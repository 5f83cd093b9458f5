/*
 * Turns a raw OkHttp ResponseBody into a typed result for an RxJava Subscriber. A retcode of 0
 * sends the JSON "data" field through Gson to the subclass's OnSuccess. Any other code shows "msg"
 * and calls OnFailed. Stream errors are passed through ExceptionHandle and shown as text. The
 * optional progress dialog is dismissed in onCompleted, which onNext calls itself after each body.
 */
package com.peltelor.highup.kotlin.http

import com.google.gson.Gson
import com.peltelor.highup.net.http.ExceptionHandle
import com.peltelor.highup.utils.UIUtil
import com.peltelor.highup.view.LeadingInlayout
import com.peltelor.highup.view.dialog.CustomProgressDialog
import okhttp3.ResponseBody
import org.json.JSONObject
import rx.Subscriber
import java.lang.ref.WeakReference
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *    desc   : 网络请求引用类
 */

abstract class BaseSubscriber<T>:Subscriber<ResponseBody>() {

    private var mUiLoadLayout: LeadingInlayout? = null//UI 加载样式
    private var loadView: CustomProgressDialog? = null

    abstract fun OnSuccess(data: T?)

    fun setLoading(dialog: CustomProgressDialog?) {
        dialog?.let {
            this.loadView = WeakReference(dialog).get()
        }
    }

    fun setUILayout(uiload: LeadingInlayout) {
        this.mUiLoadLayout = WeakReference(uiload).get()
    }

    override fun onError(e: Throwable?) {
        val exceptionHandle = ExceptionHandle.handleException(e)
        UIUtil.showText(exceptionHandle.msg)
        mUiLoadLayout?.let { mUiLoadLayout!!.loadFailed() }
    }



    fun OnFailed(code:Int) {
        mUiLoadLayout?.let { mUiLoadLayout!!.loadOk() }
    }


    final override fun onNext(body: ResponseBody?) {
        body?.let {
            // string() reads the whole body at once, and a body that is not JSON makes JSONObject
            // throw.
            var json=JSONObject(body.string())
            body.close()
            // optInt gives 0 when retcode is absent, so a body without it takes the success
            // branch.
            val recode=json.optInt("retcode")
            if(recode==0){
                // 未指定类型时取子类声明的泛型参数
                if (model == null) {
                    // Reads T from the direct superclass, e.g. object : BaseSubscriber<User>()
                    // yields User. A superclass without type arguments makes the cast throw
                    // ClassCastException. The result is kept in model for later responses.
                    model = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
                }
                OnSuccess(Gson().fromJson<T>(json.optString("data"),model))
                mUiLoadLayout?.let { mUiLoadLayout!!.loadOk() }
            }else{
                UIUtil.showText(json.optString("msg"))
                OnFailed(recode)
            }
        }
        onCompleted()
    }

    override fun onCompleted() {
        loadView?.let { loadView!!.dismiss() }
    }


    var model: Type? = null
    fun setType(model:Type):Unit{
        this.model=model
    }

    /**
     * Same as the Unit overload but returns this, so a call can be chained.
     */
    fun setType(model:Class<Any>):BaseSubscriber<T>{
        this.model=model
        return this
    }
}
