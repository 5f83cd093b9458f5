/*
 * Holds a group-buy response: a content string, a list of GpBuyListBean entries and a list of
 * BannerBean images, each read through getters only.
 */
package com.peltelor.highup.ui.groupbuy.model;

import com.peltelor.highup.base.BaseBean;
import com.peltelor.highup.ui.main.model.BannerBean;

import java.util.List;

public class BuyGpBean extends BaseBean{

    private String content;
    private List<GpBuyListBean> groupbuy;
    private List<BannerBean> groupimage;

    public String getContent() {
        return content;
    }

    public List<GpBuyListBean> getGroupbuy() {
        return groupbuy;
    }

    public List<BannerBean> getGroupimage() {
        return groupimage;
    }
}
