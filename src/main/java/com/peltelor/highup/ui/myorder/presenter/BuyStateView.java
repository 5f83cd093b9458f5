/*
 * Callbacks that BuyStatePt calls: the merged order list after a load, the success of each order
 * action, and the end of the load request.
 */
package com.peltelor.highup.ui.myorder.presenter;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.base.IBaseView;

import java.util.List;

public interface BuyStateView extends IBaseView{
    void getMyBuy(List<MyOrderBean> datas);

    void closeOrder();

    void delOrder();

    void confirRecipt();

    void onCompleted();
}
