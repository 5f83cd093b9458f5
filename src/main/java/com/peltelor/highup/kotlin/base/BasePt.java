package com.peltelor.highup.kotlin.base;

import com.peltelor.highup.kotlin.base.interf.IBasePt;
import com.peltelor.highup.kotlin.http.Params;
import com.peltelor.highup.kotlin.http.ReqCallBack;

import java.lang.ref.WeakReference;

/**
 * Presenter of the Kotlin screens: holds its view weakly and sends requests through the fragment
 * or activity it is attached to (fragment first). Java, so that Kotlin code can read getView()
 * as the property "view".
 */
public class BasePt<T> implements IBasePt<T> {
    private WeakReference<T> mView;
    private DelegateAct mActivity;
    private DelegateFra mFragment;

    public BasePt(T view) {
        mView = new WeakReference<>(view);
    }

    @Override
    public void attachActivity(DelegateAct activity) {
        mActivity = activity;
    }

    @Override
    public void attachFragment(DelegateFra fragment) {
        mFragment = fragment;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void detachView() {
        if (mView != null) mView.clear();
        mActivity = null;
        mFragment = null;
    }

    /** throws once the view is detached */
    @Override
    public T getView() {
        T view = mView == null ? null : mView.get();
        if (view == null) throw new IllegalStateException("view detached");
        return view;
    }

    public <X> void setSubscriber(String url, Params params, ReqCallBack<X> req) {
        if (mFragment != null) mFragment.setSubscriber(url, params, req);
        else if (mActivity != null) mActivity.setSubscriber(url, params, req);
    }
}
