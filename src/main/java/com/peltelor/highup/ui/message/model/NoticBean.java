/*
 * Holds one notice category for the notice view, with Gson parsing and Parcelable support for
 * passing it between components. objectFromData maps JSON keys such as type_id or is_new onto the
 * fields with the same names, so renaming a field breaks parsing for that key. writeToParcel and
 * the Parcel constructor follow one fixed field order that both must keep.
 */
package com.peltelor.highup.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class NoticBean implements Parcelable {

    private String type_id;
    private String title;
    private String image;
    private String new_title;
    private int is_new;
    private String new_date;

    /**
     * Builds a new Gson on each call; a malformed string makes Gson throw JsonSyntaxException
     * rather than return a partial bean.
     */
    public static NoticBean objectFromData(String str) {

        return new Gson().fromJson(str, NoticBean.class);
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNew_title() {
        return new_title;
    }

    public void setNew_title(String new_title) {
        this.new_title = new_title;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public String getNew_date() {
        return new_date;
    }

    public void setNew_date(String new_date) {
        this.new_date = new_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor below mirrors this exact order; is_new is the only int, so it
        // must be read with readInt at the fifth position.
        dest.writeString(this.type_id);
        dest.writeString(this.title);
        dest.writeString(this.image);
        dest.writeString(this.new_title);
        dest.writeInt(this.is_new);
        dest.writeString(this.new_date);
    }

    public NoticBean() {
    }

    protected NoticBean(Parcel in) {
        this.type_id = in.readString();
        this.title = in.readString();
        this.image = in.readString();
        this.new_title = in.readString();
        this.is_new = in.readInt();
        this.new_date = in.readString();
    }

    /**
     * Static factory that Android uses to rebuild beans from a Parcel.
     */
    public static final Creator<NoticBean> CREATOR = new Creator<NoticBean>() {
        @Override
        public NoticBean createFromParcel(Parcel source) {
            return new NoticBean(source);
        }

        @Override
        public NoticBean[] newArray(int size) {
            return new NoticBean[size];
        }
    };
}
