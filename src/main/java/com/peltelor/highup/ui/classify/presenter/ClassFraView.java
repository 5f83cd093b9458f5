/*
 * Callback contract that the classification presenter uses to deliver the category list, and the
 * products for a banner change, to its screen.
 */
package com.peltelor.highup.ui.classify.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.classify.model.ProductBean;

import java.util.List;

public interface ClassFraView extends IBaseView {
    //获取商品分类
    void getClassInfo(List<CategoryBean> catgs);

    //获取分类广告轮换商品
    void getClassChange(List<ProductBean> prods);
}
