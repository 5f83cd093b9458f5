/*
 * Holds a product's purchasable options as parsed data, and carries them between Android
 * components as a Parcelable. The data is the overall stock, image, name, price strings and a list
 * of OptionBean variants. The parcel constructor and writeToParcel must handle the fields in the
 * same order, with the variant list in the middle, because Parcel reads are positional.
 */
package com.peltelor.highup.ui.goodsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodsOptionBean implements Parcelable {

    private int stock;//库存
    private String productimg;
    private String productname;
    private String originalprice;
    private String finalprice;
    /**
     * Price strings default to "0.00" only for objects built with the no-arg constructor; the
     * parcel constructor overwrites them with whatever was written, including null.
     */
    private String proxyprice = "0.00";
    private String price = "0.00";
    private List<OptionBean> option;

    public GoodsOptionBean() {
    }

    protected GoodsOptionBean(Parcel in) {
        stock = in.readInt();
        productimg = in.readString();
        productname = in.readString();
        originalprice = in.readString();
        finalprice = in.readString();
        // Reads the variant list with OptionBean.CREATOR at the same position writeTypedList used;
        // moving this line or the write without the other shifts every later field.
        option = in.createTypedArrayList(OptionBean.CREATOR);
        proxyprice = in.readString();
        price = in.readString();
    }

    public String getProxyprice() {
        return proxyprice;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getProductimg() {
        return productimg;
    }

    public String getProductname() {
        return productname;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public List<OptionBean> getOption() {
        return option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stock);
        dest.writeString(productimg);
        dest.writeString(productname);
        dest.writeString(originalprice);
        dest.writeString(finalprice);
        dest.writeTypedList(option);
        dest.writeString(proxyprice);
        dest.writeString(price);
    }

    public static final Creator<GoodsOptionBean> CREATOR = new Creator<GoodsOptionBean>() {
        @Override
        public GoodsOptionBean createFromParcel(Parcel in) {
            return new GoodsOptionBean(in);
        }

        @Override
        public GoodsOptionBean[] newArray(int size) {
            return new GoodsOptionBean[size];
        }
    };
}
