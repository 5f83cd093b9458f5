/*
 * Callbacks GoodsPt uses to report addPrdToShop success, recommended goods, product options,
 * group-buy check results and their failures.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;

public interface GoodsView extends IBaseView {
    void joinShopSuccess();

    void getRecommendGoods(RecommendBean goodsOptionBean);

    void getProductOption(GoodsOptionBean goodsOptionBean);

    /**
     * Called for code 3101 from checkGroupStatus and for any failure of groupIsEnd.
     */
    void OnFailed();

    void checkGroupStatus(int group_type, String join_id);

    void groupIsEnd(String join_id);

}
