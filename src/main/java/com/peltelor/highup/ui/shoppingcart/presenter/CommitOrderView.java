package com.peltelor.highup.ui.shoppingcart.presenter;

import com.peltelor.highup.model.DefAddrBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.shoppingcart.model.CommitBean;

/**
 * Callbacks from CommitOrderPt: the default address, and the submitted order.
 */
public interface CommitOrderView extends IBaseView {
    void getAddress(DefAddrBean bean);

    void commentOrder(CommitBean bean);
}
