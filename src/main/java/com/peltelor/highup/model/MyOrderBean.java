/*
 * Bundles one order's product, price, status and delivery details so it can pass between
 * Activities as a Parcelable. mOrderBean can also carry a list of further orders of the same type.
 * Values move through writeToParcel and the protected Parcel constructor, which must read every
 * field in the order and type it was written. That order differs from the declaration order, so
 * place a new field by following the writeToParcel sequence. Several fields have non-zero defaults
 * that stand until a setter runs or unparceling replaces them.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/*
Activity跳转传递的对象
*/

public class MyOrderBean implements Parcelable {
    private String orderid;
    private int status;
    private String productid;
    private String productimg;
    private String productname;
    private String originalprice;
    private String marketprice;
    private int number;
    private List<String> valuelist;
    private int isback;
    private int isreview = 0;
    private String telephone;
    private String repertory;
    /**
     * Starts at -1 rather than 0, so a fresh instance reports -1 until setIs_hidden runs or a
     * parcel supplies a value.
     */
    private int is_hidden = -1;
    private String total;
    private String freight;
    private String order_num;
    /**
     * No setter; only the Parcel constructor assigns it, through the writeLong/readLong pair.
     */
    private long accept_timestamp;
    private String invite_url;
    private String service_url;
    /**
     * Defaults to an empty string, but unparceling replaces it with whatever string was written.
     */
    private String product_item_name = "";
    /**
     * Money values stay formatted strings; both this and availabe_balance default to "0.00".
     */
    private String derate_money = "0.00";
    private int is_share = 0;               //是否可分享
    /**
     * Defaults to 1; setOrder_type can change it, and so can unparceling.
     */
    private int order_type = 1;             //单品组合优惠
    /**
     * No setter, so it stays 0 unless a parcel supplies a value.
     */
    private int short_num = 0;              //短码
    /**
     * Defaults to 2 and has no setter; within this class only the Parcel constructor changes it.
     */
    private int order_type_status = 2;      //下单类型
    /**
     * Read and written through setUser_id and getUser_id, not through accessors named after the
     * field.
     */
    private String merchant_id;                   // 用户id
    private String availabe_balance = "0.00";
    private int ispush = 0;
    /**
     * customer_id, timestamp and warehouse_id have no setters, so within this class only the
     * Parcel constructor assigns them. customer_id has no getter either.
     */
    private String customer_id;
    private String timestamp;
    private String warehouse_id;
    private String agentPrice;
    private String normalPrice;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Declared after its accessors; in the parcel it is written and read last.
     */
    private String price;

