/*
 * Presenter for the address list. load, removeItem and updateDefAddr each send a request through
 * ReqProcessor with this presenter as the callback. OnSuccess then routes the reply by its type
 * code to the matching view method.
 */
package com.peltelor.highup.ui.mine.location.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

public class MyShipAddPt extends BasePresenter<Viewimpl.MyShipAddrView> {
    public MyShipAddPt(Activity activity, Viewimpl.MyShipAddrView view) {
        super(activity, view);
    }
    public void load(){
        ReqProcessor.instance().getAddressList(this);
    }
    public void removeItem(String id){
        ReqProcessor.instance().DelAddress(id, this);
    }
    public void updateDefAddr(String addrId){
        ReqProcessor.instance().updateDefAddr(addrId, this);
    }
    @Override
    public void OnSuccess(int type, Object jsonObj) {
        // Codes 112, 47 and 116 map to list, default-update and removal results; any other type is
        // dropped without notice.
        switch (type){
            // The payload for 112 is taken to be a List of AddrBean and passed on unchanged.
            case 112:
                ((Viewimpl.MyShipAddrView)mView)
                        .getAddrList((List<AddrBean>) jsonObj);
                break;
            case 47:
                mView.updateSuc();
                break;
            case 116:
                mView.removeSuc();
                break;
        }
    }
}
