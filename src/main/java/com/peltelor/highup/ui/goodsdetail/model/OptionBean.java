/*
 * Describes one purchasable variant of a product: its price, image, item id, option text and
 * stock. It is Parcelable so GoodsOptionBean can write a list of them. The parcel constructor
 * reads the five fields in exactly the order writeToParcel writes them.
 */
package com.peltelor.highup.ui.goodsdetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionBean implements Parcelable {

    /**
     * These defaults hold only for the no-arg constructor; a parcel supplies its own values, so
     * finalprice comes back null if null was written.
     */
    private String finalprice = "0.00";
    private String image;
    private String product_item_id;
    private String product_options;
    private int stock = 0;

    public OptionBean() {
    }

    protected OptionBean(Parcel in) {
        finalprice = in.readString();
        image = in.readString();
        product_item_id = in.readString();
        product_options = in.readString();
        stock = in.readInt();
    }

    public static final Creator<OptionBean> CREATOR = new Creator<OptionBean>() {
        @Override
        public OptionBean createFromParcel(Parcel in) {
            return new OptionBean(in);
        }

        @Override
        public OptionBean[] newArray(int size) {
            return new OptionBean[size];
        }
    };

    public String getFinalprice() {
        return finalprice;
    }

    public String getImage() {
        return image;
    }

    public String getProduct_item_id() {
        return product_item_id;
    }

    public String getProduct_options() {
        return product_options;
    }

    public int getStock() {
        return stock;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(finalprice);
        dest.writeString(image);
        dest.writeString(product_item_id);
        dest.writeString(product_options);
        dest.writeInt(stock);
    }
}
