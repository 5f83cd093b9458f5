/*
 * Parcelable holder for four string values named unpay, ingroup, undelivery and unreceiving. The
 * class has getters but no setters, so values are set only by the Parcel constructor or by code
 * outside this class.
 */
package com.peltelor.highup.ui.my.mygroup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGroupBean implements Parcelable {

    private String unpay;
    private String ingroup;
    private String undelivery;
    private String unreceiving;

    public String getUnpay() {
        return unpay;
    }

    public String getIngroup() {
        return ingroup;
    }

    public String getUndelivery() {
        return undelivery;
    }

    public String getUnreceiving() {
        return unreceiving;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; reordering either
        // side swaps values between fields.
        dest.writeString(this.unpay);
        dest.writeString(this.ingroup);
        dest.writeString(this.undelivery);
        dest.writeString(this.unreceiving);
    }

    public MyGroupBean() {
    }

    protected MyGroupBean(Parcel in) {
        this.unpay = in.readString();
        this.ingroup = in.readString();
        this.undelivery = in.readString();
        this.unreceiving = in.readString();
    }

    /**
     * Rebuilds instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<MyGroupBean> CREATOR = new Parcelable.Creator<MyGroupBean>() {
        @Override
        public MyGroupBean createFromParcel(Parcel source) {
            return new MyGroupBean(source);
        }

        @Override
        public MyGroupBean[] newArray(int size) {
            return new MyGroupBean[size];
        }
    };
}
