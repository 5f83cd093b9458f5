/*
 * Holds freight settings: a free-shipping type, its condition as text, a freight amount and a
 * price value, with plain getters and setters.
 */
package com.peltelor.highup.ui.shoppingcart;

public class FreBean {

    private int freetype;
    private String freecondition;
    private double freight;
    private double numberprice;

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

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    /**
     * getNumber and setNumber read and write the numberprice field.
     */
    public double getNumber() {
        return numberprice;
    }

    public void setNumber(double numberprice) {
        this.numberprice = numberprice;
    }

}
