package com.peltelor.highup.kotlin.entry.presenter

import com.peltelor.highup.kotlin.base.interf.IBaseView

/**
 *    desc   : 主表现层
 */
interface IMain : IBaseView {
}
