/*
 * Carries a pushed message, with its type code, titles, body, id, link, button text, image and
 * alert code, between Android components through a Parcel. Fields have getters only, so an
 * instance made with the no-arg constructor keeps its defaults: type 0, empty title texts and null
 * for the rest.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushIntentBean implements Parcelable {

    private int type = 0;
    private String title = "";
    private String pushtitle = "";
    private String pushbody = "";
    private String id;
    private String link;
    private String buttontitle;
    private String pushimage;
    /**
     * An int code that defaults to 0; nothing here limits it to 0 or 1.
     */
    private int is_alert = 0;

    public PushIntentBean() {
    }

    /**
     * Reads in the same sequence writeToParcel writes; a change to one method must be mirrored in
     * the other, or later values land in the wrong fields.
     */
    protected PushIntentBean(Parcel in) {
        type = in.readInt();
        title = in.readString();
        pushtitle = in.readString();
        pushbody = in.readString();
        id = in.readString();
        link = in.readString();
        buttontitle = in.readString();
        pushimage = in.readString();
        is_alert = in.readInt();
    }

    public String getButtontitle() {
        return buttontitle;
    }

    public int getIs_alert() {
        return is_alert;
    }

    public String getPushimage() {
        return pushimage;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getPushtitle() {
        return pushtitle;
    }

    public String getPushbody() {
        return pushbody;
    }

    public String getId() {
        return id;
    }

    /**
     * Found by the framework under the name CREATOR; newArray only allocates empty slots.
     */
    public static final Creator<PushIntentBean> CREATOR = new Creator<PushIntentBean>() {
        @Override
        public PushIntentBean createFromParcel(Parcel in) {
            return new PushIntentBean(in);
        }

        @Override
        public PushIntentBean[] newArray(int size) {
            return new PushIntentBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(pushtitle);
        dest.writeString(pushbody);
        dest.writeString(id);
        dest.writeString(link);
        dest.writeString(buttontitle);
        dest.writeString(pushimage);
        dest.writeInt(is_alert);
    }
}
