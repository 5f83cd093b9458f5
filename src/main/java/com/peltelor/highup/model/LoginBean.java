/*
 * Holds a user's account and profile values as plain fields, read and written through getters and
 * setters or filled one key at a time through put. Most fields start with a default ("", "0.00",
 * "1" or 0), so their getters return that until a setter or put replaces it. The password goes
 * through setPwd and getPwd, which pair up: setPwd stores the value with a four-character suffix
 * and getPwd removes it again.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;
import com.peltelor.highup.utils.StringUtil;

public class LoginBean extends BaseBean {

    private int code = 0;

    private String headurl = "";

    private int is_money_pwd = 0;

    private String left_money = "0.00";

    private String nickname;
    private String phone;
    private String pwd;
    private String rctoken;
    private String customerid;
    private String go_money = "0.00";
    private String sex = "1";
    private String birthday;

    private String realname = "";
    private String card = "";
    private int wechat = 0;



    private String passkey = "";

    private String invitecode_url = "";

    private int is_agent = 0;

    private int is_dentify = 0;

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        // A null or empty birthday (as StringUtil.isEmpty decides) is returned as "", so callers
        // get a string they can display directly.
        return StringUtil.isEmpty(birthday) ? "" : birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getInvitecode_url() {
        return invitecode_url;
    }

    public void setPasskey(String passkey) {
        this.passkey = passkey;
    }

    public String getPasskey() {
        return passkey;
    }

    public int getIs_dentify() {
        return is_dentify;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getWechat() {
        return wechat;
    }

    public String getRealname() {
        return realname;
    }

    public int getCode() {
        return code;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * getCarid and setCarid read and write the card field, the same field put fills under the key
     * "card".
     */
    public String getCarid() {
        return card;
    }

    public void setCarid(String carid) {
        this.card = carid;
    }

    public String getPhone() {
        return phone;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRctoken(String rctoken) {
        this.rctoken = rctoken;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }


    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIs_money_pwd(int is_money_pwd) {
        this.is_money_pwd = is_money_pwd;
    }


    public void setLeft_money(String left_money) {
        this.left_money = left_money;
    }

    public void setGo_money(String go_money) {
        this.go_money = go_money;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(String pwd) {
        // The stored value always carries four extra characters; getPwd relies on this when it
        // strips the last four. For example, setPwd("abc") stores "abcsdsd" and getPwd() returns
        // "abc".
        this.pwd = pwd + "sdsd";
    }

    public String getPwd() {
        // Strips the four characters that setPwd appends. An empty value, as StringUtil.isEmpty
        // decides, gives "".
        return !StringUtil.isEmpty(pwd) ? pwd.substring(0, pwd.length() - 4) : "";
    }

    public String getRctoken() {
        return rctoken;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public int getIs_money_pwd() {
        return is_money_pwd;
    }

    public String getLeft_money() {
        return left_money;
    }

    public String getGo_money() {
        return go_money;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Copies one key/value pair into the matching field. The checks are separate ifs with no else,
     * so every comparison runs, and a key that matches none of them is ignored.
     */
    public void put(String key, String value) {

        if ("realname".equals(key)) {
            realname = value;
        }

        if ("wechat".equals(key)) {
            // Integer.parseInt throws NumberFormatException when the value is null or not a whole
            // number. The same holds for the is_money_pwd, is_agent and is_dentify keys.
            wechat = Integer.parseInt(value);
        }
        if ("card".equals(key)) {
            card = value;
        }


        if ("headurl".equals(key)) {
            headurl = value;
        }


        if ("left_money".equals(key)) {
            left_money = value;
        }

        if ("sex".equals(key)) {
            sex = value;
        }

        if ("birthday".equals(key)) {
            birthday = value;
        }

        if ("go_money".equals(key)) {
            go_money = value;
        }
        if ("nickname".equals(key)) {
            nickname = value;
        }
        if ("phone".equals(key)) {
            phone = value;
        }

        if ("is_money_pwd".equals(key)) {
            is_money_pwd = Integer.parseInt(value);
        }

        if ("pwd".equals(key)) {
            // The value is stored as given, without the suffix that setPwd adds, and getPwd still
            // removes the last four characters of whatever is stored.
            pwd = value;
        }

        if ("birthday".equals(key)) {
            birthday = value;
        }

        if ("pwd".equals(key)) {
            pwd = value;
        }

        if ("is_agent".equals(key)) {
            is_agent = Integer.parseInt(value);
        }

        if ("is_dentify".equals(key)) {
            is_dentify = Integer.parseInt(value);
        }

    }



}
