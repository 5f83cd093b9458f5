/*
 * Serializable holder for one category's home section, bundling its name, sub-categories, category
 * goods, banners and group-buy entries.
 */
package com.peltelor.highup.ui.home.model;

import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.main.model.BannerBean;

import java.io.Serializable;
import java.util.List;

public class HomeClassBean implements Serializable {

    /**
     * Fields are package-private with no setters; each list getter returns the stored reference
     * and yields null when that part was never filled.
     */
    String categoryname;
    List<CategoryBean> category;
    List<CategoryGoodsBean> categoryGoods;
    List<BannerBean> banner;
    List<GroupBean> groupbuy;

    public String getCategoryname() {
        return categoryname;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public List<CategoryGoodsBean> getCategoryGoods() {
        return categoryGoods;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<GroupBean> getGroupbuy() {
        return groupbuy;
    }
}
