/*
 * Groups products into three lists, valid, invalid and new, and makes the whole set Parcelable so
 * the lists travel together. Each ProduBean is written through its own writeToParcel.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopCarBean implements Parcelable {

    private List<ProduBean> validprdlist;//有效商品列表
    private List<ProduBean> invalidprdlist;//无效商品列表
    private List<ProduBean> newprdlist;//新品列表


    public List<ProduBean> getValidprdlist() {
        return validprdlist;
    }

    public List<ProduBean> getInvalidprdlist() {
        return invalidprdlist;
    }

    public List<ProduBean> getNewprdlist() {
        return newprdlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in a fixed sequence that the Parcel constructor reads back. A null list is
        // written as a marker and comes back as null, not as an empty list.
        dest.writeTypedList(validprdlist);
        dest.writeTypedList(invalidprdlist);
        dest.writeTypedList(newprdlist);
    }

    public ShopCarBean() {
    }

    protected ShopCarBean(Parcel in) {
        // ProduBean.CREATOR rebuilds each element, so ProduBean's own read and write sequences
        // must stay in step for these lists to decode.
        validprdlist = in.createTypedArrayList(ProduBean.CREATOR);
        invalidprdlist = in.createTypedArrayList(ProduBean.CREATOR);
        newprdlist = in.createTypedArrayList(ProduBean.CREATOR);
    }

    public static final Creator<ShopCarBean> CREATOR = new Creator<ShopCarBean>() {
        @Override
        public ShopCarBean createFromParcel(Parcel in) {
            return new ShopCarBean(in);
        }

        @Override
        public ShopCarBean[] newArray(int size) {
            return new ShopCarBean[size];
        }
    };
}
