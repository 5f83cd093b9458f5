/*
 * Holds one product record with its prices, quantity, selection state, group-buy and flash-sale
 * settings, share links and shipping terms. Prices and some counts, such as salenumber, are kept
 * as strings, while yes/no and kind codes are ints. The class implements Parcelable so instances
 * can be passed between Android components. writeToParcel and the Parcel constructor must move
 * every field in the same sequence, and CREATOR is what the framework calls to rebuild an
 * instance.
 */
package com.peltelor.highup.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Setters store values as given, with no check, so the codes listed beside the fields are
 * conventions and not enforced ranges; for example setIssaled(5) keeps 5.
 */
public class ProduBean implements Parcelable {
    /**
     * Changed through setFlag and parceled first, so a selection made in one component is still
     * set after the object is passed to another.
     */
    private int flag = 0;//1-选中，0-未选中
    private String freight;//运费

    /**
     * Starts at 0 for a fresh instance; setNumber takes any int, including zero and negatives.
     */
    private int number = 0;//数量
    private String merchantname = "";//厂商名称
    private int needauth = 0;//是否需要授权，1-需要，0-不需要
    /**
     * Money is kept as text with two decimals, as in "0.00"; nothing in this class parses it, so
     * any arithmetic needs a conversion first.
     */
    private String derate_money = "0.00";//秒杀减额
    private int is_derate = 0;//0-限时折扣，1-限时优惠
    private int is_share = 0;//0:不可分享，1:可分享
    private String group_id;//拼团id
    private String group_price;//拼团价格
    private String description;//描述
    /**
     * Defaults to 1, so an instance whose kind is never set counts as the first kind.
     */
    private int group_type = 1;//1-地租，2-拼团
    /**
     * Declared among the group fields but parceled after freetype; the parcel sequence is fixed by
     * writeToParcel, not by declaration order.
     */
    private int is_open_group_free = 0;//是否支持开团包邮，1-支持，0-不支持
    /**
     * Starts as an empty string rather than null, so it can be compared without a null check until
     * a null is set or parceled in.
     */
    private String join_id = "";//参团id
    /**
     * Defaults to 1 rather than 2.
     */
    private int type = 1;//商品类型：2-套餐商品.1-普通商品
    /**
     * Inverted compared with most flags here: 0 is the sellable state, and it is the default.
     */
    private int issaled = 0;//是否销售，1-不可销售,0-可销售
    private String product_item_id = "";//商品id
    private String option = "";//选项
    private int is_sale_activity = 0;//是否是促销活动
    private String sale_id;//活动id
    /**
     * A count held as a string, starting at "0"; compare it numerically only after parsing.
     */
    private String salenumber = "0";//m秒杀活动剩余数量
    private String productid;//商品id
    private String productimg;//商品图片
    private String link;//商品链接
    private String productname;//商品名称
    private String originalprice;//商品原价
    private String finalprice;//商品现价
    private String isnew;//是否是新品
    /**
     * Defaults to 1, unlike most of the other int codes here, which start at 0.
     */
    private int isenough = 1;//是否足种，1-本人
    /**
     * Three-valued, so it cannot be read as a plain boolean: 2 is a separate case from 1.
     */
    private int hasinvoice = 0;//是否包邮，0-不包邮,1-包邮，2-部分包邮
    private String cartid;//购物车中商品id
    private String freecondition;//满多少包邮
    /**
     * Also three-valued; a boolean test would lump 2 together with 1.
     */
    private int freetype = 0; //包邮类型，0-不满足免邮条件。1-满足免邮条件，2-企业特权

    /**
     * Null until set, unlike proxyprice, price and sale_price, which start at "0.00".
     */
    private String agentPrice;//一级代理价格

    private String proxyprice = "0.00";//三级代理价格

    private String price = "0.00";//普通用户/零售价

    private String sale_price = "0.00";//秒杀价格

    private String share_product_salelimit_url;//商品地址,点击分享按钮后的跳转
    private String share_product_group_url;//分享拼团链接地址

