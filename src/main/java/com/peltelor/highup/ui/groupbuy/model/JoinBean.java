/*
 * Parcelable group member as shown by PeopleGpAdapter: a join status string and an image address.
 */
package com.peltelor.highup.ui.groupbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JoinBean implements Parcelable {
    /**
     * PeopleGpAdapter calls equals on this value and shows the extra label when it is "2", so the
     * value must be non-null there.
     */
    private String join_status;

    public String getJoiner_image() {
        return joiner_image;
    }

    private String joiner_image;

    public String getJoin_status() {
        return join_status;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Status is written before image, the same order the Parcel constructor reads them.
        dest.writeString(this.join_status);
        dest.writeString(this.joiner_image);
    }

    public JoinBean() {
    }

    protected JoinBean(Parcel in) {
        this.join_status = in.readString();
        this.joiner_image = in.readString();
    }

    public static final Creator<JoinBean> CREATOR = new Creator<JoinBean>() {
        @Override
        public JoinBean createFromParcel(Parcel source) {
            return new JoinBean(source);
        }

        @Override
        public JoinBean[] newArray(int size) {
            return new JoinBean[size];
        }
    };
}
