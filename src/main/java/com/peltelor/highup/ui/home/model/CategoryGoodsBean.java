package com.peltelor.highup.ui.home.model;

import com.peltelor.highup.model.ProduBean;

import java.io.Serializable;
import java.util.List;

/**
 * One sub-category section of a category page: its name and id, and the goods shown under it.
 */
public class CategoryGoodsBean implements Serializable {

    String name;
    String category_id;
    List<ProduBean> data;

    public String getName() {
        return name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public List<ProduBean> getData() {
        return data;
    }
}
