/*
 * Presents a paged list of orders and runs actions on single orders for a GpOrderView. loadData
 * sends an offset and a status to GpBuyService through setObservable, then forwards the list, an
 * error or completion to the view. delOrder, closeOrder, remindsend and confirRecipt each go
 * through ReqProcessor. They report only success, either to the view or as a short text message.
 * Their OnFailed and complete handlers are empty, so a failed action leaves the view unchanged.
 */
package com.peltelor.highup.ui.my.mygroup.presenter;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

public class GpOrderPt extends BasePt<GpOrderView,BaseAct> {
    public GpOrderPt(BaseAct act, GpOrderView view) {
        super(act, view);
    }

    /**
     * Offset and status are sent as request parameters exactly as given; paging and filtering by
     * status happen on the service side.
     */
    public void loadData(int offset, int status){
        MapPrams params = new MapPrams();
        params.put("offset",offset);
        params.put("status",status);
        // In onError and onCompleted the ReqCallBack super method runs before the view is told, so
        // the base handling always comes first.
        setObservable(createService(GpBuyService.class).getGpOrder(params.getParams()),new ReqCallBack<List<MyOrderBean>>(){
            @Override
            public void onNext(List<MyOrderBean> data) {
                getView().getGpOrderList(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onError();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        });
    }

    /**
     * 删除订单
     */
    public void delOrder(String orderId) {
        // The second argument is fixed at 0 here, while confirRecipt passes 1; ReqProcessor
        // decides what the value means.
        ReqProcessor.instance().delOrder(orderId,0,new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int requestCode, Object data) {
                getView().delOrderSuccess();
            }

            @Override
            public void OnFailed(int requestCode, int errorCode) {

            }

            @Override
            public void complete(int requestCode, int errorCode) {

            }
        });
    }

    /**
     * 关闭订单
     */
    public void closeOrder(String orderId) {
        ReqProcessor.instance().closeOrder(orderId,new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int requestCode, Object data) {
                getView().closeOrderSuccess();
            }

            @Override
            public void OnFailed(int requestCode, int errorCode) {

            }

            @Override
            public void complete(int requestCode, int errorCode) {

            }
        });
    }

    /**
     * 提醒发货
     */
    public void remindsend(String orderId, String sellerId) {
        ReqProcessor.instance().remindsend(orderId,sellerId,new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int requestCode, Object data) {
                // The reminder result is shown directly through UIUtil rather than through the
                // view, which is why GpOrderView has no callback for it.
                UIUtil.showText("已提醒卖家",1);
            }

            @Override
            public void OnFailed(int requestCode, int errorCode) {

            }

            @Override
            public void complete(int requestCode, int errorCode) {

            }
        });
    }

    /**
     * 确认收货
     */
    public void confirRecipt(String orderId) {
        ReqProcessor.instance().confirRecipt(orderId,1,new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int requestCode, Object data) {
                // The view gets only a success signal with no data, so refreshing the order list
                // after confirmation is up to the view.
                getView().confirSuccess();
            }

            @Override
            public void OnFailed(int requestCode, int errorCode) {

            }

            @Override
            public void complete(int requestCode, int errorCode) {

            }
        });
    }
}
