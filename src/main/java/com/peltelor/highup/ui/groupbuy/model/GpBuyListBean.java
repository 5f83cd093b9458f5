/*
 * Read-only group-buy list entry: group id, name, size, prices, product id and image, with only
 * the id held as an int and the rest as strings. It has no setters, so values come only from
 * whatever fills its private fields.
 */
package com.peltelor.highup.ui.groupbuy.model;

public class GpBuyListBean {

    private int group_id;
    private String groupname;
    private String groupnum;
    private String price;
    private String product_id;
    private String groupprice;
    private String groupimage;


    public int getGroup_id() {
        return group_id;
    }

    public String getGroupimage() {
        return groupimage;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public String getGroupprice() {
        return groupprice;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }
}
