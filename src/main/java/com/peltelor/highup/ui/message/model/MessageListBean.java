/*
 * Carries one entry of the message list that MessagePt hands to the view, and lets it move between
 * Android components as a Parcelable. The class has getters only, so in the shown code the fields
 * get values only through the Parcel constructor. writeToParcel and that constructor must visit
 * the fields in the same order and with the same types, or every later field is read shifted.
 */
package com.peltelor.highup.ui.message.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageListBean implements Parcelable {

    private int type_info;
    private String title;
    private String money;
    private String content;
    private int status;
    private String item_id;
    private String date;
    private String display_mode;
    private String push_id;
    private String image;
    private String link;
    private String pay_type;
    private int system_type;

    public int getType_info() {
        return type_info;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getDate() {
        return date;
    }

    public String getDisplay_mode() {
        return display_mode;
    }

    public String getPush_id() {
        return push_id;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }

    public String getPay_type() {
        return pay_type;
    }

    public int getSystem_type() {
        return system_type;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order puts money after date, which differs from the field declaration order;
        // the Parcel constructor reads in this same order, so any reordering must change both
        // together.
        dest.writeInt(this.type_info);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeString(this.item_id);
        dest.writeString(this.date);
        dest.writeString(this.money);
        dest.writeString(this.display_mode);
        dest.writeString(this.push_id);
        dest.writeString(this.image);
        dest.writeString(this.link);
        dest.writeString(this.pay_type);
        dest.writeInt(this.system_type);
    }

    public MessageListBean() {
    }

    /**
     * Reads values back in writeToParcel's sequence; reading an int where a String was written
     * would misalign all following fields.
     */
    protected MessageListBean(Parcel in) {
        this.type_info = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.item_id = in.readString();
        this.date = in.readString();
        this.money = in.readString();
        this.display_mode = in.readString();
        this.push_id = in.readString();
        this.image = in.readString();
        this.link = in.readString();
        this.pay_type = in.readString();
        this.system_type = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to unparcel the bean; newArray only allocates
     * an array of nulls.
     */
    public static final Creator<MessageListBean> CREATOR = new Creator<MessageListBean>() {
        @Override
        public MessageListBean createFromParcel(Parcel source) {
            return new MessageListBean(source);
        }

        @Override
        public MessageListBean[] newArray(int size) {
            return new MessageListBean[size];
        }
    };
}
