/*
 * Extends GpInfoBean with a date, an int type and a list of names, and extends the parent's parcel
 * layout by appending these three after the parent's fields.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GpNoticeBean extends GpInfoBean{
    private String date;
    private int type;
    private List<String> namelist;

    public String getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public List<String> getNamelist() {
        return namelist;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first so that super(in) in the Parcel constructor can read them
        // before this class reads its own.
        super.writeToParcel(dest, flags);
        dest.writeString(this.date);
        dest.writeInt(this.type);
        dest.writeStringList(this.namelist);
    }

    public GpNoticeBean() {
    }

    protected GpNoticeBean(Parcel in) {
        super(in);
        this.date = in.readString();
        this.type = in.readInt();
        // createStringArrayList returns null when a null list was written, so a null namelist
        // round-trips as null.
        this.namelist = in.createStringArrayList();
    }

    public static final Parcelable.Creator<GpNoticeBean> CREATOR = new Parcelable.Creator<GpNoticeBean>() {
        @Override
        public GpNoticeBean createFromParcel(Parcel source) {
            return new GpNoticeBean(source);
        }

        @Override
        public GpNoticeBean[] newArray(int size) {
            return new GpNoticeBean[size];
        }
    };
}
