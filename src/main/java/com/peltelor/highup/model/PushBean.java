/*
 * Holds one promoted entry: product details, an activity image and link, a type code, a count
 * passed onward and shareable text. Only flag can be changed through a method; every other field
 * is exposed read-only.
 */
package com.peltelor.highup.model;

public class PushBean {

    private String itemid;//商品ID
    private String productname;//商品名称
    private String productimg;//商品图
    private String productlink;//商品链接
    private String originalprice;//商品原价
    private String finalprice;//商品最终价格
    private String activityimg;//活动图
    private String activitylink;//活动链接
    private int type;//类型，1-领券中心
    /**
     * Starts at 0 because it has no initializer.
     */
    private int scannum;//传到下个页面的字段
    private String sharecontent;//运营推广信息（可被剪切到粘贴板）
    /**
     * The only field with a setter, so selection is the one state that can change after the object
     * is filled.
     */
    private int flag = 0;//1-选中，0-未选中

    public String getSharecontent() {
        return sharecontent;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getItemid() {
        return itemid;
    }

    public int getType() {
        return type;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductimg() {
        return productimg;
    }

    public String getProductlink() {
        return productlink;
    }

    public String getOriginalprice() {
        return originalprice;
    }

    public String getFinalprice() {
        return finalprice;
    }

    public String getActivityimg() {
        return activityimg;
    }

    public String getActivitylink() {
        return activitylink;
    }

    public int getScannum() {
        return scannum;
    }
}
