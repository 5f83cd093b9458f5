package com.peltelor.highup.kotlin.http

import com.google.gson.Gson
import com.peltelor.highup.net.http.ExceptionHandle
import com.peltelor.highup.utils.UIUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import rx.Subscriber
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Unwraps the reply envelope {retcode, msg, data}: retcode 0 (or none) hands data, parsed as the
 * callback's type argument, to OnSuccess; any other retcode shows msg and calls OnFailed.
 */
class ReqSubscriber<T>(private val req: ReqCallBack<T>) : Subscriber<ResponseBody>() {

    override fun onNext(body: ResponseBody?) {
        if (body == null) return
        val json = JSONObject(body.string())
        body.close()
        val retcode = json.optInt("retcode")
        if (retcode == 0) {
            req.OnSuccess(parse(json))
            req.loadOk()
        } else {
            UIUtil.showText(json.optString("msg"))
            req.OnFailed(retcode)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun parse(json: JSONObject): T? {
        val type = dataType()
        if (type == Unit::class.java) return Unit as T
        val data = json.opt("data")
        if (data == null || data == JSONObject.NULL) return null
        return Gson().fromJson<T>(data.toString(), type)
    }

    /** T as the callback's class declares it (object : ReqCallBack<X>() gives X) */
    private fun dataType(): Type {
        var cls: Class<*> = req.javaClass
        while (cls.superclass != null && cls.superclass != ReqCallBack::class.java) cls = cls.superclass
        val sup = cls.genericSuperclass
        return if (sup is ParameterizedType) sup.actualTypeArguments[0] else Any::class.java
    }

    override fun onError(e: Throwable?) {
        UIUtil.showText(ExceptionHandle.handleException(e).msg)
        req.onError(e)
        req.onCompleted()
    }

    override fun onCompleted() {
        req.onCompleted()
    }
}
