/*
 * Holds a nickname and a portrait URL as a Serializable bean with plain getters and setters; both
 * read null until set.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

/** Reply of getmyinfo (no reader). */
public class MyInfoBean implements Serializable {
    private String nickname;
    private String headurl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadurl() {
        return headurl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

}
