/*
 * Builds request parameters prefilled with customer id, platform, device id, passkey (empty when
 * there is no member bean) and version. put adds or overwrites a key and returns this instance for
 * chaining.
 */
package com.peltelor.highup.kotlin.http

import com.peltelor.highup.HUApp

class Params(){
    private val map: MutableMap<String, Any> by lazy { mutableMapOf<String,Any>() }

    val params: Map<String, Any>
        get() = map

    init {
        map.put("customerid", HUApp.getCustId())
        map.put("platform", "android")
        map.put("deviceid", HUApp.getDevice())
        map.put("passkey", HUApp.getMBean()?.passkey ?: "")
        map.put("version", HUApp.getVERSION())
    }

    fun put(key:String,value:Any):Params{
        map.put(key, value)
        return this
    }
}
