/*
 * Holds the fans page data (a total amount, a customer count, a list of fans, a banner and an h5
 * url) and flattens it into a Parcel. The Parcel constructor must read the values back in exactly
 * the order writeToParcel writes them: string, int, typed list, serializable, string.
 */
package com.peltelor.highup.ui.my.fans.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FansInfoBean implements Parcelable {

    String amount_all;
    int customernum;
    List<FansBean> customerlist;
    BannerBean banner;
    String h5url;

    public String getH5url()
    {
        return h5url;
    }

    public String getAmount_all() {
        return amount_all;
    }

    public BannerBean getBanner() {
        return banner;
    }

    public List<FansBean> getCustomerlist() {
        return customerlist;
    }

    public int getCustomernum() {
        return customernum;
    }

    public FansInfoBean()
    {

    }

    public static final Creator<FansInfoBean> CREATOR = new Creator<FansInfoBean>() {
        @Override
        public FansInfoBean createFromParcel(Parcel in) {
            return new FansInfoBean(in);
        }

        @Override
        public FansInfoBean[] newArray(int size) {
            return new FansInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount_all);
        dest.writeInt(customernum);
        // Each FansBean is written through its own writeToParcel. The constructor rebuilds the
        // list with FansBean.CREATOR.
        dest.writeTypedList(customerlist);
        // BannerBean is Serializable rather than Parcelable, so it goes through Java serialization
        // inside the Parcel.
        dest.writeSerializable(banner);
        dest.writeString(h5url);
    }

    protected FansInfoBean(Parcel in) {
        amount_all = in.readString();
        customernum = in.readInt();
        customerlist = in.createTypedArrayList(FansBean.CREATOR);
        // The cast holds because this slot was written from the BannerBean field.
        banner = (BannerBean) in.readSerializable();
        h5url = in.readString();
    }
}
