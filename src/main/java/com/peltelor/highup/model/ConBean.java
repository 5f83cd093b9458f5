/*
 * Extends BaseBean with member and group lists and two unread counters, and is Parcelable.
 * writeToParcel writes the lists and then the counters, and the Parcel constructor reads them back
 * in that order.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltelor.highup.base.BaseBean;

import java.util.List;

public class ConBean extends BaseBean implements Parcelable {
    private List<MemberBean> personlist;
    private List<GpInfoBean> grouplist;
    /**
     * Both unread counters start at 0 and travel through the parcel as plain ints.
     */
    private int unreadnotice = 0;
    private int unreadpush = 0;

    public ConBean() {
    }

    public int getUnreadnotice() {
        return unreadnotice;
    }

    public int getUnreadpush() {
        return unreadpush;
    }

    public List<MemberBean> getPersonlist() {
        return personlist;
    }

    public List<GpInfoBean> getGrouplist() {
        return grouplist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.personlist);
        dest.writeTypedList(this.grouplist);
        dest.writeInt(this.unreadnotice);
        dest.writeInt(this.unreadpush);
    }

    protected ConBean(Parcel in) {
        this.personlist = in.createTypedArrayList(MemberBean.CREATOR);
        // Group elements are rebuilt with GpInfoBean.CREATOR, so each comes back as a GpInfoBean;
        // the read order here must match the writes above exactly.
        this.grouplist = in.createTypedArrayList(GpInfoBean.CREATOR);
        this.unreadnotice = in.readInt();
        this.unreadpush = in.readInt();
    }

    public static final Creator<ConBean> CREATOR = new Creator<ConBean>() {
        @Override
        public ConBean createFromParcel(Parcel source) {
            return new ConBean(source);
        }

        @Override
        public ConBean[] newArray(int size) {
            return new ConBean[size];
        }
    };
}