    public String getNormalPrice() {
        return normalPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setProduct_item_name(String product_item_name) {
        this.product_item_name = product_item_name;
    }

    public String getProduct_item_name() {
        return product_item_name;
    }

    public String getInvite_url() {
        return invite_url;
    }

    public void setInvite_url(String invite_url) {
        this.invite_url = invite_url;
    }

    public long getAccept_timestamp() {
        return accept_timestamp;
    }

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOrder_type_status() {
        return order_type_status;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getShort_num() {
        return short_num;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setValuelist(List<String> valuelist) {
        this.valuelist = valuelist;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setUser_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setAvailabe_balance(String availabe_balance) {
        this.availabe_balance = availabe_balance;
    }

    public void setIspush(int ispush) {
        this.ispush = ispush;
    }

    public void setRepertory(String repertory) {
        this.repertory = repertory;
    }

    public void setIs_hidden(int is_hidden) {
        this.is_hidden = is_hidden;
    }

    public void setDerate_money(String derate_money) {
        this.derate_money = derate_money;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getDerate_money() {
        return derate_money;
    }

    public int getIs_share() {
        return is_share;
    }

    public int getIs_hidden() {
        return is_hidden;
    }

    public String getAvailabe_balance() {
        return availabe_balance;
    }

    public int getIspush() {
        return ispush;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getUser_id() {
        return merchant_id;
    }

    public String getTotal() {
        return total;
    }

    public String getFreight() {
        return freight;
    }

    public String getOrderid() {
        return orderid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIsreview(int isreview) {
        this.isreview = isreview;
    }

    public void setIsback(int isback) {
        this.isback = isback;
    }

    public String getProductid() {
        return productid;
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

    public String getMarketprice() {
        return marketprice;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getValuelist() {
        return valuelist;
    }

    public int getIsback() {
        return isback;
    }

    public int getIsreview() {
        return isreview;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getRepertory() {
        return repertory;
    }

    /**
     * Nested orders of the same type. writeToParcel puts this list first, so each element writes
     * its own fields and its own nested list in turn.
     */
    private List<MyOrderBean> mOrderBean;

    public List<MyOrderBean> getmOrderBean() {
        return mOrderBean;
    }

    public void setmOrderBean(List<MyOrderBean> mOrderBean) {
        this.mOrderBean = mOrderBean;
    }

    public MyOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element with its class so readList can recreate it. The list goes
        // first, so the constructor must read it first.
        dest.writeList(this.mOrderBean);
        dest.writeString(this.orderid);
        dest.writeInt(this.status);
        dest.writeString(this.productid);
        dest.writeString(this.productimg);
        dest.writeString(this.productname);
        dest.writeString(this.originalprice);
        dest.writeString(this.marketprice);
        dest.writeInt(this.number);
        // Pairs with createStringArrayList in the constructor.
        dest.writeStringList(this.valuelist);
        dest.writeInt(this.isback);
        dest.writeInt(this.isreview);
        dest.writeString(this.telephone);
        dest.writeString(this.total);
        // Written right after total rather than at its declared place; the constructor reads it at
        // the same spot.
        dest.writeString(this.service_url);
        dest.writeString(this.freight);
        dest.writeString(this.order_num);
        dest.writeLong(this.accept_timestamp);
        dest.writeString(this.invite_url);
        dest.writeString(this.product_item_name);
        dest.writeString(this.repertory);
        dest.writeInt(this.is_hidden);
        dest.writeString(this.derate_money);
        dest.writeInt(this.is_share);
        dest.writeInt(this.order_type);
        dest.writeInt(this.short_num);
        dest.writeInt(this.order_type_status);
        dest.writeString(this.merchant_id);
        dest.writeString(this.availabe_balance);
        dest.writeInt(this.ispush);
        dest.writeString(this.customer_id);
        dest.writeString(this.timestamp);
        dest.writeString(this.warehouse_id);
        dest.writeString(this.agentPrice);
        dest.writeString(this.normalPrice);
        dest.writeString(this.price);
    }

    protected MyOrderBean(Parcel in) {
        // A fresh list is allocated before readList fills it, so after unparceling mOrderBean
        // always refers to this list. The class loader lets readList resolve the MyOrderBean
        // elements.
        this.mOrderBean = new ArrayList<MyOrderBean>();
        in.readList(this.mOrderBean, MyOrderBean.class.getClassLoader());
        this.orderid = in.readString();
        this.status = in.readInt();
        this.productid = in.readString();
        this.productimg = in.readString();
        this.productname = in.readString();
        this.originalprice = in.readString();
        this.marketprice = in.readString();
        this.number = in.readInt();
        this.valuelist = in.createStringArrayList();
        this.isback = in.readInt();
        this.isreview = in.readInt();
        this.telephone = in.readString();
        this.total = in.readString();
        this.service_url = in.readString();
        this.freight = in.readString();
        this.order_num = in.readString();
        this.accept_timestamp = in.readLong();
        this.invite_url = in.readString();
        this.product_item_name = in.readString();
        this.repertory = in.readString();
        this.is_hidden = in.readInt();
        this.derate_money = in.readString();
        this.is_share = in.readInt();
        this.order_type = in.readInt();
        this.short_num = in.readInt();
        this.order_type_status = in.readInt();
        this.merchant_id = in.readString();
        this.availabe_balance = in.readString();
        this.ispush = in.readInt();
        this.customer_id = in.readString();
        this.timestamp = in.readString();
        this.warehouse_id = in.readString();
        this.agentPrice = in.readString();
        this.normalPrice = in.readString();
        this.price = in.readString();
    }

    /**
     * The static CREATOR that Parcel uses to rebuild instances; createFromParcel simply delegates
     * to the protected constructor.
     */
    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel source) {
            return new MyOrderBean(source);
        }

        @Override
        public MyOrderBean[] newArray(int size) {
            return new MyOrderBean[size];
        }
    };
}
