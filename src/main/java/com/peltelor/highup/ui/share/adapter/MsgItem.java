/*
 * Carries one share's content between screens as a Parcelable extra. writeToParcel and the Parcel
 * constructor handle the same nine fields in the same order, and CREATOR is the hook Android uses
 * to rebuild an item from a Parcel.
 */
package com.peltelor.highup.ui.share.adapter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What one share carries: title, link, image and text, plus the product id and prices when a
 * product is shared without a link. Parcelable, since the share screens receive it as the extra
 * "item".
 */
public class MsgItem implements Parcelable {
    private String title;
    private String link;
    private String imgurl;
    private String content;
    private String proid;
    private String originprice;
    /**
     * The two price figures travel as doubles, while originprice stays a string as it was given.
     */
    private double finalprice;
    private double priceDiff;
    /**
     * A string flag rather than a boolean; callers decide its values.
     */
    private String isGroup;

    public MsgItem() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getOriginprice() {
        return originprice;
    }

    public void setOriginprice(String originprice) {
        this.originprice = originprice;
    }

    public double getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(double finalprice) {
        this.finalprice = finalprice;
    }

    public double getPriceDiff() {
        return priceDiff;
    }

    public void setPriceDiff(double priceDiff) {
        this.priceDiff = priceDiff;
    }

    public String getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(String isGroup) {
        this.isGroup = isGroup;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout in the parcel: six strings, two doubles, one string. The Parcel
        // constructor must read them in exactly this order, or values land in the wrong fields, so
        // a new field has to go at the same spot in both.
        dest.writeString(title);
        dest.writeString(link);
        dest.writeString(imgurl);
        dest.writeString(content);
        dest.writeString(proid);
        dest.writeString(originprice);
        dest.writeDouble(finalprice);
        dest.writeDouble(priceDiff);
        dest.writeString(isGroup);
    }

    /**
     * Protected; other code gets instances from a Parcel through CREATOR.
     */
    protected MsgItem(Parcel in) {
        title = in.readString();
        link = in.readString();
        imgurl = in.readString();
        content = in.readString();
        proid = in.readString();
        originprice = in.readString();
        // The two doubles sit between the six strings and isGroup, just as writeToParcel wrote
        // them.
        finalprice = in.readDouble();
        priceDiff = in.readDouble();
        isGroup = in.readString();
    }

    public static final Creator<MsgItem> CREATOR = new Creator<MsgItem>() {
        @Override
        public MsgItem createFromParcel(Parcel in) {
            return new MsgItem(in);
        }

        @Override
        public MsgItem[] newArray(int size) {
            // Used when an array of items is unparcelled; its slots start as null.
            return new MsgItem[size];
        }
    };
}
