/*
 * Holds three text fields and a BannerBean list, and can travel between Android components as a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltelor.highup.ui.main.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class AgentAboutBean implements Parcelable {

    private String member_condition;
    private String pay_condition;
    private String member_privilege;
    private List<BannerBean> member_banner;

    public String getMember_condition() {
        return member_condition;
    }

    public void setMember_condition(String member_condition) {
        this.member_condition = member_condition;
    }

    public String getPay_condition() {
        return pay_condition;
    }

    public void setPay_condition(String pay_condition) {
        this.pay_condition = pay_condition;
    }

    public String getMember_privilege() {
        return member_privilege;
    }

    public void setMember_privilege(String member_privilege) {
        this.member_privilege = member_privilege;
    }

    public List<BannerBean> getMember_banner() {
        return member_banner;
    }

    public void setMember_banner(List<BannerBean> member_banner) {
        this.member_banner = member_banner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values by position, so adding, removing or reordering
        // a write here needs the same change there, or every later field is read from the wrong
        // slot.
        dest.writeString(this.member_condition);
        dest.writeString(this.pay_condition);
        dest.writeString(this.member_privilege);
        dest.writeList(this.member_banner);
    }

    public AgentAboutBean() {
    }

    protected AgentAboutBean(Parcel in) {
        this.member_condition = in.readString();
        this.pay_condition = in.readString();
        this.member_privilege = in.readString();
        // readList appends into a list it is given instead of returning one, so an empty ArrayList
        // is created first; the BannerBean class loader lets it rebuild the list's elements.
        this.member_banner = new ArrayList<BannerBean>();
        in.readList(this.member_banner, BannerBean.class.getClassLoader());
    }

    public static final Creator<AgentAboutBean> CREATOR = new Creator<AgentAboutBean>() {
        @Override
        public AgentAboutBean createFromParcel(Parcel source) {
            return new AgentAboutBean(source);
        }

        @Override
        public AgentAboutBean[] newArray(int size) {
            return new AgentAboutBean[size];
        }
    };
}
