/*
 * Works on one order whose id is read from the launching Intent's "orderid" extra when the
 * presenter is built. Every request trims that id to its first comma-separated part. The detail
 * bean arrives through its own OnBean callback, while remind, close, delete and confirm results
 * return by key to OnSuccess.
 */
package com.peltelor.highup.ui.myorder.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.OrderDetailBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

public class OrderDetailPt extends BasePresenter<Viewimpl.OrderDetailView>{
    String orderid = "";
    public OrderDetailPt(Activity activity, Viewimpl.OrderDetailView view) {
        super(activity, view);
        // getStringExtra returns null when the extra is missing, and getOrderId would then throw
        // on contains.
        orderid = activity.getIntent().getStringExtra("orderid");
    }

    public void getOrderDetail(String type) {
        // The type string is passed through unchanged, and the detail bean is delivered directly
        // to the view.
        ReqProcessor.instance().getOrderDetail(getOrderId(orderid), type, this, new OnBean<OrderDetailBean>() {
            @Override
            public void OnSuccess(OrderDetailBean bean) {
                mView.getOrderDetailBean(bean);
            }
        });
    }

    public void remindsend(String storeId) {//提醒卖家
        ReqProcessor.instance().remindsend(getOrderId(orderid), storeId,this);
    }

    public void closeOrder() {//关闭订单
        ReqProcessor.instance().closeOrder(getOrderId(orderid),this);
    }

    /**
     * Trims to the part before the first comma: "7,8" gives "7".
     */
    public String getOrderId(String orderid) {
        if (orderid.contains(",")) {
            orderid = orderid.split(",")[0];
        }
        return orderid;
    }

    public void delOrder( int type) {//删除订单
        ReqProcessor.instance().delOrder(getOrderId(orderid), type,this);
    }

    public void confirRecipt() {//确认收货
        // Always sends confirm type 1, the same value MyBuyPt sends for buyers.
        ReqProcessor.instance().confirRecipt(getOrderId(orderid), 1,this);
    }

    @Override
    public void OnSuccess(int key, Object object) {
        switch (key) {
            case 50:// 提醒卖家
                UIUtil.showText("已提醒卖家", 1);
                break;
            case 52:
                mView.closeOrder();
                break;
            case 53:
                mView.delOrder();
                break;
            case 62:
                mView.confirRecipt();
                break;
        }
    }

}
