/*
 * Serializable record for one banner item: category, image, link, item id, type, title and a
 * display height.
 */
package com.peltelor.highup.ui.main.model;

import java.io.Serializable;

public class BannerBean implements Serializable {
	private String category_id;
	private String image;
	private String link;
	private String itemid;
	private int ban_type;
	private String title;
	/**
	 * Both heights start at 174 when no value replaces them; getHeight halves this field, while
	 * getTrueHeigh returns its field as set.
	 */
	private int height=174; // 默认高度
	private int trueHeigh=174;

	public String getCategory_id() {
		return category_id;
	}

	public int getTrueHeigh() {
		return trueHeigh;
	}

	public void setTrueHeigh(int trueHeigh) {
		this.trueHeigh = trueHeigh;
	}

	public String getImage() {
		return image;
	}

	public String getLink() {
		return link;
	}

	public String getItemid() {
		return itemid;
	}

	public String getTitle() {
		return title;
	}

	public int getBan_type() {
		return ban_type;
	}

	/**
	 * @return 接口返回高度的一半
	 */
	public int getHeight() {
		// Integer division, so 174 gives 87 and an odd 175 also gives 87.
		return height/2;
	}
}
