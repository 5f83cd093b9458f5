/*
 * Holds the product detail record shown on the goods page, read through getters, with setters on
 * some fields. It covers names, images, prices for normal, agent, group-buy and special-sale
 * modes, shipping terms, share data, wish state and the open group-buys to join. Flag fields such
 * as is_group, is_sale_activity, is_open_group_free and iswished use 1 for yes and 0 for no. Many
 * fields carry defaults, so an unassigned value reads as 0, "0.00" or an empty string rather than
 * null.
 */
package com.peltelor.highup.ui.goodsdetail.model;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.base.BaseBean;
import com.peltelor.highup.model.ShareBean;

import java.io.Serializable;
import java.util.List;

/**
 * Is Serializable, so its field types must serialize too; JoinGpBuyBean in join_grouper does.
 */
public class PrddetailBean extends BaseBean implements Serializable {
    private String freecondition;
    private String sales;//月销售量
    private String group_price;//拼团价格
    private String group_end_time;//拼团结束时间
    private String productimg;//产品图
    private String group_id;//活动id
    private String normalPrice;
    private String agentPrice;
    private String sale_id;
    /**
     * Defaults to "0.00", so a product with no special price still reads a price string rather
     * than null.
     */
    private String sale_price = "0.00";//特价
    private String productname;//商品名称
    private String current_time;
    private String sale_start;
    private String sale_end;
    /**
     * Null until assigned; each entry is one open group-buy the shopper may join.
     */
    private List<JoinGpBuyBean> join_grouper;//正在参团列表
    private String share_product_group_url;
    private String share_product_salelimit_url;

    /**
     * Returns the share_copy field declared just below, which stays null unless something assigns
     * it.
     */
    public ShareBean getShareBean() {
        return share_copy;
    }

    ShareBean share_copy;
    /**
     * Ignores the current_time field and returns HUApp.getCurTime() as a long; the string given to
     * setCurrent_time is stored but no getter here reads it.
     */
    public long getCurrent_time() {
        return HUApp.getCurTime();
    }

    public void setCurrent_time(String current_time) {
        this.current_time = current_time;
    }

    public String getNormalPrice() {
        return normalPrice;
    }

    public String getAgentPrice() {
        return agentPrice;
    }

    public String getShare_price() {
        return share_price;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }
    public String getService_url() {
        return service_url;
    }
    private String service_url;

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getGroup_product_item_id() {
        return group_product_item_id;
    }

    /**
     * Empty by default, like the item name below, so reads return null only if null is assigned.
     */
    private String group_product_item_id = "";//拼团活动的商品id

    public String getGroup_product_item_name() {
        return group_product_item_name;
    }

    private String group_product_item_name = "";//拼团活动的产品/服务的名字

    /**
     * With no value assigned, is_group and is_sale_activity read 0, meaning not in a group-buy or
     * sale.
     */
    private int is_group = 0;//是否在拼团状态 1是0否
    private int is_sale_activity = 0;//是否在特价 1是0否
    /**
     * Like derate_money, kept as a decimal string that defaults to "0.00" rather than a number.
     */
    private String share_price = "0.00";//自购返价

    public String getShare_product_salelimit_url() {
        return share_product_salelimit_url;
    }

    public String getShare_product_group_url() {
        return share_product_group_url;
    }

    public List<JoinGpBuyBean> getJoin_grouper() {
        return join_grouper;
    }

    public int getIs_sale_activity() {
        return is_sale_activity;
    }

    public void setIs_sale_activity(int is_sale_activity) {
        this.is_sale_activity = is_sale_activity;
    }

    public String getProxyprice() {
        return proxyprice;
    }

    public String getPrice() {
        return price;
    }

    public String getSale_end() {
        return sale_end;
    }

    public String getSale_id() {
        return sale_id;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getSale_start() {
        return sale_start;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getRule_link() {
        return rule_link;
    }

    public int getGroup_number() {
        return group_number;
    }

    public int getIs_open_group_free() {
        return is_open_group_free;
    }

    public int getIs_group() {
        return is_group;
    }

    private String rule_link = "";
    /**
     * Defaults to 3 when no value is assigned and is returned as is by getGroup_number.
     */
    private int group_number = 3;
    private int is_open_group_free = 0;//团长是否免单 1是0否

    public int getCmtnum() {
        return cmtnum;
    }

    private int cmtnum = 0;//评价总数量

    public String getBasic_description() {
        return basic_description;
    }

    private String basic_description = "";//描述

    public int getIs_derate() {
        return is_derate;
    }

    /**
     * Has only a getter and reads 0 until assigned; the amount below defaults to "0.00".
     */
    private int is_derate = 0;

    public String getDerate_money() {
        return derate_money;
    }

    private String derate_money = "0.00";//优惠金额
    public String getTelephone() {
        return telephone;
    }

    private String telephone;
    private String merchantname;
    private int needauth;
    /**
     * Back getProxyprice and getPrice and read "0.00" until assigned.
     */
    private String proxyprice = "0.00";
    private String price = "0.00";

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

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    /**
     * Empty by default and settable through setSharecontent; share_copy holds the separate
     * ShareBean.
     */
    private String sharecontent = "";

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    private String freight;//运费

    public int getFreetype() {
        return freetype;
    }

    public void setFreetype(int freetype) {
        this.freetype = freetype;
    }

    private int freetype;//运费类型

    public String getFreecondition() {
        return freecondition;
    }

    public void setFreecondition(String freecondition) {
        this.freecondition = freecondition;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * Starts at 0 and can be changed through setQuantity.
     */
    private int quantity = 0;

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getProductdesc() {
        return productdesc;
    }

    public void setProductdesc(String productdesc) {
        this.productdesc = productdesc;
    }

    private String discount;//折扣
    private String productdesc;//产品描述
    private String originalprice;
    private String finalprice;
    /**
     * Null when no image list was assigned; setImglist keeps the given list reference as is.
     */
    private List<String> imglist;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getIswished() {
        return iswished;
    }

    public void setIswished(int iswished) {
        this.iswished = iswished;
    }

    private int iswished = 0;//是否收藏，1是0否

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

}
