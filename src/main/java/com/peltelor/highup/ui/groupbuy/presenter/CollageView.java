/*
 * Callbacks that CollagePt drives: a received product list, the end of a request, and a failed
 * request.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.ui.base.IBaseView;
import com.peltelor.highup.ui.groupbuy.model.GpPrdBean;

import java.util.List;

public interface CollageView extends IBaseView {
    void getCollageList(List<GpPrdBean> clist);
    void onCompleted();
    void OnError();
}
