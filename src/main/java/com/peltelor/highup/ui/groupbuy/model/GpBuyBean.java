/*
 * Holds the group-buy page data: banners, categories, products, group share details and a
 * ShareBean, exposed through getters only. It is marked Serializable, and serializing it also
 * needs its list elements and share objects to be serializable.
 */
package com.peltelor.highup.ui.groupbuy.model;

import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.ui.main.model.BannerBean;

import java.io.Serializable;
import java.util.List;

public class GpBuyBean implements Serializable{
    private List<BannerBean> group_banner;
    private List<GpBuyCateoryBean> group_category;
    private List<GpPrdBean> group_product;
    private ShareGpBean group_share;
    /**
     * Package-private with no access modifier; read through getShareBean, not a getter named after
     * the field.
     */
    ShareBean share_copy;


    public ShareBean getShareBean() {
        return share_copy;
    }

    public List<BannerBean> getGroup_banner() {
        return group_banner;
    }

    public List<GpBuyCateoryBean> getGroup_category() {
        return group_category;
    }

    public List<GpPrdBean> getGroup_product() {
        return group_product;
    }

    public ShareGpBean getGroup_share() {
        return group_share;
    }
}
