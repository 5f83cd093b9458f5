/*
 * Fields carry the server's JSON key names so Gson maps them directly, and the object is
 * Parcelable so it can be passed between screens in an Intent or Bundle. The Parcel constructor
 * must read in exactly the order writeToParcel writes, so a new field goes into both at the same
 * position.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/** A shipping address; country, zone and city are "name,id". */
public class AddrBean implements Parcelable {
    private String address_id;
    private String firstname;
    private String phone;
    private String address_1;
    private String country;
    private String zone;
    private String city;
    private String idcard;
    private int is_dentify;
    private String postcode;
    /**
     * default is a Java keyword, so the JSON key "default" is mapped to defaultX.
     */
    @SerializedName("default")
    private int defaultX;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress_1() {
        return address_1;
    }

    public void setAddress_1(String address_1) {
        this.address_1 = address_1;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getIs_dentify() {
        return is_dentify;
    }

    public void setIs_dentify(int is_dentify) {
        this.is_dentify = is_dentify;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    /**
     * Gson builds instances through this no-argument constructor before filling the fields.
     */
    public AddrBean() {
    }

    /**
     * Reads mirror writeToParcel: eight strings, is_dentify as int, postcode, then defaultX as
     * int; a mismatch shifts every later value.
     */
    protected AddrBean(Parcel in) {
        this.address_id = in.readString();
        this.firstname = in.readString();
        this.phone = in.readString();
        this.address_1 = in.readString();
        this.country = in.readString();
        this.zone = in.readString();
        this.city = in.readString();
        this.idcard = in.readString();
        this.is_dentify = in.readInt();
        this.postcode = in.readString();
        this.defaultX = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives null back, so unset fields survive the
        // trip.
        dest.writeString(this.address_id);
        dest.writeString(this.firstname);
        dest.writeString(this.phone);
        dest.writeString(this.address_1);
        dest.writeString(this.country);
        dest.writeString(this.zone);
        dest.writeString(this.city);
        dest.writeString(this.idcard);
        dest.writeInt(this.is_dentify);
        dest.writeString(this.postcode);
        dest.writeInt(this.defaultX);
    }

    /**
     * Parcel looks up this public static field named CREATOR to rebuild the object on the
     * receiving side.
     */
    public static final Creator<AddrBean> CREATOR = new Creator<AddrBean>() {
        @Override
        public AddrBean createFromParcel(Parcel source) {
            return new AddrBean(source);
        }

        @Override
        public AddrBean[] newArray(int size) {
            // Array of the given size with all entries null, for arrays of addresses in a Parcel.
            return new AddrBean[size];
        }
    };
}
