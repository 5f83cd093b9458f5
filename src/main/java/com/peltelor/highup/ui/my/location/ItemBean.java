package com.peltelor.highup.ui.my.location;

/**
 * One row of the region picker: a province, city or district id and its name.
 */
public class ItemBean {
    private int id;
    private String name;

    public ItemBean() {
    }

    public ItemBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
