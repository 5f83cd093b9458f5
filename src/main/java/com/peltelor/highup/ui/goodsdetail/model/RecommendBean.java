/*
 * Holds the recommended products for the goods page in two ProduBean lists, goods from the same
 * category and related goods, each with its own count. Read-only Serializable data filled by
 * deserialization.
 */
package com.peltelor.highup.ui.goodsdetail.model;

import com.peltelor.highup.model.ProduBean;

import java.io.Serializable;
import java.util.List;

public class RecommendBean implements Serializable {
    private int categorycount;
    private int relevantcount;
    private List<ProduBean> categoryGoods;
    private List<ProduBean> relevantGoods;

    public int getCategorycount() {
        return categorycount;
    }

    public int getRelevantcount() {
        return relevantcount;
    }

    public List<ProduBean> getCategoryGoods() {
        return categoryGoods;
    }

    public List<ProduBean> getRelevantGoods() {
        return relevantGoods;
    }
}
