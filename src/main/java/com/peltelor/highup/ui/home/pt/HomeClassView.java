/*
 * Callbacks a category home screen gets from HomeClassPt, for the first section data and for paged
 * product loads.
 */
package com.peltelor.highup.ui.home.pt;

import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.home.model.HomeClassBean;

import java.util.List;

/**
 * getData receives the section, loadMore and loadMoreFailed receive paged results, and onCompleted
 * follows either request.
 */
public interface HomeClassView extends IBaseView {
    void loadMore(List<ProduBean> list);
    void onCompleted();
    void loadMoreFailed();
    void getData(HomeClassBean bean);
}
