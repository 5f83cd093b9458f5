/*
 * Holds the amounts and ids for one order payment and carries them between screens as a
 * Parcelable. Money values are kept as the strings they were set with; the double getters parse
 * them through UIUtil.str2Double, and the string getters return them unchanged for display or
 * sending.
 */
package com.peltelor.highup.ui.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.peltelor.highup.utils.UIUtil;

public class PayBean implements Parcelable {
    /**
     * Money fields default to "0.00" and are never parsed here, so a setter accepts any string and
     * only the double getters interpret it.
     */
    private  String needpaymoney="0.00",accountmoney="0.00",yhmoney="0.00";
    private String orderids="",proids="";
    private int is_derate=0;
    private int type=0;

    public String getProids() {
        return proids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_derate() {
        return is_derate;
    }

    public void setIs_derate(int is_derate) {
        this.is_derate = is_derate;
    }

    public double getNeedpaymoney() {

        return  UIUtil.str2Double(needpaymoney);
    }

    public String getstNeedpaymoney() {
        return needpaymoney;
    }


    public double getAccountmoney() {
        return UIUtil.str2Double(accountmoney);
    }
    public String getSAccountmoney(){return accountmoney;}

    public String getYhmoney() {
        return yhmoney;
    }

    public String getOrderids() {
        return orderids;
    }

    public void setNeedpaymoney(String needpaymoney) {
        this.needpaymoney = needpaymoney;
    }

    public void setAccountmoney(String accountmoney) {
        this.accountmoney = accountmoney;
    }

    public void setYhmoney(String yhmoney) {
        this.yhmoney = yhmoney;
    }

    public void setOrderids(String orderids) {
        this.orderids = orderids;
    }

    public void setProids(String proids) {
        this.proids = proids;
    }

    public PayBean() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: three money strings, proids,
     * orderids, is_derate, then type. Reordering either side alone mixes up values.
     */
    protected PayBean(Parcel in) {
        needpaymoney = in.readString();
        accountmoney = in.readString();
        yhmoney = in.readString();
        proids = in.readString();
        orderids = in.readString();
        is_derate = in.readInt();
        type = in.readInt();
    }

    /**
     * Used by the framework to rebuild a PayBean from a parcel, for example when it is read back
     * with getParcelableExtra.
     */
    public static final Creator<PayBean> CREATOR = new Creator<PayBean>() {
        @Override
        public PayBean createFromParcel(Parcel in) {
            return new PayBean(in);
        }

        @Override
        public PayBean[] newArray(int size) {
            return new PayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored. The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(needpaymoney);
        dest.writeString(accountmoney);
        dest.writeString(yhmoney);
        dest.writeString(proids);
        dest.writeString(orderids);
        dest.writeInt(is_derate);
        dest.writeInt(type);
    }
}
