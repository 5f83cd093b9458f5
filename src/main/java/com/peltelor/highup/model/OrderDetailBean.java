/*
 * Holds one order as a flat Serializable bean: int codes for status, type, return and review
 * state, money values as strings, the shipping contact and address, and the product lines as a
 * list of OrderProduBean. No method does more than read or store a field, so any check or
 * arithmetic on these values happens in the callers.
 */
package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** The order of api/order/detailNew (key order). */
public class OrderDetailBean implements Serializable {
    private String order_id;
    /**
     * order_status_id, order_type and order_type_status are ints that default to 0 when never set;
     * the bean does not check them against any set of codes.
     */
    private int order_status_id;
    /**
     * OrderProduBean holds order_type as a String, so comparing the order's value with a line's
     * needs a conversion.
     */
    private int order_type;
    private int order_type_status;
    /**
     * Both return_status and isreview also exist on each OrderProduBean; nothing here keeps the
     * order-level values in step with the lines.
     */
    private int return_status;
    private int isreview;
    private int is_share;
    /**
     * short_num is an int with no range check, so a negative value is stored as given.
     */
    private int short_num;
    /**
     * total, freight, derate_money, availabe_balance and coupon_discount are strings; nothing here
     * checks that total agrees with the product lines, freight or discounts, so a caller wanting,
     * say, 100.00 minus 5.00 must parse both first.
     */
    private String total;
    private String freight;
    private String merchant_id;
    private String user_id;
    /**
     * invite_url is stored as a plain string; nothing checks that it is a well-formed URL.
     */
    private String invite_url;
    private String derate_money;
    private String availabe_balance;
    private String coupon_discount;
    /**
     * The date is raw text, never parsed.
     */
    private String date_added;
    /**
     * The shipping fields are plain strings held on the order itself, with no link to an address
     * bean.
     */
    private String shipping_firstname;
    private String shipping_telephone;
    private String shipping_country;
    private String shipping_zone;
    private String shipping_city;
    private String shipping_address_1;
    /**
     * Null when never set; the setter keeps the caller's list reference rather than a copy.
     */
    private List<OrderProduBean> product;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(int order_status_id) {
        this.order_status_id = order_status_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_type_status() {
        return order_type_status;
    }

    public void setOrder_type_status(int order_type_status) {
        this.order_type_status = order_type_status;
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

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getShort_num() {
        return short_num;
    }

    public void setShort_num(int short_num) {
        this.short_num = short_num;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public String getDerate_money() {
        return derate_money;
    }

    public void setDerate_money(String derate_money) {
        this.derate_money = derate_money;
    }

    public String getAvailabe_balance() {
        return availabe_balance;
    }

    public void setAvailabe_balance(String availabe_balance) {
        this.availabe_balance = availabe_balance;
    }

    public String getCoupon_discount() {
        return coupon_discount;
    }

    public void setCoupon_discount(String coupon_discount) {
        this.coupon_discount = coupon_discount;
    }

    public String getDate_added() {
        return date_added;
    }

    public void setDate_added(String date_added) {
        this.date_added = date_added;
    }

    public String getShipping_firstname() {
        return shipping_firstname;
    }

    public void setShipping_firstname(String shipping_firstname) {
        this.shipping_firstname = shipping_firstname;
    }

    public String getShipping_telephone() {
        return shipping_telephone;
    }

    public void setShipping_telephone(String shipping_telephone) {
        this.shipping_telephone = shipping_telephone;
    }

    public String getShipping_country() {
        return shipping_country;
    }

    public void setShipping_country(String shipping_country) {
        this.shipping_country = shipping_country;
    }

    public String getShipping_zone() {
        return shipping_zone;
    }

    public void setShipping_zone(String shipping_zone) {
        this.shipping_zone = shipping_zone;
    }

    public String getShipping_city() {
        return shipping_city;
    }

    public void setShipping_city(String shipping_city) {
        this.shipping_city = shipping_city;
    }

    public String getShipping_address_1() {
        return shipping_address_1;
    }

    public void setShipping_address_1(String shipping_address_1) {
        this.shipping_address_1 = shipping_address_1;
    }

    public List<OrderProduBean> getProduct() {
        return product;
    }

    public void setProduct(List<OrderProduBean> product) {
        this.product = product;
    }

}
