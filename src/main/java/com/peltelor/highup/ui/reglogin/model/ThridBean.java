/*
 * Carries third-party (QQ or WeChat) sign-in identity plus phone, verification code, invite code
 * and avatar between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order; the two sequences must stay aligned field for field, or values land in the wrong fields.
 * All fields start as empty strings, so getters on a bean from the no-argument constructor return
 * "" rather than null.
 */
package com.peltelor.highup.ui.reglogin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThridBean implements Parcelable{
    private String invitecode = "";//邀请码
    private String qq = "";//qq昵称
    private String qq_openid = "";//qq用户id
    private String telephone = "";//电话
    private String code ="";//验证码
    private String headurl = "";//头像
    private String unionid = "";//微信用户id
    private String wechat = "";//微信登录用户昵称
    private String wechat_openid = "";//微信openid

    public ThridBean(){}


    /**
     * Reads ten strings in write order; telephone appears twice, once after qq_openid and again
     * last, so the final read reassigns it from the second copy.
     */
    protected ThridBean(Parcel in) {
        invitecode = in.readString();
        qq = in.readString();
        qq_openid = in.readString();
        telephone = in.readString();
        code = in.readString();
        unionid = in.readString();
        wechat = in.readString();
        wechat_openid = in.readString();
        headurl = in.readString();
        telephone = in.readString();
    }


    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild single
     * instances and arrays when unparceling.
     */
    public static final Creator<ThridBean> CREATOR = new Creator<ThridBean>() {
        @Override
        public ThridBean createFromParcel(Parcel in) {
            return new ThridBean(in);
        }

        @Override
        public ThridBean[] newArray(int size) {
            return new ThridBean[size];
        }
    };

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }

    public String getInvitecode() {

        return invitecode;
    }

    public String getQq() {
        return qq;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCode() {
        return code;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(invitecode);
        dest.writeString(qq);
        dest.writeString(qq_openid);
        dest.writeString(telephone);
        dest.writeString(code);
        dest.writeString(unionid);
        dest.writeString(wechat);
        dest.writeString(wechat_openid);
        dest.writeString(headurl);
        // Written a second time to match the tenth read in the Parcel constructor, so both ends
        // must change together.
        dest.writeString(telephone);
    }
}
