package com.peltelor.highup.ui.my.userinfo.bean;

/**
 * The profile of api1/customer/getpersoninfo (fields beside retcode). sex: 1 not set, 2 man,
 * 3 woman; code: 0 = certified; the bind flags: 0 not bound, 1 bound.
 */
public class UserBean {
    private String headurl;
    private String nickname;
    private int is_set_pwd;
    private String telephone;
    private int code;
    private String card;
    private int sex;
    private int qq_bind;
    private String qq;
    private int wechat_bind;
    private String wechat;

    public String getHeadurl() {
        return headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_set_pwd() {
        return is_set_pwd;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getCode() {
        return code;
    }

    public String getCard() {
        return card;
    }

    public int getSex() {
        return sex;
    }

    /** The value the sex dialog reports ("2" or "3"). */
    public void setSex(String sex) {
        this.sex = Integer.parseInt(sex);
    }

    public int getQq_bind() {
        return qq_bind;
    }

    public String getQq() {
        return qq;
    }

    public int getWechat_bind() {
        return wechat_bind;
    }

    public String getWechat() {
        return wechat;
    }
}
