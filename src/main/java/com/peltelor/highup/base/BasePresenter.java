/*
 * Abstract presenter that holds its activity and view, forwards request completion to the view,
 * and stops forwarding once detachView clears the view reference.
 */
package com.peltelor.highup.base;

import android.app.Activity;

import com.peltelor.highup.request.ComSub;

public abstract class BasePresenter<V extends IMvpView> implements IMvpPresenter, ComSub.ICallBack {
    protected V mView;
    protected Activity mActivity;

    public BasePresenter(Activity activity, V view) {
        mActivity = activity;
        mView = view;
    }

    @Override
    public void complete(int code, int operation) {
        // The null check drops completions that arrive after detachView.
        if (mView != null) mView.loadComplete(code, operation);
    }

    @Override
    public void OnFailed(int code, int error) {
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
