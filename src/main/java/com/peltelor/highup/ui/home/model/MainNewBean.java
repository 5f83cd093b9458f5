/*
 * Serializable holder for the main home page data: several banner lists, top and recommended
 * categories, hot activities and a search name. Each getter returns its stored list as is.
 */
package com.peltelor.highup.ui.home.model;

import com.peltelor.highup.ui.classify.model.CategoryBean;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.main.model.HotActBean;

import java.io.Serializable;
import java.util.List;

public class MainNewBean implements Serializable{
    private List<BannerBean> bannerlist;
    private List<BannerBean> groupbuy;
    private List<BannerBean> bannerlabel;
    private List<CategoryBean> toplist;
    private List<HotActBean> banneractivity;
    /**
     * Declared ahead of its categoryList field; the order of members has no effect in Java.
     */
    public List<CategoryBean> getCategoryList() {
        return categoryList;
    }
    private List<CategoryBean> categoryList;
    /**
     * The recommended banners and recommended categories are separate lists and are read through
     * separate getters.
     */
    private List<BannerBean> newRecommandBanner;
    private List<CategoryBean> reCommandCategory;

    /**
     * Package-private with no setter, unlike the other fields.
     */
    String searchName;

    public String getSearchName() {
        return searchName;
    }

    public List<BannerBean> getGroupbuy() {
        return groupbuy;
    }

    public List<CategoryBean> getToplist() {
        return toplist;
    }

    public List<BannerBean> getBannerlist() {
        return bannerlist;
    }

    public List<BannerBean> getBannerlabel() {
        return bannerlabel;
    }

    public List<HotActBean> getBanneractivity() {
        return banneractivity;
    }

    public List<CategoryBean> getReCommandCategory() {
        return reCommandCategory;
    }

    public List<BannerBean> getNewRecommandBanner() {
        return newRecommandBanner;
    }
}
