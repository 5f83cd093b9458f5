/*
 * Describes a group (id, creator, member total, name, head image, removal marker) plus an
 * in-memory flag, and is Parcelable. GpNoticeBean extends it and builds on its parcel layout.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpInfoBean implements Parcelable {
    private String groupid;
    private String creator;
    private String creatorname;
    private int total;
    private String groupname;
    private String grouphead;
    /**
     * hasbeenremove starts at 0 and, unlike flag, travels through the parcel.
     */
    private int hasbeenremove = 0;
    /**
     * writeToParcel does not write flag, so a copy rebuilt from a parcel has flag 0 whatever the
     * original held.
     */
    private int flag = 0;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorname(String creatorname) {
        this.creatorname = creatorname;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setGrouphead(String grouphead) {
        this.grouphead = grouphead;
    }

    public void setHasbeenremove(int hasbeenremove) {
        this.hasbeenremove = hasbeenremove;
    }

    public int getHasbeenremove() {
        return hasbeenremove;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getCreator() {
        return creator;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public int getTotal() {
        return total;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getGrouphead() {
        return grouphead;
    }

    public GpInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor below reads these seven values by position in this exact order, and
        // GpNoticeBean appends its own fields after them, so any change here must match both
        // readers.
        dest.writeString(this.groupid);
        dest.writeString(this.creator);
        dest.writeString(this.creatorname);
        dest.writeInt(this.total);
        dest.writeString(this.groupname);
        dest.writeString(this.grouphead);
        dest.writeInt(this.hasbeenremove);
    }

    protected GpInfoBean(Parcel in) {
        this.groupid = in.readString();
        this.creator = in.readString();
        this.creatorname = in.readString();
        this.total = in.readInt();
        this.groupname = in.readString();
        this.grouphead = in.readString();
        this.hasbeenremove = in.readInt();
    }

    /**
     * Android uses this to rebuild instances; it always builds a plain GpInfoBean, so a subclass
     * needs its own CREATOR.
     */
    public static final Creator<GpInfoBean> CREATOR = new Creator<GpInfoBean>() {
        @Override
        public GpInfoBean createFromParcel(Parcel source) {
            return new GpInfoBean(source);
        }

        @Override
        public GpInfoBean[] newArray(int size) {
            return new GpInfoBean[size];
        }
    };
}
