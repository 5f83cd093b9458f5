/*
 * Serializable category record. Nested second_category and third_category lists form a category
 * tree, and product_list holds products. Most fields are read-only here. Only flag and isParent
 * have setters, and the adapters overwrite flag during binding to mark the selected row.
 */
package com.peltelor.highup.ui.classify.model;

import java.io.Serializable;
import java.util.List;

/**
 * PackageName: com.peltelor.highup.ui.classify.model
 * Description: 分类model
 */
public class CategoryBean implements Serializable {
    private String banner_image;
    private String banner_image_id;
    private String banner_url;
    private String category_id;
    private String image;
    private String content;
    private int type;
    private String title;
    /**
     * 1 means the row is selected and 0 means it is not. ClassLeftAdapter and the bind code set
     * it, not the data source.
     */
    private int flag;
    private String name;
    private boolean isParent = false;
    private List<ProductBean> product_list;
    private List<CategoryBean> second_category;
    /**
     * ClassRightAdapter reads this list to fill a category's inner grid. A null value leaves that
     * grid empty.
     */
    private List<CategoryBean> third_category;

    public boolean isParent() {
        return isParent;
    }

    public void setIsParent(boolean parent) {
        isParent = parent;
    }


    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getBanner_image() {
        return banner_image;
    }

    public String getBanner_image_id() {
        return banner_image_id;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getFlag() {
        return flag;
    }

    public List<ProductBean> getProduct_list() {
        return product_list;
    }

    public List<CategoryBean> getSecond_category() {
        return second_category;
    }

    public List<CategoryBean> getThird_category() {
        return third_category;
    }
}
