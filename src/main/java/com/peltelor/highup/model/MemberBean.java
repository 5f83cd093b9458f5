/*
 * Holds one member's id, nickname, avatar URL, friend flag, phone and remark name, and passes
 * between components as a Parcelable. getUser converts it into the imported UserInfo type and
 * attaches the avatar only when the URL passes a simple check. writeToParcel and the Parcel
 * constructor must keep the same field order, because Parcel values are read back by position.
 */
package com.peltelor.highup.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

/**
 * 成员信息
 */
public class MemberBean implements Parcelable {

    private String customerid;
    private String headurl;
    private String nickname;
    /**
     * Only 0 and 1 have a meaning in the inline note; a new instance starts at 0.
     */
    private int isfriend = 0;   //0代表不是好友，1代表是好友
    private String telephone;
    private String remarkname;

    public UserInfo getUser() {
        UserInfo userInfo;
        if (headurl != null && headurl.contains("http")) {
            userInfo = new UserInfo(customerid, nickname, Uri.parse(headurl));
        } else {
            userInfo = new UserInfo(customerid, nickname, null);
        }
        return userInfo;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public String getCustomerid() {
        return customerid;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public String getTelephone() {
        return telephone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customerid);
        dest.writeString(headurl);
        dest.writeString(nickname);
        dest.writeInt(isfriend);
        dest.writeString(telephone);
        dest.writeString(remarkname);
    }

    public MemberBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three strings, the int, then two strings. A
     * new field must go at the same position in both methods.
     */
    protected MemberBean(Parcel in) {
        customerid = in.readString();
        headurl = in.readString();
        nickname = in.readString();
        isfriend = in.readInt();
        telephone = in.readString();
        remarkname = in.readString();
    }

    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel source) {
            return new MemberBean(source);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
