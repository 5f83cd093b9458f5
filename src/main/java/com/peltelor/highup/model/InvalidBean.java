package com.peltelor.highup.model;

import java.io.Serializable;
import java.util.List;

/** A product that is no longer on sale (invalidprdlist). */
public class InvalidBean implements Serializable {
    private String productid;
    private String productname;
    private String productimg;
    private String originalprice;
    private String finalprice;
    private String freight;
    private String number;
    private List<String> valuelist;

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductimg() {
        return productimg;
    }

    public void setProductimg(String productimg) {
        this.productimg = productimg;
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

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<String> getValuelist() {
        return valuelist;
    }

    public void setValuelist(List<String> valuelist) {
        this.valuelist = valuelist;
    }

}
