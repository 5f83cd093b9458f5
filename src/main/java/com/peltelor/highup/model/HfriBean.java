/*
 * Holds one friend's id, portrait, name and telephone as a Serializable bean, plus an int flag.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** A friend (friendlist); flag is the local selection mark. */
public class HfriBean implements Serializable {
    /**
     * customerid is a String like the other ids in these beans, with no format check.
     */
    private String customerid;
    private String headurl;
    private String name;
    private String telephone;
    /**
     * Defaults to 0; setFlag stores any int, so switching between values is up to the caller.
     */
    private int flag;

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
