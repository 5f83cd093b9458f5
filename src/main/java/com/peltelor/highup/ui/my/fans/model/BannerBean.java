/*
 * Holds one banner's image, link, item id, title and type. Being Serializable lets FansInfoBean
 * write it into a Parcel with writeSerializable.
 */
package com.peltelor.highup.ui.my.fans.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String image;
    private String link;
    private String item_id;
    private String title;
    private int ban_type;
    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getItemid() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public int getBan_type() {
        return ban_type;
    }
}
