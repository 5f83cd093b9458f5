/*
 * Presenter that passes a mode and address bean to ReqProcessor with itself as the callback, then
 * tells the view successAddAddr when a success reply arrives.
 */
package com.peltelor.highup.ui.mine.location.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.AddrSetBean;
import com.peltelor.highup.request.ReqProcessor;

public class AddAddrPt extends BasePresenter<Viewimpl.AddAddrView> {
    public AddAddrPt(Activity activity, Viewimpl.AddAddrView view) {
        super(activity, view);
    }
    public void addMyAddr(int mode, AddrSetBean addrSetBean){
        ReqProcessor.instance().addMyAddr(mode, addrSetBean, this);
    }
    @Override
    public void OnSuccess(int type, Object jsonObj) {
        // Only reply type 30 reaches the view; any other type is ignored.
        switch (type){
            case 30:
                mView.successAddAddr();
                break;
        }

    }
}
