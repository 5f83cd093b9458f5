/*
 * Callbacks ShopSortPt uses: each loaded list goes to getSortShop; onCompleted and onError report
 * how a request ended.
 */
package com.peltelor.highup.ui.main.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.IBaseView;

import java.util.List;

public interface ShopSortView extends IBaseView {

	// 获取分類購物的列表
	void getSortShop(List<ProduBean> list);

	void onCompleted();

	void onError();

}
