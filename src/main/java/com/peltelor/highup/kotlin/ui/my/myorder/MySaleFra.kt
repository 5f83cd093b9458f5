package com.peltelor.highup.kotlin.ui.my.myorder

/**
 *  交易订单
 */
class MySaleFra
