/*
 * Holds the details of a product shared in chat as seven strings, from phone and image URL to
 * prices, link and product id, and makes them Parcelable so they can travel in an Intent or
 * Bundle. writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is
 * what rebuilds an instance from a parcel.
 */
package com.peltelor.highup.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkBuyBean implements Parcelable {
    private String phone;
    private String imageUrl;
    private String prudoctName;
    private String price;
    private String truePrice;
    private String serviceLink;
    private String prudoctid;



    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPrudoctName() {
        return prudoctName;
    }

    public void setPrudoctName(String prudoctName) {
        this.prudoctName = prudoctName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTruePrice() {
        return truePrice;
    }

    public void setTruePrice(String truePrice) {
        this.truePrice = truePrice;
    }

    public String getServiceLink() {
        return serviceLink;
    }

    public void setServiceLink(String serviceLink) {
        this.serviceLink = serviceLink;
    }

    public String getPrudoctid() {
        return prudoctid;
    }

    public void setPrudoctid(String prudoctid) {
        this.prudoctid = prudoctid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order: phone, imageUrl, prudoctName, price, truePrice,
        // serviceLink, prudoctid. The Parcel constructor reads them back in this same order, so
        // adding or moving a field means changing both methods.
        dest.writeString(this.phone);
        dest.writeString(this.imageUrl);
        dest.writeString(this.prudoctName);
        dest.writeString(this.price);
        dest.writeString(this.truePrice);
        dest.writeString(this.serviceLink);
        dest.writeString(this.prudoctid);
    }

    /**
     * The parameter order differs from the field order: the product name comes first and the
     * product id last, so callers must pass the arguments in exactly this order.
     */
    public LinkBuyBean(String prudoctName, String phone, String imageUrl, String price, String truePrice, String serviceLink, String prudoctid) {
        //产品id
        this.prudoctid = prudoctid;
        //电话
        this.phone = phone;
        //图片url
        this.imageUrl = imageUrl;
        //产品名
        this.prudoctName = prudoctName;
        //原价
        this.price = price;
        //实际价格
        this.truePrice = truePrice;
        //链接
        this.serviceLink = serviceLink;
    }

    public LinkBuyBean() {

    }

    /**
     * Android uses CREATOR to rebuild an instance from a parcel and to allocate arrays of this
     * type.
     */
    public static final Creator<LinkBuyBean> CREATOR = new Creator<LinkBuyBean>() {
        @Override
        public LinkBuyBean createFromParcel(Parcel source) {
            return new LinkBuyBean(source);
        }

        @Override
        public LinkBuyBean[] newArray(int size) {
            return new LinkBuyBean[size];
        }
    };

    protected LinkBuyBean(Parcel in) {
        this.phone = in.readString();
        this.imageUrl = in.readString();
        this.prudoctName = in.readString();
        this.price = in.readString();
        this.truePrice = in.readString();
        this.serviceLink = in.readString();
        this.prudoctid = in.readString();
    }
}
