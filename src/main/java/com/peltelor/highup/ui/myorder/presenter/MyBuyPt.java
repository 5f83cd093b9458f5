/*
 * Sends buyer-order requests through ReqProcessor with itself as the listener, and routes the
 * numeric result keys back to MyBuyView. Key 110 carries the order list, 50 the seller reminder,
 * 52 close, 53 delete and 62 confirm receipt. On the buyer side, delete sends type 0, confirm
 * sends 1 and the notice call sends 1; MySalePt sends 1, 2 and 0 instead.
 */
package com.peltelor.highup.ui.myorder.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

public class MyBuyPt extends BasePresenter<Viewimpl.MyBuyView> {
    public MyBuyPt(Activity activity, Viewimpl.MyBuyView view) {
        super(activity, view);
    }

    public void load(int offset, int status) {
        // Results for this request arrive under key 110.
        ReqProcessor.instance().getMyOrder(offset, status,this);
    }

    public void handle() {
        ReqProcessor.instance().handleallNotice(1);
    }

    public void remindsend(String orderId, String storeId) {//提醒卖家
        ReqProcessor.instance().remindsend(orderId, storeId,this);
    }

    public void closeOrder(String orderId) {//关闭订单
        ReqProcessor.instance().closeOrder(orderId,this);
    }

    public void delOrder(String orderId) {//删除订单
        ReqProcessor.instance().delOrder(orderId, 0,this);
    }

    public void confirRecipt(String orderId) {//确认收货
        ReqProcessor.instance().confirRecipt(orderId, 1,this);
    }

    /**
     * Only key 110 with code -1 reports loadFailed; every other failure is dropped here.
     */
    @Override
    public void OnFailed(int key, int code) {
        if (key == 110&&code==-1) {
           mView.loadFailed();
        }
    }

    @Override
    public void OnSuccess(int key, Object object) {
        switch (key) {
            case 110:
                // The raw List is passed on without regrouping, unlike BuyStatePt, which merges
                // groups first.
                mView.getMyBuy((List) object);
                break;
            case 50:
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
