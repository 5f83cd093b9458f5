/*
 * Holds one product line of an order as a Serializable bean: image, name, prices and totals as
 * strings, quantity and return and review marks as ints, and option values as a string list.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** A product line of an order detail. */
public class OrderProduBean implements Serializable {
    private String image;
    private String name;
    /**
     * total and price are separate strings; nothing here checks that total equals price times
     * quantity, for example 2 at 10.00 giving 20.00.
     */
    private String total;
    /**
     * The line carries its own order_id, which nothing here ties to the OrderDetailBean whose list
     * holds it.
     */
    private String order_id;
    private String product_id;
    private String warehouse_name;
    private String price;
    private String marketprice;
    private String product_item_name;
    /**
     * A String here but an int on OrderDetailBean.
     */
    private String order_type;
    /**
     * Defaults to 0 when never set and accepts any int, zero or negative included.
     */
    private int quantity;
    /**
     * return_status and isreview are per-line copies of fields that also sit on the order.
     */
    private int return_status;
    private int isreview;
    /**
     * Null when never set; each element is one option string, kept in the order given.
     */
    private List<String> option;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getProduct_item_name() {
        return product_item_name;
    }

    public void setProduct_item_name(String product_item_name) {
        this.product_item_name = product_item_name;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getReturn_status() {
        return return_status;
    }

    public void setReturn_status(int return_status) {
        this.return_status = return_status;
    }

    public int getIsreview() {
        return isreview;
    }

    public void setIsreview(int isreview) {
        this.isreview = isreview;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

}
