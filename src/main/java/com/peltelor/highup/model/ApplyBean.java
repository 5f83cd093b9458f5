/*
 * Data holder with getters only, apart from flag, which is the sole value a caller can change. The
 * remaining fields can be filled only by code that writes fields directly, such as
 * reflection-based JSON parsing.
 */
package com.peltelor.highup.model;

public class ApplyBean {
    private String invitor;
    private String  invitorname;
    private String headurl;
    private String customerid;
    private String pushid;
    private String name;
    private int invitefrom;
    private int flag=0;

    public String getCustomerid() {
        return customerid;
    }

    public String getInvitorname() {
        return invitorname;
    }

    public String getPushid() {
        return pushid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getName() {
        return name;
    }

    public int getInvitefrom() {
        return invitefrom;
    }

    public String getInvitor() {
        return invitor;
    }
}
