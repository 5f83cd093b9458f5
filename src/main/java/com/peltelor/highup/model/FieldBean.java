/*
 * Carries one result entry of three strings as a Parcelable, written by writeToParcel and read
 * back by the Parcel constructor in the same order, with CREATOR as the framework's rebuild hook.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A search result/category entry (resultlist, hotsearchlist). */
public class FieldBean implements Parcelable {
    private String resultid;
    private String resultname;
    private String resultnumber;

    public String getResultid() {
        return resultid;
    }

    public void setResultid(String resultid) {
        this.resultid = resultid;
    }

    public String getResultname() {
        return resultname;
    }

    public void setResultname(String resultname) {
        this.resultname = resultname;
    }

    public String getResultnumber() {
        return resultnumber;
    }

    public void setResultnumber(String resultnumber) {
        this.resultnumber = resultnumber;
    }

    public FieldBean() {
    }

    /**
     * Reads resultid, resultname and resultnumber in the order writeToParcel writes them; the two
     * must change together.
     */
    protected FieldBean(Parcel in) {
        this.resultid = in.readString();
        this.resultname = in.readString();
        this.resultnumber = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.resultid);
        dest.writeString(this.resultname);
        // resultnumber travels as a string, so a count is never parsed here.
        dest.writeString(this.resultnumber);
    }

    public static final Creator<FieldBean> CREATOR = new Creator<FieldBean>() {
        @Override
        public FieldBean createFromParcel(Parcel source) {
            return new FieldBean(source);
        }

        @Override
        public FieldBean[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new FieldBean[size];
        }
    };
}
