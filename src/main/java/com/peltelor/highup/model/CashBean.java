/*
 * Read-only BaseBean data holder of money text, a reason, customer service text and two int
 * counters.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

public class CashBean extends BaseBean {
    private String money="0.00";
    private String reason = "";
    /**
     * notcash alone has no initializer, so it reads as null where the other strings start as
     * "0.00" or empty.
     */
    private String notcash;
    private String cash="0.00";
    private String customer_service="";
    private int is_agent =0;
    private int coupon_num = 0;

    public int getCoupon_num() {
        return coupon_num;
    }

    public String getCustomer_service() {
        return customer_service;
    }

    public String getMoney() {
        return money;
    }

    public String getNotcash() {
        return notcash;
    }

    public String getReason() {
        return reason;
    }

    public String getCash() {
        return cash;
    }

    public int getIs_agent() {
        return is_agent;
    }
}
