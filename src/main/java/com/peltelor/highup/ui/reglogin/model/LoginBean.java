/*
 * Holds a signed-in user's account data as a serializable bean: login result, balances, profile,
 * verification and agent status, login method and a passkey. Fields are filled either through
 * individual setters or through put, which maps a string key to one field and parses the numeric
 * ones. The password is kept internally with a four-character suffix that setPwd appends and
 * getPwd removes, so reads and writes of it should go through that pair.
 */
package com.peltelor.highup.ui.reglogin.model;

import com.peltelor.highup.utils.StringUtil;

import java.io.Serializable;

/**
 * 用户登录信息
 */

public class LoginBean implements Serializable {
    private int code = 0;//是否成功登录 0是否 1是成功
    private String headurl = "";//头像
    private String rctoken;//融云token
    private String customerid;//用户id
    private int is_money_pwd = 0;//是否需要输入支付密码
    private String left_money = "0.00";//余额
    private String go_money = "0.00";//总进账余额
    private String nickname = "";//昵称
    private String phone;//手机号码
    private String pwd;//密码
    private String birthday;//出生日期
    private String sex = "1";//性别
    private String realname = "";//姓名
    private String card = "";//身份证
    private int wechat = 0;//是否已经绑定了微信
    private int is_agent = 0;//0为普通用户 1为体验代理 2为市场代理商 3为供应商
    private int is_dentify = 0;//0为未认证 1为个人 2为企业 3为审核中
    private int is_company = 0;//1如果为个人代理 2是代表企业
    private int is_register = 0;//1是注册，2是登陆
    private int what_login = 2;//1是表示快速登录,2是普通登录，3qq，4是微信
    private String passkey = "";//登录成功过后，服务器返回一个key，然后根据这个key去获取支付密码
    private String invitecode_url = "";//我的邀请码图片
    private int qq_sign = 0;//判断是否签名

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }



    public int getWhat_login() {
        return what_login;
    }

    public void setWhat_login(int what_login) {
        this.what_login = what_login;
    }

    public String getCard() {

        return card;
    }

    public int getIs_company() {
        return is_company;
    }

    public int getIs_register() {
        return is_register;
    }

    public int getQq_sign() {
        return qq_sign;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        // Returns an empty string whenever StringUtil.isEmpty judges the stored birthday empty,
        // otherwise the stored value unchanged.
        return StringUtil.isEmpty(birthday) ? "" : birthday;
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
     * Reads the same card field as getCard, and setCarid writes it, so both names address one
     * value.
     */
    public String getCarid() {
        return card;
    }

    public void setCarid(String likecarid) {
        this.card = likecarid;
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
        // Stores the password with a four-character suffix appended, which getPwd strips again;
        // for example setPwd("abc") stores "abcsdsd" and getPwd returns "abc". A null argument
        // becomes "nullsdsd" through string concatenation, so getPwd then returns "null".
        this.pwd = pwd + "sdsd";
    }

    public String getPwd() {
        // Removes the last four characters of the stored value, undoing setPwd's suffix, and
        // returns an empty string when StringUtil.isEmpty reports nothing stored. A non-empty
        // stored value shorter than four characters makes substring throw
        // StringIndexOutOfBoundsException.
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
     * Assigns value to the field whose name matches key exactly; an unknown or null key changes
     * nothing, and keys such as code, rctoken and customerid have no branch here. Numeric fields
     * (wechat, is_money_pwd, is_agent, is_dentify, what_login) go through Integer.parseInt, which
     * throws NumberFormatException on null or non-numeric text; for example put("is_agent", "2")
     * sets is_agent to 2.
     */
    public void put(String key, String value) {
        if ("realname".equals(key)) {
            realname = value;
        }
        if ("wechat".equals(key)) {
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
        if ("passkey".equals(key)) {
            passkey = value;
        }
        if ("what_login".equals(key)) {
            what_login = Integer.parseInt(value);
        }
    }
}
