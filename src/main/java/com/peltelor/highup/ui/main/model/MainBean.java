/*
 * Serializable home content response: two plain banner lists, activity banners carrying products,
 * and one recommended-category block; MainFraPt.load hands it to getData.
 */
package com.peltelor.highup.ui.main.model;

import java.io.Serializable;
import java.util.List;

public class MainBean implements Serializable {
	private List<BannerBean> bannerlist;
	private List<BannerBean> bannerlabel;
	private List<HotActBean> banneractivity;
	private ReComCategoryBean reCommandCategory;

	public ReComCategoryBean getReCommandCategory() {
		return reCommandCategory;
	}

	public List<BannerBean> getBannerlist() {
		return bannerlist;
	}

	public List<BannerBean> getBannerlabel() {
		return bannerlabel;
	}

	public List<HotActBean> getBanneractivity() {
		return banneractivity;
	}
}
