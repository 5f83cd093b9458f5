/*
 * Presenter base that holds its activity, an optional fragment and a weak reference to its view
 * interface. setObservable hands requests to the fragment if attach has been called, and to the
 * activity otherwise. getView can be used only while the view is still referenced and detachView
 * has not run.
 */
package com.peltelor.highup.ui.base;

import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;

import java.lang.ref.WeakReference;

import rx.Observable;

public class BasePt<T extends IBaseView, H extends BaseAct> implements IBasePt<T> {

    protected H act;
    public BaseFra baseFra;
    /**
     * Held weakly so the presenter does not keep the view alive.
     */
    public WeakReference<T> mView;

    public BasePt(H act, T iView) {
        this.act = act;
        mView = new WeakReference<T>(iView);
    }

    public void attach(BaseFra baseFra) {
        this.baseFra = baseFra;
    }

    @Override
    public T getView() {
        // Throws once the referenced view has been garbage-collected.
        if (mView.get() == null) {
            throw new RuntimeException("View has been detach by detachView method. Ensure calling detach method inside activity destroy method");
        }
        return mView.get();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            // Once the reference is nulled here, getView can no longer be used.
            mView = null;
        }
    }

    @Override
    public void onResume() {
    }


    public void setObservable(Observable ob, ReqDataCallBack cb) {
        // An attached fragment takes priority; without one, act must be non-null.
        if (baseFra != null) {
            baseFra.setObservable(ob, cb);
        } else {
            act.setObservable(ob, cb);
        }
    }

    public void setObservable(Observable ob, ReqCallBack cb) {
        if (baseFra != null) {
            baseFra.setObservable(ob, cb);
        } else {
            act.setObservable(ob, cb);
        }
    }

    public <V> V createService(Class<V> cls) {
        // Builds a service of type cls from the shared HttpProvider instance.
        return HttpProvider.instance().create(cls);
    }

}
