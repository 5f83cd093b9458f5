package com.peltelor.highup.ui.myorder.adapter;

/**
 * One entry of a filter row (HeaderAdapter) or of an order action bar: the code it stands for,
 * its title, and its colour type (0 plain, 1 highlighted).
 */
public class ItemBean {
    private int code;
    private String name;
    private int colorType;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }
}
