/*
 * Holds one entry with an id, avatar url, creator, name, telephone, a type code and a total, plus
 * friend and group status codes. Only friendstatus and groupstatus have setters; every other field
 * is read-only.
 */
package com.peltelor.highup.model;

public class SearfriGroupBean {

    private String id;
    private String headurl;
    private String creator;
    private int type = 0;
    private String name;
    /**
     * Defaults to an empty string rather than null.
     */
    private String telephone = "";
    private int friendstatus = 0;//1-已申请，0-未申请
    private int groupstatus = 0;//1-已同意，0-未同意
    private int total = 0;

    public int getTotal() {
        return total;
    }

    public int getGroupstatus() {
        return groupstatus;
    }

    public void setGroupstatus(int groupstatus) {
        this.groupstatus = groupstatus;
    }

    public int getFriendstatus() {
        return friendstatus;
    }

    public void setFriendstatus(int friendstatus) {
        this.friendstatus = friendstatus;
    }

    public String getId() {
        return id;
    }

    public String getCreator() {
        return creator;
    }

    public int getType() {
        return type;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getName() {
        return name;
    }

    public String getTelephone() {
        return telephone;
    }
}
