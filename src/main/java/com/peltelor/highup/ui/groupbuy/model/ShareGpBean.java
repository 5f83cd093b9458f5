/*
 * Parcelable share details for a group: content text, image, URL and title, read through getters
 * only.
 */
package com.peltelor.highup.ui.groupbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareGpBean  implements Parcelable {
    private String share_group_content;
    private String share_group_image;
    private String share_group_url;
    private String share_group_title;

    public String getShare_group_content() {
        return share_group_content;
    }

    public String getShare_group_image() {
        return share_group_image;
    }

    public String getShare_group_url() {
        return share_group_url;
    }

    public String getShare_group_title() {
        return share_group_title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as content, image, URL, title, the same order the Parcel constructor reads; all
        // four are strings, so a reorder would not fail but would quietly swap values.
        dest.writeString(this.share_group_content);
        dest.writeString(this.share_group_image);
        dest.writeString(this.share_group_url);
        dest.writeString(this.share_group_title);
    }

    public ShareGpBean() {
    }

    protected ShareGpBean(Parcel in) {
        this.share_group_content = in.readString();
        this.share_group_image = in.readString();
        this.share_group_url = in.readString();
        this.share_group_title = in.readString();
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to size arrays of them, e.g. when a
     * ShareGpBean is passed as an Intent extra.
     */
    public static final Parcelable.Creator<ShareGpBean> CREATOR = new Parcelable.Creator<ShareGpBean>() {
        @Override
        public ShareGpBean createFromParcel(Parcel source) {
            return new ShareGpBean(source);
        }

        @Override
        public ShareGpBean[] newArray(int size) {
            return new ShareGpBean[size];
        }
    };
}
