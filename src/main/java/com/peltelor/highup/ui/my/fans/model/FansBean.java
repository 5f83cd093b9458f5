/*
 * Carries three string values for one fan and makes them Parcelable, so that a list of fans can
 * travel inside FansInfoBean. A Parcel stores values without names, so the Parcel constructor must
 * read amount, firstname and sum in the same order that writeToParcel writes them.
 */
package com.peltelor.highup.ui.my.fans.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FansBean implements Parcelable {

    public static final Creator<FansBean> CREATOR = new Creator<FansBean>() {
        @Override
        public FansBean createFromParcel(Parcel in) {
            return new FansBean(in);
        }

        @Override
        public FansBean[] newArray(int size) {
            return new FansBean[size];
        }
    };
    String amount;
    String firstname;
    String sum;

    public String getAmount() {
        return amount;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSum() {
        return sum;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeString(firstname);
        dest.writeString(sum);
    }

    /**
     * Leaves all three fields null. The fields have no setters, so this class never fills them
     * itself.
     */
    public FansBean() {

    }

    protected FansBean(Parcel in) {
        amount = in.readString();
        firstname = in.readString();
        sum = in.readString();
    }
}
