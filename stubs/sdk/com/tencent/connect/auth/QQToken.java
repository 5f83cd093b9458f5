/*
 * Stand-in for the QQ SDK's session record (com.tencent.connect.auth.QQToken): what the stand-in
 * QQ service (com.tencent.tauth.c_2) hands out from getQQToken. Own code.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String accessToken;
    private String expiresIn;
    private String openId;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
