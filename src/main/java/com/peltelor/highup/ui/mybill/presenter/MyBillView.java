/*
 * View contract for MyBillPt that adds nothing to IMvpView.
 */
package com.peltelor.highup.ui.mybill.presenter;

import com.peltelor.highup.base.IMvpView;

public interface MyBillView extends IMvpView {
}
