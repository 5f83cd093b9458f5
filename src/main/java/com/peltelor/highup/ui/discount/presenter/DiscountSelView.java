/*
 * Callback the discount-selection presenter uses to hand fetched discounts to its screen.
 */
package com.peltelor.highup.ui.discount.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.discount.model.DiscountBean;

import java.util.List;

public interface DiscountSelView extends IBaseView {

    void getDiscountSelList(List<DiscountBean> list);
}
