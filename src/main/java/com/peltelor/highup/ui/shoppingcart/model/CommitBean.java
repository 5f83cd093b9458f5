package com.peltelor.highup.ui.shoppingcart.model;

/**
 * Reply of api/cart/confirmOrder: the new order ids (comma-joined), the amount still to pay, the
 * customer's balance, and is_open_free_group 1 when a free group opening needs no payment.
 */
public class CommitBean {
    private int is_open_free_group;
    private String balance;
    private String orderids;
    private String total;

    public int getIs_open_free_group() {
        return is_open_free_group;
    }

    public String getBalance() {
        return balance;
    }

    public String getOrderids() {
        return orderids;
    }

    public String getTotal() {
        return total;
    }
}
