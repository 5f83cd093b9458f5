/*
 * Parcelable state of one group a user joins: group size and joined count, status, end time,
 * current time, prices, product image and name, the JoinBean member list, share URL and
 * open_short_number. writeToParcel and the Parcel constructor handle thirteen fields in the same
 * order, with the JoinBean list carried as a plain list. share_copy is in neither, so a copy
 * rebuilt from a parcel has it null.
 */
package com.peltelor.highup.ui.groupbuy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltelor.highup.model.ShareBean;

import java.util.ArrayList;
import java.util.List;

public class JoinGpBean implements  Parcelable {
    /**
     * Starts as an empty string rather than null, and is written and read last in the parcel.
     */
    private  String product_item_id="";
    private  String group_number;
    private int has_group_number;
    private String group_status;
    private String group_end_time;
    private String current_time;
    private String group_price;
    private String product_image;
    private String product_name;


    public  String getProduct_item_id() {
        return product_item_id;
    }
    /**
     * Package-private and not parceled; exposed through getShareBean.
     */
    ShareBean share_copy;
    public ShareBean getShareBean() {
        return share_copy;
    }

    public String getGroup_number() {
        return group_number;
    }

    public int getHas_group_number() {
        return has_group_number;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public String getGroup_status() {
        return group_status;
    }

    public String getGroup_end_time() {
        return group_end_time;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_name() {
        return product_name;
    }

    public List<JoinBean> getJoin_grouper() {
        return join_grouper;
    }

    public String getShare_group_url() {
        return share_group_url;
    }

    public String getFight_group_price() {
        return fight_group_price;
    }

    public String getOpen_short_number() {
        return open_short_number;
    }

    /**
     * Package-private; the Parcel constructor always replaces it with a new ArrayList, so a
     * rebuilt object has a non-null list even when a null list was written.
     */
    List<JoinBean> join_grouper;
    private String share_group_url;
    private String fight_group_price;
    private String open_short_number;
    public JoinGpBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor field for field; product_item_id comes last
        // on both sides, after open_short_number.
        dest.writeString(this.group_number);
        dest.writeInt(this.has_group_number);
        dest.writeString(this.group_status);
        dest.writeString(this.group_end_time);
        dest.writeString(this.current_time);
        dest.writeString(this.group_price);
        dest.writeString(this.product_image);
        dest.writeString(this.product_name);
        dest.writeList(this.join_grouper);
        dest.writeString(this.share_group_url);
        dest.writeString(this.fight_group_price);
        dest.writeString(this.open_short_number);
        dest.writeString(this.product_item_id);
    }

    protected JoinGpBean(Parcel in) {
        this.group_number = in.readString();
        this.has_group_number = in.readInt();
        this.group_status = in.readString();
        this.group_end_time = in.readString();
        this.current_time = in.readString();
        this.group_price = in.readString();
        this.product_image = in.readString();
        this.product_name = in.readString();
        this.join_grouper = new ArrayList<>();
        // readList appends into the list just created, using JoinBean's class loader so each entry
        // comes back as a JoinBean through its CREATOR.
        in.readList(this.join_grouper,JoinBean.class.getClassLoader());
        this.share_group_url = in.readString();
        this.fight_group_price = in.readString();
        this.open_short_number = in.readString();
        this.product_item_id = in.readString();
    }

    public static final Creator<JoinGpBean> CREATOR = new Creator<JoinGpBean>() {
        @Override
        public JoinGpBean createFromParcel(Parcel source) {
            return new JoinGpBean(source);
        }

        @Override
        public JoinGpBean[] newArray(int size) {
            return new JoinGpBean[size];
        }
    };
}
