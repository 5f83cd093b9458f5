/*
 * Holds one list entry: a name, a drawable value, a type and a count. The constructor fixes name,
 * drawable and type (taken in that order), and number is the only field that can change afterward.
 */
package com.peltelor.highup.ui.my.model;

/**
 * class: MyBean
 * description:我的Lv对应的实体
 */
public class MyBean {
    private int type;
    private String name;
    private int drawable;
    private int number;
    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public MyBean(String name, int drawable, int type) {
        this.name = name;
        this.type = type;
        this.drawable = drawable;
    }

    public int getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
