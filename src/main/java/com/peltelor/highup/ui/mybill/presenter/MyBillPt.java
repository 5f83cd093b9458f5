/*
 * Presenter for the bill screen. Its OnSuccess handler is empty, so delivered results change
 * nothing.
 */
package com.peltelor.highup.ui.mybill.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;

public class MyBillPt extends BasePresenter<MyBillView> {
	public MyBillPt(Activity context,MyBillView view) {
		super(context,view);
	}

	@Override
	public void OnSuccess(int tag, Object result) {

	}
}
