/*
 * Plain holder for a subset of product fields, namely sale count, id, image, link, name, prices, a
 * new marker and stock state, each with a getter and setter. It has neither Parcelable nor
 * Serializable support, so it cannot be put into a Bundle as it stands.
 */
package com.peltelor.highup.model;

public class test {

    /**
     * The sale count is kept as text and stays null until set.
     */
    private String salenumber;
    private String productid;
    private String productimg;
    private String link;
    private String productname;
    private String originalprice;
    private String finalprice;
    private String isnew;
    /**
     * With no initializer it starts at 0, not 1.
     */
    private int isenough;//是否足种，1-足种,0-正在补种中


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

    /**
     * Stores any int; values other than 0 and 1 are not rejected.
     */
    public void setIsenough(int isenough) {
        this.isenough = isenough;
    }
}
