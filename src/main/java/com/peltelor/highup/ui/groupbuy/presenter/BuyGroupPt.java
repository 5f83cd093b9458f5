/*
 * Requests one page of group-buy data from MainService and relays the outcome to a BuyGroupView:
 * the parsed GpBuyBean on success, loadFailed on error, and onCompleted when the request finishes.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.groupbuy.BuyGroupAct;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;

public class BuyGroupPt extends BasePt<BuyGroupView, BuyGroupAct> {

    public BuyGroupPt(BuyGroupAct act, BuyGroupView view) {
        super(act, view);
    }

    /**
     * page is the only request parameter; setClazz tells the callback to parse the response as
     * GpBuyBean.
     */
    public void getGroupBuyInfo(int page) {
        MapPrams p = new MapPrams().put("page", page);

        setObservable(((MainService) createService(MainService.class)).getGroupBuyInfo(p.getParams()), new ReqDataCallBack<GpBuyBean>() {
            @Override
            public void onNext(GpBuyBean gpBuyBean) {
                getView().getGpBuyInfo(gpBuyBean);
            }

            @Override
            public void onError(Throwable e) {
                getView().loadFailed();
            }

            @Override
            public void onCompleted() {
                getView().onCompleted();
            }
        }.setClazz(GpBuyBean.class));
    }
}
