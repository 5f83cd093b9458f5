/*
 * Presenter for the shipping-address list. It builds request parameters, calls AddrService through
 * the base presenter's setObservable, and reports results to MyShipAddrView. load fetches the
 * list, removeItem deletes one address by id, and updateDefAddr makes one address the default.
 * Each reports success through its own view callback: getAddrList, removeSuc or updateSuc.
 */
package com.peltelor.highup.ui.my.location.presenter;

import com.peltelor.highup.base.BaseBean;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.AddrService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.location.MyShipAddrAct;

import java.util.List;

public class MyShipAddPt extends BasePt<Viewimpl.MyShipAddrView, MyShipAddrAct> {


    public MyShipAddPt(MyShipAddrAct act, Viewimpl.MyShipAddrView view) {
        super(act, view);
    }

    public void load() {
        MapPrams prams=new MapPrams();

        // The response is parsed as an array of AddrBean under the "list" key. Because of this,
        // results arrive in onNextList and the empty onNext is not used.
        setObservable(createService(AddrService.class).getAddressList(prams.getParams()),
                new ReqDataCallBack<AddrBean>() {
                    @Override
                    public void onNext(AddrBean data) {

                    }

                    @Override
                    public void onNextList(List<AddrBean> data) {
                    getView().getAddrList(data);
                    }
                }.setisArrayPojo().setClazz(AddrBean.class).setKey("list"));
    }

    public void removeItem(String address_id) {
        MapPrams prams = new MapPrams().put("address_id", address_id);
        // removeSuc carries no id or position, so the view has to remember which row it asked to
        // delete.
        setObservable(createService(AddrService.class).DelAddress(prams.getParams()),
                new ReqDataCallBack<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        getView().removeSuc();

                    }
                }.setClazz(BaseBean.class));
    }

    public void updateDefAddr(String address_id) {
        MapPrams prams = new MapPrams().put("address_id", address_id);
        // Same flow as removeItem, with the reply parsed as a plain BaseBean and success reported
        // through updateSuc.
        setObservable(createService(AddrService.class).updateDefAddr(prams.getParams()),
                new ReqDataCallBack<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        getView().updateSuc();

                    }
                }.setClazz(BaseBean.class));
    }
}
