/*
 * Presenter for the seckill screen that sends three SeckillService requests and reports their
 * results back through SecKillView. Each request is built as a MapPrams map and handed with a
 * ReqCallBack to setObservable. Only loadHeadData forwards onCompleted to the view. The remind
 * calls report success only, through onNext.
 */
package com.peltelor.highup.ui.seckill.presenter;

import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.SeckillService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.seckill.SeckillAct;

public class SecKillPt extends BasePt<SecKillView, SeckillAct> {
    public SecKillPt(SeckillAct context, SecKillView view) {
        super(context, view);
    }

    /**
     * 获取秒杀详情
     */
    public void loadHeadData(String status) {
        MapPrams params = new MapPrams();
        params.put("status", status);
        setObservable(createService(SeckillService.class).getSecKillInfo(params.getParams()), new ReqCallBack<SecKillBean>() {
            @Override
            public void onNext(SecKillBean data) {
                // Runs the base completion handling before it hands the loaded bean to
                // getHeadData.
                super.onCompleted();
                getView().getHeadData(data);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        });
    }

    /**
     * 提醒我
     */
    public void onRemind(String product_id, String sale_id, String telphone) {
        MapPrams params = new MapPrams();
        // The telphone argument is sent under the key "telephone".
        params.put("product_id", product_id)
                .put("sale_id", sale_id)
                .put("telephone", telphone);
        // The response has no body, so onNext serves only as the success signal that triggers
        // remindSuccess.
        setObservable(createService(SeckillService.class).toRemind(params.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void data) {
                getView().remindSuccess();
            }
        });
    }

    /**
     * 取消提醒
     */
    public void onCancelRemind(String remind_id) {
        MapPrams params = new MapPrams();
        params.put("remind_id", remind_id);
        // Cancelling needs only the remind id, not the product or sale id.
        setObservable(createService(SeckillService.class).cancelRemind(params.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void data) {
                getView().remindCancelSuccess();
            }
        });
    }

}
