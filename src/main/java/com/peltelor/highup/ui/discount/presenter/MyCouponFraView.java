/*
 * Callbacks the coupon presenter drives: a coupon page, a failed page, request completion, a 1001
 * failure code, and share data.
 */
package com.peltelor.highup.ui.discount.presenter;

import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.discount.model.DiscountBean;

import java.util.List;

public interface MyCouponFraView extends IBaseView {
    void getCouponList(List<DiscountBean> list);
    void loadMoreFailed();
    void onCompleted();
    void OnFailed();

    void getShareData(ShareBean bean);
}
