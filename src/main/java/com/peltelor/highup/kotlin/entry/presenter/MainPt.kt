/*
 * Presenter for the main view, adding nothing beyond BasePt typed to IMain.
 */
package com.peltelor.highup.kotlin.entry.presenter

import com.peltelor.highup.kotlin.base.BasePt

class MainPt(interf: IMain) : BasePt<IMain>(interf) {
}
