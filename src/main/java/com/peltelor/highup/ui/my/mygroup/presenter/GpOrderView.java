/*
 * Callbacks that GpOrderPt uses to return the order list, load errors, load completion, and the
 * success of deleting, closing and confirming receipt of an order.
 */
package com.peltelor.highup.ui.my.mygroup.presenter;

import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.base.IBaseView;

import java.util.List;

public interface GpOrderView extends IBaseView {

    void getGpOrderList(List<MyOrderBean> data);

    void onError();

    void onCompleted();

    void delOrderSuccess();

    void closeOrderSuccess();

    void confirSuccess();
}
