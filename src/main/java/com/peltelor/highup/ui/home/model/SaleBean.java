/*
 * Read-only holder for one flash-sale item: product id, name, image, market price and sale price.
 */
package com.peltelor.highup.ui.home.model;

public class SaleBean {
    private String sale_id;
    private String product_id;
    private String name;
    private String image;
    /**
     * Both prices are strings, so any arithmetic or comparison needs parsing first.
     */
    private String marketprice;
    private String sale_price;

    public String getMarketprice() {
        return marketprice;
    }

    public String getName() {
        return name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getImage() {
        return image;
    }

    public String getProduct_id() {
        return product_id;
    }
}
