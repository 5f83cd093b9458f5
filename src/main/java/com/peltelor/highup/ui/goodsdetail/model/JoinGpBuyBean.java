/*
 * Describes one open group-buy that a shopper can join: the leader's name, avatar and address, the
 * open and join ids, and the time and head count still needed. Plain Serializable data with
 * getters only.
 */
package com.peltelor.highup.ui.goodsdetail.model;

import java.io.Serializable;

public class JoinGpBuyBean implements Serializable {
    private String open_grouper_name;//用户名（团长名字）
    private String open_grouper_image;//用户头像URL
    private String open_grouper_address;//用户地址
    /**
     * Kept as a string and reads "0" until a value is assigned; the remaining head count below
     * likewise starts at 1.
     */
    private String open_date_end = "0";//成团剩余时间
    private String open_group_id;//开团id
    private String open_join_id;//参团id
    private int open_short_number = 1;//成团剩余人数

    public String getOpen_grouper_name() {
        return open_grouper_name;
    }

    public String getOpen_grouper_image() {
        return open_grouper_image;
    }

    public String getOpen_grouper_address() {
        return open_grouper_address;
    }

    public String getOpen_date_end() {
        return open_date_end;
    }

    public String getOpen_group_id() {
        return open_group_id;
    }

    public String getOpen_join_id() {
        return open_join_id;
    }

    public int getOpen_short_number() {
        return open_short_number;
    }
}
