/*
 * Carries the values of one product for display: names, prices, images, stock, freight terms and
 * merchant data. Prices, sales and discount are kept as strings, not numbers. The class implements
 * Serializable, so an instance can be written to a stream only if its image list implementation is
 * also serializable.
 */
package com.peltelor.highup.model;

import com.peltelor.highup.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class PrddetailBean extends BaseBean implements Serializable {
    private String productname;
    private String productimg;
    private String originalprice;
    private String finalprice;
    private String sales;
    private String productdesc;
    private String discount;
    private String freight;
    private String freecondition;
    private int freetype;
    private List<String> imglist;
    /**
     * Stock count; it starts at 0 until setQuantity replaces it.
     */
    private int quantity = 0;
    private int iswished;
    private int needauth;
    /**
     * Starts as "" rather than null, so getSharecontent returns an empty string when the value was
     * never set.
     */
    private String sharecontent = "";
    private String merchantname;

    /**
     * is_group, share_price, cmtnum, derate_money, is_derate and telephone have getters but no
     * setters here. They keep these defaults unless something outside these methods assigns them.
     */
    private int is_group = 0;
    /**
     * Starts as "0.00", so getShare_price gives a price-shaped string even when the value was
     * never set.
     */
    private String share_price = "0.00";

    private int cmtnum = 0;

    /**
     * Like share_price, this starts as "0.00" and getDerate_money returns it unchanged until the
     * field is assigned.
     */
    private String derate_money = "0.00";
    private int is_derate = 0;
    private String telephone;

    public String getShare_price() {
        return share_price;
    }

    /**
     * Declared between methods, but it is an ordinary instance field. Its default is null because
     * it has no initializer.
     */
    private String service_url;

    public String getService_url() {
        return service_url;
    }

    public void setService_url(String service_url) {
        this.service_url = service_url;
    }

    public String getGroup_price() {
        return group_price;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getIs_group() {
        return is_group;
    }

    public int getCmtnum() {
        return cmtnum;
    }

    private String basic_description;

    public String getBasic_description() {
        return basic_description;
    }

    public void setBasic_description(String basic_description) {
        this.basic_description = basic_description;
    }

    public int getIs_derate() {
        return is_derate;
    }

    /**
     * group_price and group_id have getters but no setters and no initial value, so they read as
     * null until assigned from outside these methods.
     */
    private String group_price;

    private String group_id;

    public String getDerate_money() {
        return derate_money;
    }

    public String getTelephone() {
        return telephone;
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

    public String getSharecontent() {
        return sharecontent;
    }

    public void setSharecontent(String sharecontent) {
        this.sharecontent = sharecontent;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public int getFreetype() {
        return freetype;
    }

    public void setFreetype(int freetype) {
        this.freetype = freetype;
    }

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

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        // Keeps the caller's list reference, so later changes to that list are seen here too.
        this.imglist = imglist;
    }
}
