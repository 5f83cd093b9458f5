/*
 * Sends seller-order requests through ReqProcessor and routes the numeric result keys back to
 * MySaleView. For key 111, each returned bean is wrapped as its own one-element group through
 * setmOrderBean before the list reaches the view. Delete sends type 1, confirm sends 2 and the
 * notice call sends 0.
 */
package com.peltelor.highup.ui.myorder.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MySalePt extends BasePresenter<Viewimpl.MySaleView> {
    public MySalePt(Activity activity, Viewimpl.MySaleView view) {
        super(activity, view);
    }

    /**
     * Both fields are replaced on every key-111 response, so the view receives a new list each
     * time.
     */
    List<MyOrderBean> list;
    List<MyOrderBean> odList;

    @Override
    public void OnSuccess(int key, Object object) {
        switch (key) {
            case 111:
                list = new ArrayList<>();
                for (MyOrderBean data : (List<MyOrderBean>) object) {
                    // A new list is made for each bean, so every bean holds only itself as its
                    // group.
                    odList = new ArrayList<>();
                    odList.add(data);
                    data.setmOrderBean(odList);
                    list.add(data);
                }
                mView.getMySale(list);
                break;
            case 50:
                UIUtil.showText("已提醒卖家", 1);
                break;
            case 53:
                mView.delOrder();
                break;
            case 62:
                mView.confirRecipt();
                break;
        }

    }

    @Override
    public void OnFailed(int key, int code) {
        // A failure is reported only for key 111 with a non-zero code while the view is still set;
        // MyBuyPt requires code -1 instead.
        if (key == 111 && code != 0 && mView != null) {
            mView.loadFailed();
        }
    }

    public void handle() {
        ReqProcessor.instance().handleallNotice(0);
    }

    public void delOrder(String orderId) {//删除订单
        ReqProcessor.instance().delOrder(orderId, 1,this);
    }

    public void confirRecipt(String orderId) {//确认收货
        ReqProcessor.instance().confirRecipt(orderId, 2,this);
    }

    public void remindsend(String orderId, String storeId) {
        ReqProcessor.instance().remindsend(orderId, storeId,this);
    }

    public void load(int offset, int status) {
        ReqProcessor.instance().getMySales(offset, status,this);
    }
}
