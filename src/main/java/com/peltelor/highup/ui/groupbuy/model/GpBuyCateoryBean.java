/*
 * Parcelable category record with an id, a name and a display mode that defaults to 2.
 */
package com.peltelor.highup.ui.groupbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpBuyCateoryBean implements Parcelable {
    private String category_id;

    private String category_name;
    /**
     * The default 2 stays unless a value is assigned or read from a parcel.
     */
    private int displaymode = 2;

    public GpBuyCateoryBean() {
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getDisplaymode() {
        return displaymode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor, which reads id, name, then mode;
        // reordering one side shifts every later value.
        dest.writeString(this.category_id);
        dest.writeString(this.category_name);
        dest.writeInt(this.displaymode);
    }

    protected GpBuyCateoryBean(Parcel in) {
        this.category_id = in.readString();
        this.category_name = in.readString();
        this.displaymode = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel, e.g. when one is passed through an Intent
     * extra.
     */
    public static final Parcelable.Creator<GpBuyCateoryBean> CREATOR = new Parcelable.Creator<GpBuyCateoryBean>() {
        @Override
        public GpBuyCateoryBean createFromParcel(Parcel source) {
            return new GpBuyCateoryBean(source);
        }

        @Override
        public GpBuyCateoryBean[] newArray(int size) {
            return new GpBuyCateoryBean[size];
        }
    };
}
