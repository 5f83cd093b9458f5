/*
 * Bundles three lists, two of CillectBean and one of ProduBean, into one Parcelable. writeToParcel
 * and the Parcel constructor handle them in the same fixed order, and CREATOR is what Android
 * calls to rebuild an instance.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CillecInfoBean implements Parcelable {
    private List<CillectBean> invalidwishilist;
    private List<CillectBean> validwishilist;
    private List<ProduBean> newprdlist;

    public List<CillectBean> getInvalidwishilist() {
        return invalidwishilist;
    }

    public void setInvalidwishilist(List<CillectBean> invalidwishilist) {
        this.invalidwishilist = invalidwishilist;
    }

    public List<CillectBean> getValidwishilist() {
        return validwishilist;
    }

    public void setValidwishilist(List<CillectBean> validwishilist) {
        this.validwishilist = validwishilist;
    }

    public List<ProduBean> getNewprdlist() {
        return newprdlist;
    }

    public void setNewprdlist(List<ProduBean> newprdlist) {
        this.newprdlist = newprdlist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores a length (-1 for null) and then each element's own fields without
        // its class name. A null list therefore comes back null, and elements are rebuilt only as
        // the exact type whose CREATOR does the reading.
        dest.writeTypedList(this.invalidwishilist);
        dest.writeTypedList(this.validwishilist);
        dest.writeTypedList(this.newprdlist);
    }

    public CillecInfoBean() {
    }

    protected CillecInfoBean(Parcel in) {
        this.invalidwishilist = in.createTypedArrayList(CillectBean.CREATOR);
        this.validwishilist = in.createTypedArrayList(CillectBean.CREATOR);
        // Reads must stay in write order; swapping two of them would decode one type's bytes with
        // the other type's CREATOR.
        this.newprdlist = in.createTypedArrayList(ProduBean.CREATOR);
    }

    public static final Parcelable.Creator<CillecInfoBean> CREATOR = new Parcelable.Creator<CillecInfoBean>() {
        @Override
        public CillecInfoBean createFromParcel(Parcel source) {
            return new CillecInfoBean(source);
        }

        @Override
        public CillecInfoBean[] newArray(int size) {
            return new CillecInfoBean[size];
        }
    };
}