    /**
     * Defaults to 2 for a new instance; the Parcel constructor replaces it with whatever was
     * written.
     */
    private int group_number = 2; //该拼团的购买人数
    /**
     * Start and end times are both kept as plain strings; no parsing or ordering check happens
     * here.
     */
    private String sale_start;//秒杀活动开始时间
    private String sale_end;

    /**
     * Null until set; in the parcel it travels between agentPrice and sale_price.
     */
    private String normalPrice;

    private String invoicetax;//关税



    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Leaves every field at its declared default, for example group_number 2, type 1 and price
     * "0.00", so the object is ready to be filled through setters.
     */
    public ProduBean() {
    }

    /**
     * Rebuilds an instance by reading in exactly the sequence writeToParcel writes. Values carry
     * no names, so reading one out of place shifts every later field. A string written as null
     * comes back as null and replaces a declared default such as "" or "0.00".
     */
    protected ProduBean(Parcel in) {
        flag = in.readInt();
        freight = in.readString();
        number = in.readInt();
        merchantname = in.readString();
        needauth = in.readInt();
        derate_money = in.readString();
        is_derate = in.readInt();
        is_share = in.readInt();
        group_id = in.readString();
        group_price = in.readString();
        description = in.readString();
        group_type = in.readInt();
        join_id = in.readString();
        type = in.readInt();
        issaled = in.readInt();
        product_item_id = in.readString();
        option = in.readString();
        is_sale_activity = in.readInt();
        sale_id = in.readString();
        salenumber = in.readString();
        productid = in.readString();
        productimg = in.readString();
        link = in.readString();
        productname = in.readString();
        originalprice = in.readString();
        finalprice = in.readString();
        isnew = in.readString();
        isenough = in.readInt();
        hasinvoice = in.readInt();
        cartid = in.readString();
        freecondition = in.readString();
        freetype = in.readInt();
        // is_open_group_free comes after freetype here, matching its slot in writeToParcel rather
        // than where it is declared.
        is_open_group_free = in.readInt();
        invoicetax = in.readString();
        proxyprice = in.readString();
        price = in.readString();
        agentPrice = in.readString();
        // normalPrice follows agentPrice on both sides of the parcel.
        normalPrice = in.readString();
        sale_price = in.readString();
        share_product_salelimit_url = in.readString();
        share_product_group_url = in.readString();
        group_number = in.readInt();
        sale_start = in.readString();
        // sale_end is the last value read, matching the last write in writeToParcel.
        sale_end = in.readString();
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public int getIs_open_group_free() {
        return is_open_group_free;
    }

    public void setIs_open_group_free(int is_open_group_free) {
        this.is_open_group_free = is_open_group_free;
    }

    public String getProxyprice() {
        return proxyprice;
    }

    public void setProxyprice(String proxyprice) {
        this.proxyprice = proxyprice;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Replaces the "0.00" default; a null is accepted and later parcels as null.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_end() {
        return sale_end;
    }

    public void setSale_end(String sale_end) {
        this.sale_end = sale_end;
    }

    public void setAgentPrice(String agentPrice) {
        this.agentPrice = agentPrice;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public String getShare_product_salelimit_url() {
        return share_product_salelimit_url;
    }

    public void setShare_product_salelimit_url(String share_product_salelimit_url) {
        this.share_product_salelimit_url = share_product_salelimit_url;
    }

    public String getShare_product_group_url() {
        return share_product_group_url;
    }

    public void setShare_product_group_url(String share_product_group_url) {
        this.share_product_group_url = share_product_group_url;
    }

    public int getGroup_number() {
        return group_number;
    }

    public void setGroup_number(int group_number) {
        this.group_number = group_number;
    }

    public String getSale_start() {
        return sale_start;
    }

    public void setSale_start(String sale_start) {
        this.sale_start = sale_start;
    }

    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild instances
     * from a Parcel.
     */
    public static final Creator<ProduBean> CREATOR = new Creator<ProduBean>() {
        @Override
        public ProduBean createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's values from the
            // parcel's current position.
            return new ProduBean(in);
        }

        @Override
        public ProduBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new ProduBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor or other special object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(flag);
        dest.writeString(freight);
        dest.writeInt(number);
        dest.writeString(merchantname);
        dest.writeInt(needauth);
        dest.writeString(derate_money);
        dest.writeInt(is_derate);
        dest.writeInt(is_share);
        dest.writeString(group_id);
        dest.writeString(group_price);
        dest.writeString(description);
        dest.writeInt(group_type);
        dest.writeString(join_id);
        dest.writeInt(type);
        dest.writeInt(issaled);
        dest.writeString(product_item_id);
        dest.writeString(option);
        dest.writeInt(is_sale_activity);
        dest.writeString(sale_id);
        dest.writeString(salenumber);
        dest.writeString(productid);
        dest.writeString(productimg);
        dest.writeString(link);
        dest.writeString(productname);
        dest.writeString(originalprice);
        dest.writeString(finalprice);
        dest.writeString(isnew);
        dest.writeInt(isenough);
        dest.writeInt(hasinvoice);
        dest.writeString(cartid);
        dest.writeString(freecondition);
        dest.writeInt(freetype);
        // Matches the read of is_open_group_free right after freetype.
        dest.writeInt(is_open_group_free);
        dest.writeString(invoicetax);
        dest.writeString(proxyprice);
        dest.writeString(price);
        dest.writeString(agentPrice);
        dest.writeString(normalPrice);
        dest.writeString(sale_price);
        dest.writeString(share_product_salelimit_url);
        dest.writeString(share_product_group_url);
        dest.writeInt(group_number);
        dest.writeString(sale_start);
        dest.writeString(sale_end);
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getMerchantname() {
        return merchantname;
    }

    public void setMerchantname(String merchantname) {
        this.merchantname = merchantname;
    }

    public int getNeedauth() {
        return needauth;
    }

    public void setNeedauth(int needauth) {
        this.needauth = needauth;
    }

    public String getDerate_money() {
        return derate_money;
    }

    public void setDerate_money(String derate_money) {
        this.derate_money = derate_money;
    }

    public int getIs_derate() {
        return is_derate;
    }

    public void setIs_derate(int is_derate) {
        this.is_derate = is_derate;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_price() {
        return group_price;
    }

    public void setGroup_price(String group_price) {
        this.group_price = group_price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIssaled() {
        return issaled;
    }

    public void setIssaled(int issaled) {
        this.issaled = issaled;
    }

    public String getProduct_item_id() {
        return product_item_id;
    }

    public void setProduct_item_id(String product_item_id) {
        this.product_item_id = product_item_id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getIs_sale_activity() {
        return is_sale_activity;
    }

    public void setIs_sale_activity(int is_sale_activity) {
        this.is_sale_activity = is_sale_activity;
    }

    public String getSale_id() {
        return sale_id;
    }

    public void setSale_id(String sale_id) {
        this.sale_id = sale_id;
    }

    public String getSalenumber() {
        return salenumber;
    }

    public void setSalenumber(String salenumber) {
        this.salenumber = salenumber;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(String originalprice) {
        this.originalprice = originalprice;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public void setFinalprice(String finalprice) {
        this.finalprice = finalprice;
    }

    public String getIsnew() {
        return isnew;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public int getIsenough() {
        return isenough;
    }

    public void setIsenough(int isenough) {
        this.isenough = isenough;
    }

    public int getHasinvoice() {
        return hasinvoice;
    }

    public void setHasinvoice(int hasinvoice) {
        this.hasinvoice = hasinvoice;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getFreecondition() {
        return freecondition;
    }

    public void setFreecondition(String freecondition) {
        this.freecondition = freecondition;
    }

    public int getFreetype() {
        return freetype;
    }

    public void setFreetype(int freetype) {
        this.freetype = freetype;
    }

    public String getInvoicetax() {
        return invoicetax;
    }

    public void setInvoicetax(String invoicetax) {
        this.invoicetax = invoicetax;
    }
}
