/*
 * Carries one product entry of eight string fields between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, the protected Parcel constructor reads them
 * back in that same order, and CREATOR is the hook the framework calls to rebuild instances and
 * arrays.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A wish-list entry. */
public class CillectBean implements Parcelable {
    private String productid;
    private String productname;
    private String productimg;
    private String merchantname;
    private String agentPrice;
    private String finalprice;
    private String normalPrice;
    private String originalprice;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public CillectBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; adding a field without placing it at
     * the same position in both shifts every later value into the wrong field. Protected so a
     * subclass can call it.
     */
    protected CillectBean(Parcel in) {
        this.productid = in.readString();
        this.productname = in.readString();
        this.productimg = in.readString();
        this.merchantname = in.readString();
        this.agentPrice = in.readString();
        this.finalprice = in.readString();
        this.normalPrice = in.readString();
        this.originalprice = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, never file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productid);
        dest.writeString(this.productname);
        dest.writeString(this.productimg);
        dest.writeString(this.merchantname);
        dest.writeString(this.agentPrice);
        dest.writeString(this.finalprice);
        dest.writeString(this.normalPrice);
        dest.writeString(this.originalprice);
    }

    /**
     * Parcelable requires a public static final field with exactly this name; Creator resolves to
     * Parcelable.Creator through the implemented interface.
     */
    public static final Creator<CillectBean> CREATOR = new Creator<CillectBean>() {
        @Override
        public CillectBean createFromParcel(Parcel source) {
            return new CillectBean(source);
        }

        @Override
        public CillectBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new CillectBean[size];
        }
    };
}
