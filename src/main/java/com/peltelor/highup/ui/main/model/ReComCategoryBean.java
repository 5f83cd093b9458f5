/*
 * Serializable recommended-category block with a category list, its own banner list and a title;
 * MainBean exposes it through getReCommandCategory.
 */
package com.peltelor.highup.ui.main.model;

import com.peltelor.highup.ui.classify.model.CategoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐分类
 */
public class ReComCategoryBean implements Serializable {
	private List<CategoryBean> categoryList;
	private List<BannerBean> banner;
	private String title;

	public List<CategoryBean> getCategoryList() {
		return categoryList;
	}

	public List<BannerBean> getBanner() {
		return banner;
	}

	public String getTitle() {
		return title;
	}
	
}
