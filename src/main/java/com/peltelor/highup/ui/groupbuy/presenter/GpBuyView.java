/*
 * Receives the group-buy overview data that GpBuyPt loads.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;

public interface GpBuyView extends IBaseView {
    void getGpBuyInfo(GpBuyBean info);
}
