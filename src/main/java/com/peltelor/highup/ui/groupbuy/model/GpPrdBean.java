/*
 * Parcelable group-buy product as bound by the collage adapters: ids, name, image, description,
 * group size, how many have joined, group price and single price. Defaults keep the adapters from
 * showing empty values, since both prices start as "0.00" and both counts as 0. writeToParcel and
 * the Parcel constructor move the nine fields in the same order, so the object survives being
 * passed between screens.
 */
package com.peltelor.highup.ui.groupbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GpPrdBean implements Parcelable{
    private String group_id;
    private int group_number = 0;
    private String group_price = "0.00";
    /**
     * A value of 0 makes CollageSortAdapter blank its joined count instead of showing it.
     */
    private int has_group_number = 0;
    private String product_description;
    private String product_id;
    private String product_image;
    private String product_name;
    private String product_price = "0.00";

    public GpPrdBean() {
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getGroup_number() {
        return group_number;
    }

    public String getGroup_price() {
        return group_price;
    }

    public int getHas_group_number() {
        return has_group_number;
    }

    public String getProduct_description() {
        return product_description;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is group_id, group_number, group_price, has_group_number, description, product_id,
        // image, name, product_price; the constructor below reads in exactly this order, and the
        // two ints must stay at matching writeInt/readInt positions.
        dest.writeString(this.group_id);
        dest.writeInt(this.group_number);
        dest.writeString(this.group_price);
        dest.writeInt(this.has_group_number);
        dest.writeString(this.product_description);
        dest.writeString(this.product_id);
        dest.writeString(this.product_image);
        dest.writeString(this.product_name);
        dest.writeString(this.product_price);
    }

    protected GpPrdBean(Parcel in) {
        this.group_id = in.readString();

        this.group_number = in.readInt();
        this.group_price = in.readString();
        this.has_group_number = in.readInt();
        this.product_description = in.readString();
        this.product_id = in.readString();
        this.product_image = in.readString();
        this.product_name = in.readString();
        this.product_price = in.readString();
    }

    public static final Parcelable.Creator<GpPrdBean> CREATOR = new Parcelable.Creator<GpPrdBean>() {
        @Override
        public GpPrdBean createFromParcel(Parcel source) {
            return new GpPrdBean(source);
        }

        @Override
        public GpPrdBean[] newArray(int size) {
            return new GpPrdBean[size];
        }
    };
}
