/*
 * Requests group-buy overview data and hands it to a GpBuyView: getGpBuyInfo sends an empty
 * parameter map through GpBuyService.getGpBuySel and forwards the result to the view's
 * getGpBuyInfo.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;

public class GpBuyPt extends BasePt<GpBuyView, GpBuyAct> {
    public GpBuyPt(GpBuyAct act, GpBuyView gpBuyView) {
        super(act, gpBuyView);
    }

    public void getGpBuyInfo(){
        MapPrams mapPrams = new MapPrams();
        GpBuyService service = createService(GpBuyService.class);
        // Only onNext is overridden, so errors and completion get ReqCallBack's own handling and
        // the view hears of neither.
        setObservable(service.getGpBuySel(mapPrams.getParams()), new ReqCallBack<GpBuyBean>() {
            @Override
            public void onNext(GpBuyBean info) {
                getView().getGpBuyInfo(info);
            }
        });
    }
}
