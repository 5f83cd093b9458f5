/*
 * Read-only product record. ClassRightAdapter shows its name, image and sales, and passes
 * product_id and product_name to GoodsDetailAct. sales is compared as the string "0", so a missing
 * value must not be null when the item is bound.
 */
package com.peltelor.highup.ui.classify.model;

/**
 * PackageName: com.peltelor.highup.ui.classify.model
 * Description:  商品model
 */
public class ProductBean {
    private String price;
    private String proxyprice;
    private String image;
    private String product_name;
    private String product_id;
    private String sales;

    public String getPrice() {
        return price;
    }

    public String getProxyprice() {
        return proxyprice;
    }

    public String getImage() {
        return image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSales() {
        return sales;
    }
}
