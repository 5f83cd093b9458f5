package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.groupbuy.model.GpBuyBean;

/**
 * Receives BuyGroupPt results: the parsed page data, a load failure, or request completion.
 */
public interface BuyGroupView extends IBaseView {
    void getGpBuyInfo(GpBuyBean gpBuyBean);

    void loadFailed();

    void onCompleted();
}
