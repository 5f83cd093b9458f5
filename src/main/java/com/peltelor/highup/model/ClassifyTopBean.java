/*
 * Category entry whose id, name, image and display mode can only be read, plus a flag that callers
 * can set; both int fields start at 0.
 */
package com.peltelor.highup.model;

public class ClassifyTopBean {
    private String categoryid;
    private String categoryname;
    private String categoryimg;
    private int displaymode = 0;
    private int flag = 0;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public String getCategoryimg() {
        return categoryimg;
    }

    public int getDisplaymode() {
        return displaymode;
    }

    public int getFlag() {
        return flag;
    }
}
