/*
 * Loads one MyGroupBean from GpBuyService, using an empty parameter map, and hands it to
 * MyGroupView through getData.
 */
package com.peltelor.highup.ui.my.mygroup.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.my.mygroup.MyGroupAct;
import com.peltelor.highup.ui.my.mygroup.model.MyGroupBean;

public class MyGroupPt extends BasePt<MyGroupView, MyGroupAct> {
    public MyGroupPt(MyGroupAct context, MyGroupView view) {
        super(context, view);
    }

    public void loadData() {
        MapPrams params = new MapPrams();
        // Only onNext is overridden, so errors fall to ReqCallBack's own handling. onNext calls
        // super.onCompleted itself before passing the data to the view.
        setObservable(createService(GpBuyService.class).getMyGroup(params.getParams()), new ReqCallBack<MyGroupBean>() {
            @Override
            public void onNext(MyGroupBean data) {
                super.onCompleted();
                getView().getData(data);
            }
        });
    }
}
