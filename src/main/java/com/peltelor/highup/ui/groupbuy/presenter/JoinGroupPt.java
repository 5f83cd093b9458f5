/*
 * Loads a group join's details and checks a group's status for a JoinGroupView. loadData copies
 * the product, group and join ids from a ProduBean into a GpBuyService.JoinDetail request, then
 * passes the result to getData and the request's end to onCompleted. checkGroupStatus posts the
 * group, join and product ids with group_type 1 and, on success, reports the join id back to the
 * view.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.groupbuy.JoinGroupAct;
import com.peltelor.highup.ui.groupbuy.model.JoinGpBean;

public class JoinGroupPt extends BasePt<JoinGroupView, JoinGroupAct> {
    public JoinGroupPt(JoinGroupAct act, JoinGroupView JoinGroupView) {
        super(act, JoinGroupView);
    }

    public void loadData(ProduBean info){
        MapPrams mapPrams = new MapPrams();
        mapPrams.put("product_id",info.getProductid());
        mapPrams.put("group_id",info.getGroup_id());
        mapPrams.put("join_id",info.getJoin_id());
        GpBuyService gpBuyService = createService(GpBuyService.class);
        setObservable(gpBuyService
                .JoinDetail(mapPrams.getParams()), new ReqCallBack<JoinGpBean>() {
            @Override
            public void onNext(JoinGpBean info) {
                getView().getData(info);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        });
    }

    /**
     * join_id is final so the anonymous callback can capture it; it goes back to the view as
     * passed in, not read from the response.
     */
    public void checkGroupStatus(final String join_id, String GroupId, String productId){
        MapPrams mapPrams = new MapPrams()
                .put("group_id", GroupId)
                .put("group_type", 1)
                .put("join_id",join_id)
                .put("product_id", productId);
        GpBuyService orderService = createService(GpBuyService.class);
        setObservable(orderService.checkGroupStatus(mapPrams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void nothing) {
                getView().checkGroupStatus(join_id);
            }
        });
    }
}
