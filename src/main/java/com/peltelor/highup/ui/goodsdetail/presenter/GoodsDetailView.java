/*
 * Callbacks GoodsDetailPt uses to deliver the product detail, report a 404 through selfShop, and
 * give the wish state.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;

public interface GoodsDetailView extends IBaseView {

    void selfShop();

    void getData(PrddetailBean prddetailBean);

    void isCollect(boolean iscollect);

}
