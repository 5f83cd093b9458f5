/*
 * Read-only holder for a banner activity entry: its category, title, image, link, item id, ban
 * type, display height and product list. It has only getters, so its values come from however the
 * object is populated.
 */
package com.peltelor.highup.ui.home.model;

import com.peltelor.highup.model.ProduBean;

import java.util.List;

public class BanActivityBean {
    private String category_id;
    private String title;
    private String image;
    private String scannumber;
    private int ban_type;
    private String link;
    private String itemid;
    /**
     * Starts at 174 and keeps that value unless population overwrites the field.
     */
    private int height=174;

    public String getScannumber() {
        return scannumber;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getBan_type() {
        return ban_type;
    }

    public String getLink() {
        return link;
    }

    public String getItemid() {
        return itemid;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Stays null when the populated data has no product list.
     */
    private List<ProduBean> product_list;

    public List<ProduBean> getProduct_list() {
        return product_list;
    }
}
