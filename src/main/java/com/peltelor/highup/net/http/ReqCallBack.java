/*
 * Base for request callbacks that ties the outcome to optional UI. Completion dismisses the
 * attached progress dialog, a stream error puts the loading view in its failed state, and a server
 * failure code still marks the view as loaded. onNextList does nothing unless overridden, and
 * onNext is left to subclasses.
 */
package com.peltelor.highup.net.http;

import com.peltelor.highup.view.LeadingInlayout;
import com.peltelor.highup.view.dialog.CustomProgressDialog;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class ReqCallBack<T> implements ICallBack<T> {
    LeadingInlayout view;

    CustomProgressDialog mDialog;

    public void setloadView(LeadingInlayout view) {
        WeakReference<LeadingInlayout> target = new WeakReference<>(view);
        this.view =  target.get();
    }



    public void setCustom(CustomProgressDialog view){
        WeakReference<CustomProgressDialog> target = new WeakReference<>(view);
           this.mDialog = target.get();
       }
    @Override
    public void onCompleted() {
           if(mDialog!=null) {
               mDialog.dismiss();
           }
    }

    @Override
    public void onError(Throwable e) {
        if(view!=null) {
            view.loadFailed();
        }
    }
    @Override
    public void OnFailed(int code) {
        if(view!=null) {
            view.loadOk();
        }
    }
    @Override
    public void onNextList(List<T> list) {

    }
}
