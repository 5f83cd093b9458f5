/*
 * Serializable read-only holder for one group-buy entry: group and product ids, name, image,
 * member count, price and category name.
 */
package com.peltelor.highup.ui.home.model;

import java.io.Serializable;

public class GroupBean implements Serializable {

    private String group_id;
    private String product_id;
    private String groupname;
    private String groupimage;
    /**
     * Count and price are kept as strings, so any numeric use needs parsing by the reader.
     */
    private String groupnum;
    private String groupprice;
    private String categoryname;

    public String getGroup_id() {
        return group_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getGroupimage() {
        return groupimage;
    }

    public String getGroupnum() {
        return groupnum;
    }

    public String getGroupprice() {
        return groupprice;
    }

    public String getCategoryname() {
        return categoryname;
    }
}
