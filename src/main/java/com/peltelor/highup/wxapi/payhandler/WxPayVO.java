package com.peltelor.highup.wxapi.payhandler;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api1/payment/getpreItems, decoded from the whole object: ispay 1 = the order is already
 * paid, code 0 = the WeChat prepay order is made (then the pay request fields are filled), other
 * codes = wrong pay password with error_num wrong tries.
 */
public class WxPayVO {
    private int ispay;
    private int code;
    private int error_num;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    @SerializedName("package")
    private String packageValue;
    private String sign;

    public int getIspay() {
        return ispay;
    }

    public int getCode() {
        return code;
    }

    public int getError_num() {
        return error_num;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getSign() {
        return sign;
    }
}
