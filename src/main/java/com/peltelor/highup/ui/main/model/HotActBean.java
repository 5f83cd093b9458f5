/*
 * Banner entry that adds a product list and a scannumber string to all BannerBean fields and
 * getters.
 */
package com.peltelor.highup.ui.main.model;

import com.peltelor.highup.model.ProduBean;

import java.util.List;

public class HotActBean extends BannerBean {
	private List<ProduBean> product_list;
	private String scannumber;

	public String getScannumber() {
		return scannumber;
	}

	public List<ProduBean> getProduct_list() {
		return product_list;
	}
}
