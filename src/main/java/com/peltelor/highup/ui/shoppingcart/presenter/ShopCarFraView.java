package com.peltelor.highup.ui.shoppingcart.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;

import java.util.List;

/**
 * Callbacks from ShopCarFraPt: the cart's valid and invalid rows and whether it has any, the
 * footprints and hot goods below it, the options of a row being edited, and the finished edits.
 */
public interface ShopCarFraView extends IBaseView {
    void getValidShop(List<ProduBean> datas);

    void getInvalidShop(List<ProduBean> datas);

    void ishas(boolean ishas);

    void getRecProdu(List<ProduBean> datas);

    void getHotData(List<ProduBean> datas);

    void onError();

    void onCompleted();

    void getProductOption(GoodsOptionBean bean);

    void editShop();

    void removeShop();

    void removeAllInvi();
}
