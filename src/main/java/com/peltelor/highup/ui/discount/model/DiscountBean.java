/*
 * Serializable coupon record with snake_case fields read by both discount adapters. Dates are kept
 * as text holding epoch seconds and parsed during binding, and money fields default to "0.00".
 * isShow is the only field with a setter; it carries the UI expand state.
 */
package com.peltelor.highup.ui.discount.model;

import java.io.Serializable;

public class DiscountBean implements Serializable {
    private String coupon_id;
    private String name;
    /**
     * Epoch seconds as a string; the adapters multiply by 1000 before formatting, and a null or
     * non-numeric value throws during binding.
     */
    private String date_end;
    private String date_start;
    private String discount="0.00";
    private String discount_desn;
    private String min_limit_amount="0.00";
    private String url;
    /**
     * Expand state for the usage notes: 0 collapsed, any other value expanded. As a non-transient
     * field it is serialized along with the coupon data.
     */
    private int isShow=0;
    private int is_zero=0;
    /**
     * Only the value 1 counts as available in DiscountSelAdapter; any other value puts the coupon
     * in the unavailable section.
     */
    private int is_available=0;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_available() {
        return is_available;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getName() {
        return name;
    }

    public String getDate_end() {
        return date_end;
    }

    public String getDate_start() {
        return date_start;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_desn() {
        return discount_desn;
    }

    public String getMin_limit_amount() {
        return min_limit_amount;
    }

    public int getIs_zero() {
        return is_zero;
    }
}
