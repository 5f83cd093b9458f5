/*
 * Mirrors BaseSubscriber's callbacks for success data, failure code, error and completion.
 */
package com.peltelor.highup.kotlin.http

/**
 *    desc   : 网络请求交互抽象类
 */
interface IReqCallBack<T> {

    fun OnSuccess(data: T?)

    fun OnFailed(code:Int)

    fun onError(e: Throwable?)

    fun onCompleted()
}
