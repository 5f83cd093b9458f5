/*
 * Callbacks MainFraPt uses: home content to getData, version info to getVersion, product detail
 * with its id to attendGpBuy, pages to loadMore, failure to loadMoreFailed.
 */
package com.peltelor.highup.ui.main.presenter;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.main.model.MainBean;

import java.util.List;

public interface MainFraView extends IBaseView {

	// 获取分类购物的列表
	void loadMore(List<ProduBean> bean);

	void loadMoreFailed();

	void onCompleted();

	void getData(MainBean bean);
	// 版本检查回调
	void getVersion(VersionBean bean);
	// 拼团数据
	void attendGpBuy(PrddetailBean bean,String pdid);

}
