/*
 * One row of the withdrawal history, filled by Gson with type as an int and the rest as strings.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** A withdrawal (withdraw_cash); type 1 = Alipay, 2 = WeChat; status '1' applying, '2' done, '3' failed. */
public class TiXianBean implements Serializable {
    private int type;
    private String account;
    private String time;
    /**
     * Kept as the sent text; parse it before summing or formatting amounts.
     */
    private String money;
    /**
     * A String, not an int like type, so compare it with equals("1") and not with ==.
     */
    private String status;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
