/*
 * Holds one spending category row: its label, an amount string shown as-is, and its share stored
 * as an integer percent.
 */
package com.peltelor.highup.ui.mybill.adapter;

import com.peltelor.highup.utils.UIUtil;

public class OutComeBean {
    private String name;
    private String money;
    private int size;

    public void setName(String name) {
        this.name = name;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setSize(String size) {
        // Scales and truncates, e.g. "0.357" gives 35.7 and the cast makes it 35.
        this.size = (int) (UIUtil.str2Double(size)*100);
    }

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public int getSize() {
        return size;
    }
}
