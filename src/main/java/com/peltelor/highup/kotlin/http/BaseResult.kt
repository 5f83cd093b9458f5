package com.peltelor.highup.kotlin.http

/**
 *    desc   : 数据解析基类
 */

class BaseResult<T>(val retcode: Int,val msg:String,val data:T) {

}
