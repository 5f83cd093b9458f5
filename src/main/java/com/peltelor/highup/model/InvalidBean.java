package com.peltelor.highup.model;

import java.util.List;

/** A product that is no longer on sale (invalidprdlist): a wish-list entry with quantity, freight and spec values. */
public class InvalidBean extends CillectBean {
    private String freight;
    private String number;
    private List<String> valuelist;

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
