/*
 * Fetches one page of group-buy products for a category and hands the result to a CollageView.
 * loadData puts page and categoryid into a MapPrams and sends it through GpBuyService.getGpPrdList
 * via setObservable. The callback sends a received list to getCollageList, a failure to OnError
 * and the end of the request to onCompleted.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;

import java.util.List;

public class CollagePt extends BasePt<CollageView, BaseAct> {
    public CollagePt(BaseAct act, CollageView collageView) {
        super(act, collageView);
    }

    public void loadData(int page, String id) {
        MapPrams  mapPrams = new MapPrams();
        mapPrams.put("page", page);
        mapPrams.put("categoryid",id);
        GpBuyService service = createService(GpBuyService.class);
        setObservable(service.getGpPrdList(mapPrams.getParams()), new ReqCallBack<List<GpPrdBean>>() {
            @Override
            public void onNext(List<GpPrdBean> list) {
                getView().getCollageList(list);
            }

            @Override
            public void onError(Throwable e) {
                // The inherited error handling runs before the view is told.
                super.onError(e);
                getView().OnError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        });
    }
}
