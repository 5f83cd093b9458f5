/*
 * Freight data holder with an int type, a condition string and two double amounts, each with a
 * getter and setter and no logic.
 */
package com.peltelor.highup.model;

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
     * getNumber and setNumber read and write the numberprice field despite the different name.
     */
    public double getNumber() {
        return numberprice;
    }

    public void setNumber(double numberprice) {
        this.numberprice = numberprice;
    }
}
