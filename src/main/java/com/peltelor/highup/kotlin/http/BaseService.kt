package com.peltelor.highup.kotlin.http

import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import rx.Observable

/**
 *    desc   : 基础接口类  只写方法和初始参数 可以多个
 */
interface BaseService{

    @FormUrlEncoded
    @POST("{url}")
    fun post(@Path(value = "url", encoded = true) url:String,
             // JvmSuppressWildcards: Retrofit refuses the Map<String, ?> that Map<String, Any> becomes
             @FieldMap params: Map<String, @JvmSuppressWildcards Any>):Observable<ResponseBody>
}
