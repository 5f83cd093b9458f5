/*
 * Holds three order counts: waiting for payment, waiting for evaluation and waiting for receipt.
 * It builds itself from a JSON string with Gson.
 */
package com.peltelor.highup.ui.my.model;

import com.google.gson.Gson;

/**
 * class: OrderNumberBean
 * description:订单数量统计
 */
public class OrderNumberBean {
    private int wait_pay_ordernum;
    private int wait_evaluate_ordernum;
    private int wait_received_ordernum;


    /**
     * Gson maps JSON keys to the field names exactly as written, so a key the server names
     * differently leaves that count at 0. A null input returns null, and malformed JSON makes Gson
     * throw.
     */
    public static OrderNumberBean objectFromData(String str) {

        return new Gson().fromJson(str, OrderNumberBean.class);
    }

    public int getWait_pay_ordernum() {
        return wait_pay_ordernum;
    }

    public void setWait_pay_ordernum(int wait_pay_ordernum) {
        this.wait_pay_ordernum = wait_pay_ordernum;
    }

    public int getWait_evaluate_ordernum() {
        return wait_evaluate_ordernum;
    }

    public void setWait_evaluate_ordernum(int wait_evaluate_ordernum) {
        this.wait_evaluate_ordernum = wait_evaluate_ordernum;
    }

    public int getWait_received_ordernum() {
        return wait_received_ordernum;
    }

    public void setWait_received_ordernum(int wait_received_ordernum) {
        this.wait_received_ordernum = wait_received_ordernum;
    }
}
