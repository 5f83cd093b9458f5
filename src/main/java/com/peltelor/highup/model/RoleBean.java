package com.peltelor.highup.model;

import java.io.Serializable;

/** A role choice on the select-role screen (local only). */
public class RoleBean implements Serializable {
    private String name;
    private int flag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

}
